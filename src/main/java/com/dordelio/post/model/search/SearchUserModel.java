package com.dordelio.post.model.search;

import java.io.Serializable;

public class SearchUserModel implements Serializable {
    public String uid;
    public String nickname;
    public String avatar_url;
    public String rid;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getRid() {
        return rid;
    }
}
