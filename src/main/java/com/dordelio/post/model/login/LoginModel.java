/*
 * Holds an access token string, an inner User and an is_bind_user flag, each read through a
 * getter. The inner User carries id, uid, nickname, avatar URL, an int gender, mobile and a
 * rong_cloud_token.
 */
package com.dordelio.post.model.login;

public class LoginModel {
    public String access_token;
    public User user;
    public boolean is_bind_user;

    public String getAccess_token() {
        return access_token;
    }

    public User getUser() {
        return user;
    }

    public boolean is_bind_user() {
        return is_bind_user;
    }

    /**
     * This User is an inner class distinct from details.User, so new User() needs an enclosing
     * LoginModel. Only nickname, avatar_url and gender have setters.
     */
    public class User {
        public String id;
        public String uid;
        public String nickname;
        public String avatar_url;
        public int gender;
        public String mobile;
        public String rong_cloud_token;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRong_cloud_token() {
            return rong_cloud_token;
        }
    }
}
