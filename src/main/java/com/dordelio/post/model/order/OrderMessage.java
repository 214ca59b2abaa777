/*
 * Three boolean flags, for a changed description, a login and changed personal info, each starting
 * false and exposed as public fields plus accessor pairs.
 */
package com.dordelio.post.model.order;

/***
 * 订单信息修改后的Model
 */
public class OrderMessage {

    public boolean isChangeDec = false;//描述被修改

    public boolean isLogin = false;//登录

    public boolean isChangeInfo = false;//个人信息被修改

    /**
     * The property names these accessors define are changeInfo, login and changeDec, not the field
     * names.
     */
    public boolean isChangeInfo() {
        return isChangeInfo;
    }

    public void setChangeInfo(boolean changeInfo) {
        isChangeInfo = changeInfo;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isChangeDec() {
        return isChangeDec;
    }

    public void setChangeDec(boolean changeDec) {
        isChangeDec = changeDec;
    }
}
