/*
 * Reports an account's mobile string and two flags, bind_wechat and set_password, which read false
 * when unset.
 */
package com.dordelio.post.model.mine;

public class AccountInfoModel {
    public String mobile;
    public boolean bind_wechat;
    public boolean set_password;

    public String getMobile() {
        return mobile;
    }

    public boolean isBind_wechat() {
        return bind_wechat;
    }

    public boolean isSet_password() {
        return set_password;
    }
}
