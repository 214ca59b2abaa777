package com.dordelio.post.model.questions;

import com.dordelio.post.model.details.User;

import java.io.Serializable;
import java.util.List;

public class AnswersDetailsModel implements Serializable {
    public String id;
    public String content;
    public long agree_count;
    public long oppose_count;
    public long comment_count;
    public int is_operation;
    public List<String> images;
    public String video_url;
    public String video_cover;
    public User user;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getAgree_count() {
        return agree_count;
    }

    public void setAgree_count(long agree_count) {
        this.agree_count = agree_count;
    }

    public long getOppose_count() {
        return oppose_count;
    }

    public void setOppose_count(long oppose_count) {
        this.oppose_count = oppose_count;
    }

    public long getComment_count() {
        return comment_count;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public User getUser() {
        return user;
    }
}
