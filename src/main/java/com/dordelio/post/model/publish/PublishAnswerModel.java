package com.dordelio.post.model.publish;

import com.dordelio.post.model.answer.AnswerDetailsModel;

public class PublishAnswerModel {
    public AnswerDetailsModel answer;

    public AnswerDetailsModel getAnswer() {
        return answer;
    }
}
