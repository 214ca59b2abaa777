/*
 * Holds one answer: text, image URLs, a video URL and cover, a time string, counts, flags, and
 * nested Operations, ShareInfo, QuestionsModel and User. Every field is public and has only a
 * getter, so any update is made on the fields directly.
 */
package com.dordelio.post.model.answer;

import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.details.Operations;
import com.dordelio.post.model.details.User;
import com.dordelio.post.model.questions.QuestionsModel;

import java.util.List;

public class AnswerDetailsModel {
    public String id;
    public String content;
    /**
     * images is null until set, and its getter returns the same list object, so edits to it change
     * this record.
     */
    public List<String> images;
    public String video_url;
    public String video_cover;
    public int played_sec;
    /**
     * created_at is kept as a raw string, and nothing here parses it.
     */
    public String created_at;
    /**
     * agree_count and oppose_count are long while comment_count is int, so arithmetic that mixes
     * them widens to long.
     */
    public long agree_count;
    public long oppose_count;
    public int comment_count;
    /**
     * is_operation and is_answer are ints rather than booleans, and this class gives no meaning to
     * their values.
     */
    public int is_operation;
    public int is_answer;
    public boolean is_share;
    public List<Operations> operations;
    public ShareInfo share;
    public QuestionsModel question;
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

    public int getPlayed_sec() {
        return played_sec;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getAgree_count() {
        return agree_count;
    }

    public long getOppose_count() {
        return oppose_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public List<Operations> getOperations() {
        return operations;
    }

    public ShareInfo getShare() {
        return share;
    }

    public QuestionsModel getQuestion() {
        return question;
    }

    public User getUser() {
        return user;
    }
}
