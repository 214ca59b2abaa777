/*
 * Carries one EditUser holding editable profile fields: avatar address, nickname, description, an
 * int gender and three Areas for province, city and area.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.address.Areas;

public class MyEditDateModel {
    public EditUser user;

    public EditUser getUser() {
        return user;
    }

    public class EditUser {
        public String avatar_url;
        public String nickname;
        public String description;
        /**
         * gender is a bare int with no named values here, and an unset one reads as 0.
         */
        public int gender;
        /**
         * province, city and area are separate Areas references, each of which may be null on its
         * own.
         */
        public Areas province;
        public Areas city;
        public Areas area;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDescription() {
            return description;
        }

        public int getGender() {
            return gender;
        }

        public Areas getProvince() {
            return province;
        }

        public Areas getCity() {
            return city;
        }

        public Areas getArea() {
            return area;
        }
    }
}
