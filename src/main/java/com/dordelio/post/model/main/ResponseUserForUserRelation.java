/*
 * Holds a list of UserRelation entries, each with ids, a nickname, an avatar, an int gender, an
 * int follow_status and a list of Releases. Each release has an int type, a cover URL and a
 * BaseRedirect. The classes nest as inner classes, so a Releases needs a UserRelation, which in
 * turn needs the outer object.
 */
package com.dordelio.post.model.main;

import java.util.List;

public class ResponseUserForUserRelation {
    public List<UserRelation> users;

    public List<UserRelation> getUsers() {
        return users;
    }

    public class UserRelation {
        public String id;
        public String uid;
        public String nickname;
        public String avatar_url;
        public int gender;
        public int follow_status;
        public List<Releases> releases;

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

        public int getGender() {
            return gender;
        }

        public int getFollow_status() {
            return follow_status;
        }

        /**
         * follow_status is the only field here with a setter, so it can be changed in place while
         * every other value is read through getters.
         */
        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public List<Releases> getReleases() {
            return releases;
        }

        public class Releases {
            public int type;
            public String cover_url;
            public BaseRedirect redirect;

            public int getType() {
                return type;
            }

            public String getCover_url() {
                return cover_url;
            }

            public BaseRedirect getRedirect() {
                return redirect;
            }
        }
    }
}
