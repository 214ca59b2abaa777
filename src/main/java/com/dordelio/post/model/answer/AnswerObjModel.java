/*
 * Pairs one AnswerDetailsModel with a list of CommentsModel. Both are returned as stored, so
 * changes to the list show in this object.
 */
package com.dordelio.post.model.answer;

import com.dordelio.post.model.details.CommentsModel;

import java.util.List;

public class AnswerObjModel {
    public AnswerDetailsModel answer;
    public List<CommentsModel> comments;

    public AnswerDetailsModel getAnswer() {
        return answer;
    }

    public List<CommentsModel> getComments() {
        return comments;
    }
}
