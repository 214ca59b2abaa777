/*
 * Groups a purchase detail with its comments, a comment count and a String response code, all in
 * one serializable object.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;
import java.util.List;

public class PurchaseDetailsPageModel implements Serializable {
    public PurchaseDetailsModel purchase;
    public List<CommentsModel> comments;
    /**
     * Unlike the other fields this one is private, so it is read and written only through
     * getComment_count and setComment_count; as a long it is 0 when unset.
     */
    private long comment_count;
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CommentsModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }

    public PurchaseDetailsModel getPurchase() {
        return purchase;
    }

    public void setPurchase(PurchaseDetailsModel purchase) {
        this.purchase = purchase;
    }

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }
}
