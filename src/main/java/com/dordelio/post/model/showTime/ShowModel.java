package com.dordelio.post.model.showTime;

import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.details.Operations;
import com.dordelio.post.model.details.User;

import java.io.Serializable;
import java.util.List;

public class ShowModel implements Serializable {
    public String id;
    public String preview;
    public String video_url;
    public String content;
    public long view_count;
    public long comment_count;
    public boolean is_share;
    public ShareInfo share;
    public List<Operations> operations;
    public User user;

    public String getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getContent() {
        return content;
    }

    public long getView_count() {
        return view_count;
    }

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public ShareInfo getShare() {
        return share;
    }

    public List<Operations> getOperations() {
        return operations;
    }

    public User getUser() {
        return user;
    }
}
