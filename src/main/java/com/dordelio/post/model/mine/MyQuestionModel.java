/*
 * Wraps a list of SearchQuestionsModel entries; the field is package-private, so code outside this
 * package reaches it only through the getter and setter.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.search.SearchQuestionsModel;

import java.util.List;

/****
 * 我的问题Model
 */
public class MyQuestionModel {
     List<SearchQuestionsModel> questions;

    public List<SearchQuestionsModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SearchQuestionsModel> questions) {
        this.questions = questions;
    }
}
