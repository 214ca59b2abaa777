package com.dordelio.post.model.publish;

import com.dordelio.post.model.LableField;

import java.util.List;

public class PublishQuestionModel {
    public String id;
    public String title;
    public String content;
    public List<String> images;
    public String video_url;
    public String video_cover;
    public LableField field;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public LableField getField() {
        return field;
    }
}
