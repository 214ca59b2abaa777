/*
 * Single-method listener interface whose onHide hook takes no arguments.
 */
package com.dordelio.alerter;

public interface OnHideAlertListener {
    void onHide();
}
