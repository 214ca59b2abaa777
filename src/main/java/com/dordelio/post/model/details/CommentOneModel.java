/*
 * Wraps a single comment in a serializable object that holds one comment field.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;

public class CommentOneModel implements Serializable{

    public CommentsModel comment;

    public CommentsModel getComment() {
        return comment;
    }

    public void setComment(CommentsModel comment) {
        this.comment = comment;
    }
}
