/*
 * Wraps one PublishQuestionModel in the field question, exposed both publicly and through a getter
 * and setter.
 */
package com.dordelio.post.model.publish;

/***
 * 提出问题的排查Model
 */
public class QuestionUserModel {

   public PublishQuestionModel question;

    public PublishQuestionModel getQuestion() {
        return question;
    }

    public void setQuestion(PublishQuestionModel question) {
        this.question = question;
    }
}
