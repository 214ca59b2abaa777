/*
 * Describes one question-and-answer entry: int type, question title, answer content, view, agree
 * and answer counts, images, a video address with its cover, and a redirect target. The counts are
 * long primitives, so absent values read as 0 rather than null.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class InterlocutionModel {
    public int type;
    public String question_title;
    public String answer_content;
    public long view_count;
    public long agree_count;
    public long answer_count;
    /**
     * getImages returns this stored list itself, so a caller editing it changes this model's list.
     */
    public List<String> images;
    public String video_url;
    public String video_cover;
    public BaseRedirect redirect;

    public int getType() {
        return type;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public long getView_count() {
        return view_count;
    }

    public long getAgree_count() {
        return agree_count;
    }

    public long getAnswer_count() {
        return answer_count;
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

    public BaseRedirect getRedirect() {
        return redirect;
    }
}
