/*
 * Carries one MyUser with avatar address, nickname, an int gender and four int counters for
 * followers, fans, shares and collections.
 */
package com.dordelio.post.model.mine;

public class MyUserModel {
    public MyUser user;

    public MyUser getUser() {
        return user;
    }

    /**
     * MyUser is a non-static inner class, tied to an enclosing MyUserModel.
     */
    public class MyUser {
        public String avatar_url;
        public String nickname;
        public int gender;
        /**
         * The counters are int primitives, so missing values read as 0 and the largest value they
         * hold is 2,147,483,647.
         */
        public int follower_count;
        public int fan_count;
        public int share_count;
        public int collection_count;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public int getFollower_count() {
            return follower_count;
        }

        public int getFan_count() {
            return fan_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public int getCollection_count() {
            return collection_count;
        }
    }
}
