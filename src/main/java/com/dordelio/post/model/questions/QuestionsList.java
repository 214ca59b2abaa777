/*
 * Groups four independent lists for a questions page: a leaderboard of GodsModel, QuestionsModel
 * items, QuestionFieldsModel fields and AnswersDetailsModel answers. Each is a public field with a
 * getter and setter and is null until assigned; nothing here links entries across lists.
 */
package com.dordelio.post.model.questions;

import java.io.Serializable;
import java.util.List;

public class QuestionsList implements Serializable {
    public List<GodsModel> gods;//回答排行榜
    public List<QuestionsModel> questions;
    public List<QuestionFieldsModel> fields;
    public List<AnswersDetailsModel> answers;

    public List<GodsModel> getGods() {
        return gods;
    }

    public void setGods(List<GodsModel> gods) {
        this.gods = gods;
    }

    public List<QuestionsModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsModel> questions) {
        this.questions = questions;
    }

    public List<QuestionFieldsModel> getFields() {
        return fields;
    }

    public void setFields(List<QuestionFieldsModel> fields) {
        this.fields = fields;
    }

    public List<AnswersDetailsModel> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersDetailsModel> answers) {
        this.answers = answers;
    }
}
