/*
 * Holds one suggested user's uid, nickname and avatar address as strings, returned unchanged by
 * the getters.
 */
package com.dordelio.post.model.main.track;

public class RecommendUsersModel {
    public String uid;
    public String nickname;
    public String avatar_url;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
