/*
 * Holds one if_registered flag, read through its getter and false by default.
 */
package com.dordelio.post.model.login;

public class CodeModel {
    public boolean if_registered;

    public boolean isIf_registered() {
        return if_registered;
    }
}
