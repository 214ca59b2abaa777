package com.dordelio.post.model.questions;

import com.dordelio.post.model.details.User;

import java.util.List;

public class BestAnswerModel {
    public String id;
    public String content;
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
