/*
 * Holds only an avatar address, returned by its getter.
 */
package com.dordelio.post.model.mine;

public class EditUserModel {
    public String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }
}
