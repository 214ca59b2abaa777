/*
 * Wraps one QuestionDetailsModel with an is_operation int, both public and exposed through getters
 * and setters.
 */
package com.dordelio.post.model.questions;

/***
 * 问题详情
 */
public class QuestionsObjectModel {
    public QuestionDetailsModel question;
    /**
     * An int, not a boolean; it defaults to 0 and no values are defined here.
     */
    public int is_operation;

    public QuestionDetailsModel getQuestion() {
        return question;
    }

    public void setQuestion(QuestionDetailsModel question) {
        this.question = question;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
    }
}
