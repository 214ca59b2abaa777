/*
 * Wraps a single AnswerDetailsModel behind a getter; the field is null until assigned.
 */
package com.dordelio.post.model.answer;

public class EditAnswerModel {
    public AnswerDetailsModel answer;

    public AnswerDetailsModel getAnswer() {
        return answer;
    }
}
