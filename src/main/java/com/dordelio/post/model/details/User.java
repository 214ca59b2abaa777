/*
 * Serializable user summary with two string identifiers, id and uid, plus a nickname, an avatar
 * URL and last_visit kept as a raw string. Fields have getters only and are null until set.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;

public class User implements Serializable {
    public String id;
    public String uid;
    public String nickname;
    public String avatar_url;
    public String last_visit;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getLast_visit() {
        return last_visit;
    }
}
