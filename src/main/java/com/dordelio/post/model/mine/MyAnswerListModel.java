/*
 * Holds two lists for one response, answers of MyAnswerModel and interlocution of
 * InterlocutionModel, each readable through its public field or a getter and setter, and null
 * until assigned.
 */
package com.dordelio.post.model.mine;

import java.util.List;

/****
 * 他的问题和回答的Model
 */
public class MyAnswerListModel {

    public List<MyAnswerModel> answers;
    public List<InterlocutionModel> interlocution;

    public List<MyAnswerModel> getAnswers() {
        return answers;
    }

    public void setAnswers(List<MyAnswerModel> answers) {
        this.answers = answers;
    }

    public List<InterlocutionModel> getInterlocution() {
        return interlocution;
    }

    public void setInterlocution(List<InterlocutionModel> interlocution) {
        this.interlocution = interlocution;
    }
}
