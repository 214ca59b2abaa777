/*
 * Groups the extra content that comes with a detail item: share info, recommended FindItem
 * entries, comments and identical items. It is Serializable, and the four parts are independent
 * public fields, each with a getter and setter; any part left unset is null.
 */
package com.dordelio.post.model.details;

import com.dordelio.post.model.main.find.FindItem;

import java.io.Serializable;
import java.util.List;

public class HomePageDecModel implements Serializable {

    public HomePageShareModel share;
    public List<FindItem> recommend;
    public List<CommentsModel> comments;
    public List<IdenticalModel> identical;

    public List<FindItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<FindItem> recommend) {
        this.recommend = recommend;
    }

    public List<CommentsModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }

    public HomePageShareModel getShare() {
        return share;
    }

    public void setShare(HomePageShareModel share) {
        this.share = share;
    }

    public List<IdenticalModel> getIdentical() {
        return identical;
    }

    public void setIdentical(List<IdenticalModel> identical) {
        this.identical = identical;
    }
}
