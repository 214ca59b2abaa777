/*
 * Serializable request record: a long id, title, content, city, time, status, comment and view
 * counts, a refuse reason, images, labels, an optional video, collection and share flags,
 * Operations and a User. Fields are public, and only getters are given.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;
import java.util.List;

public class PurchaseDetailsModel implements Serializable {
    public long id;
    public String title;
    public String content;
    public String city_name;
    public String created_at;
    /**
     * status is an int whose values this class does not define, and refuse_reason is stored apart
     * from it.
     */
    public int status;
    public int comment_count;
    /**
     * view_count is an int here, unlike the long view_count in HomePageShareModel.
     */
    public int view_count;
    public String refuse_reason;
    public List<String> images;
    public List<String> labels;
    /**
     * video_url and video_cover are independent strings with no has_video flag beside them, so an
     * absent video shows only as null.
     */
    public String video_url;
    public String video_cover;
    public boolean is_collection;
    public boolean is_share;
    /**
     * operations and user are null until set; Operations and details User are Serializable, so
     * they are written along with this record.
     */
    public List<Operations> operations;
    public User user;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStatus() {
        return status;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getView_count() {
        return view_count;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public boolean is_collection() {
        return is_collection;
    }

    public boolean is_share() {
        return is_share;
    }

    public List<Operations> getOperations() {
        return operations;
    }

    public User getUser() {
        return user;
    }
}
