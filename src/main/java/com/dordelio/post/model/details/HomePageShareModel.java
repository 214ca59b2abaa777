/*
 * Serializable post record: a numeric id, title, content, cover and video URLs, images, LableField
 * tags, like, view and comment counts, a list of LikesModel, a follow status, place, time, viewer
 * flags, and nested Operations, ShareInfo and User. Fields are public with getters only.
 */
package com.dordelio.post.model.details;

import com.dordelio.post.model.LableField;
import com.dordelio.post.model.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class HomePageShareModel implements Serializable {
    public long id;
    public String title;
    public String content;
    public String cover_url;
    public String video_url;
    public List<String> images;
    /**
     * tags reuse LableField, which is Serializable, so the record stays serializable when tags are
     * set.
     */
    public List<LableField> tags;
    /**
     * like_count and view_count are long while comment_count is int; all three read 0 when unset.
     */
    public long like_count;
    public long view_count;
    public int comment_count;
    /**
     * likes holds LikesModel entries, each only an avatar URL, and its size is not tied to
     * like_count anywhere in this class.
     */
    public List<LikesModel> likes;
    /**
     * follow_status is an int, and this class fixes no meaning for its values.
     */
    public int follow_status;
    public String province_name;
    public String city_name;
    public String created_at;
    public boolean is_collection;
    /**
     * is_like and like_count are independent fields with no setters, so changing one through its
     * public field never adjusts the other.
     */
    public boolean is_like;
    public boolean is_self;
    public boolean is_share;
    public List<Operations> operations;
    public ShareInfo share;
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

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getImages() {
        return images;
    }

    public List<LableField> getTags() {
        return tags;
    }

    public long getLike_count() {
        return like_count;
    }

    public long getView_count() {
        return view_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public List<LikesModel> getLikes() {
        return likes;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean is_collection() {
        return is_collection;
    }

    public boolean is_like() {
        return is_like;
    }

    public boolean is_self() {
        return is_self;
    }

    public boolean is_share() {
        return is_share;
    }

    public List<Operations> getOperations() {
        return operations;
    }

    public ShareInfo getShare() {
        return share;
    }

    public User getUser() {
        return user;
    }
}
