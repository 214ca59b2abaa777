/*
 * Describes one of the user's answers with its content, images, video address and cover, and the
 * QuestionsModel it answers.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.questions.QuestionsModel;

import java.util.List;

public class MyAnswerModel {
    public String id;
    public String content;
    /**
     * agree_count and view_count are boxed Long and can be null; unboxing a null one into a long
     * throws NullPointerException.
     */
    public Long agree_count;
    public Long view_count;
    public List<String> images;
    public String video_url;
    public String video_cover;
    public QuestionsModel question;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Long getAgree_count() {
        return agree_count;
    }

    public Long getView_count() {
        return view_count;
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

    public QuestionsModel getQuestion() {
        return question;
    }
}
