/*
 * Describes one shared post in a feed: id, numeric type, title, cover, image and duration figures,
 * view and collection counts, LableField tags, a BaseRedirect target and the posting User. Getters
 * return each field as stored, so lists and nested objects are shared with the caller, and unset
 * reference fields stay null.
 */
package com.dordelio.post.model.main.find;

import com.dordelio.post.model.LableField;
import com.dordelio.post.model.details.User;
import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class FindSharesItem {
    public String id;
    public int type;
    public String title;
    public String cover_url;
    /**
     * image_count and played_sec are primitive ints, so they read as 0 when never assigned.
     */
    public int image_count;
    public int played_sec;
    public long view_count;
    public long collection_count;
    public List<LableField> tags;
    public BaseRedirect redirect;
    public User user;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getImage_count() {
        return image_count;
    }

    public int getPlayed_sec() {
        return played_sec;
    }

    public long getView_count() {
        return view_count;
    }

    public long getCollection_count() {
        return collection_count;
    }

    public List<LableField> getTags() {
        return tags;
    }

    public BaseRedirect getRedirect() {
        return redirect;
    }

    public User getUser() {
        return user;
    }
}
