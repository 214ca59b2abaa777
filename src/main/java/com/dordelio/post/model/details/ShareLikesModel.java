/*
 * Pairs a list of LikesModel with an is_like flag, both read through getters; the class itself is
 * not Serializable.
 */
package com.dordelio.post.model.details;

import java.util.List;

public class ShareLikesModel {
    public List<LikesModel> likes;
    public boolean is_like;

    public List<LikesModel> getLikes() {
        return likes;
    }

    public boolean is_like() {
        return is_like;
    }
}
