/*
 * Single-method listener interface whose onShow hook takes no arguments.
 */
package com.dordelio.alerter;

public interface OnShowAlertListener {
    void onShow();
}
