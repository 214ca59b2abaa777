/*
 * One entry of the answer leaderboard: a User plus answer, agree, showtime and like totals and a
 * place value, all ints defaulting to 0. user, answer_count, agree_count and place are public; the
 * other two are private and reachable only through their accessors.
 */
package com.dordelio.post.model.questions;

import com.dordelio.post.model.details.User;

/***
 * 达人回答榜
 */
public class GodsModel {
    public User user;//用户
    public int answer_count;//回答总数
    public int agree_count;//赞
    private int showtime_count;//展示
    private int like_count;//喜欢
    /**
     * Stored as given through setPlace; nothing here derives it from the counts or checks it
     * against other entries.
     */
    public int place;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getAgree_count() {
        return agree_count;
    }

    public void setAgree_count(int agree_count) {
        this.agree_count = agree_count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getShowtime_count() {
        return showtime_count;
    }

    public void setShowtime_count(int showtime_count) {
        this.showtime_count = showtime_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
