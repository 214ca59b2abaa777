/*
 * Models a personal center profile: the outer class only holds one PersonalUser, which carries
 * identity, avatar, nickname, gender, description, province and city, labels and a range of
 * activity counters. Most fields are public and also have getter/setter pairs, so callers can use
 * either; praise_count and showtime_count are private. The accessors return stored values
 * unchanged, except the follower and fan count getters, which turn the int into display text. Both
 * classes implement Serializable.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.address.Areas;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization writes user along with its fields; the Areas objects in
 * province and city must also be serializable, or writing throws NotSerializableException.
 */
public class PersonalCenterModel implements Serializable{
    public PersonalUser user;

    public PersonalUser getUser() {
        return user;
    }

    public void setUser(PersonalUser user) {
        this.user = user;
    }

    /**
     * Inner, not static, class: constructing one in code needs an enclosing instance (outer.new
     * PersonalUser()), and Java serialization of a PersonalUser also writes that enclosing
     * PersonalCenterModel.
     */
    public class PersonalUser implements Serializable{
        public String id;
        public String avatar_url;
        public String nickname;
        public int gender;
        public String description;
        public Areas province;//所在的省
        public Areas city;//所在的市
        public List<String> labels;//标签
        /**
         * Private unlike its neighbours, so outside code reads and writes it only through
         * getPraise_count and setPraise_count.
         */
        private long praise_count;
        public long agree_count;
        public long collection_count;
        public long like_count;
        public long achievement;
        public int interlocution_count;
        public String rid;
        /**
         * Stored as a raw int; this class defines no meaning for its values.
         */
        public int follow_status;//关注状态
        public int follower_count;//关注人数
        public int fan_count;//粉丝人数
        public int share_count;//分享人数
        public int trade_count;//交易人数
        /**
         * Also private; getShowtime_count and setShowtime_count are the only access from outside.
         */
        private int showtime_count;///帖子(秀场)

        public int getInterlocution_count() {
            return interlocution_count;
        }

        public void setInterlocution_count(int interlocution_count) {
            this.interlocution_count = interlocution_count;
        }

        public long getAgree_count() {
            return agree_count;
        }

        public void setAgree_count(long agree_count) {
            this.agree_count = agree_count;
        }

        public long getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(long collection_count) {
            this.collection_count = collection_count;
        }

        public long getLike_count() {
            return like_count;
        }

        public void setLike_count(long like_count) {
            this.like_count = like_count;
        }

        public long getAchievement() {
            return achievement;
        }

        public void setAchievement(long achievement) {
            this.achievement = achievement;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        /**
         * Formats for display: above 9999 it returns the fixed text 9999+, otherwise the number as
         * a string, so 12000 gives 9999+, 9999 gives 9999 and -3 gives -3. It returns a String
         * while setFollower_count takes an int, so callers needing the raw number read the public
         * follower_count field instead.
         */
        public String getFollower_count() {
            return follower_count > 9999 ? "9999+" :follower_count+"";
        }

        public void setFollower_count(int follower_count) {
            this.follower_count = follower_count;
        }

        /**
         * Same cap as getFollower_count: 10000 becomes 9999+ and 42 becomes 42, while the raw int
         * stays in the public fan_count field.
         */
        public String getFan_count() {
            return fan_count > 9999 ? "9999+" : fan_count+"";
        }

        public void setFan_count(int fan_count) {
            this.fan_count = fan_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public int getTrade_count() {
            return trade_count;
        }

        public void setTrade_count(int trade_count) {
            this.trade_count = trade_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Areas getProvince() {
            return province;
        }

        public void setProvince(Areas province) {
            this.province = province;
        }

        public Areas getCity() {
            return city;
        }

        public void setCity(Areas city) {
            this.city = city;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public long getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(long praise_count) {
            this.praise_count = praise_count;
        }

        public int getShowtime_count() {
            return showtime_count;
        }

        public void setShowtime_count(int showtime_count) {
            this.showtime_count = showtime_count;
        }
    }


}
