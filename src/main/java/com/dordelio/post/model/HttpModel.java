/*
 * Holds a code and a message as strings plus a login_status flag, all read through getters with no
 * setters.
 */
package com.dordelio.post.model;

public class HttpModel {
    public String code;
    public String message;
    public boolean login_status;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLogin_status() {
        return login_status;
    }
}
