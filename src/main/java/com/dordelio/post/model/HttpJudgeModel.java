/*
 * Holds the status pair read from a server response: return_code, which POSTUserInfoManager treats
 * as success only when it is 0, and the message text in return_str.
 */
package com.dordelio.post.model;

public class HttpJudgeModel {

    public int return_code;
    public String return_str;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_str() {
        return return_str;
    }

    public void setReturn_str(String return_str) {
        this.return_str = return_str;
    }
}
