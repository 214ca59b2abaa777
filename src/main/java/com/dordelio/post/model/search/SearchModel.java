/*
 * Search response holder that keeps separate result lists for goods, users, shares and questions.
 * Each list is a public field that its getter and setter also expose, and any list stays null
 * until it is set.
 */
package com.dordelio.post.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索接口实体类
 */

public class SearchModel implements Serializable{

    public List<SearchGoods> goods;
    public List<SearchUserModel> users;
    public List<SearchShareModel> shares;
    public List<SearchQuestionsModel> questions;

    public List<SearchGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<SearchGoods> goods) {
        this.goods = goods;
    }

    public List<SearchUserModel> getUsers() {
        return users;
    }

    public void setUsers(List<SearchUserModel> users) {
        this.users = users;
    }

    public List<SearchShareModel> getShares() {
        return shares;
    }

    public void setShares(List<SearchShareModel> shares) {
        this.shares = shares;
    }

    public List<SearchQuestionsModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SearchQuestionsModel> questions) {
        this.questions = questions;
    }
}
