/*
 * Describes one discovery card: id, numeric type, title, body text, cover address, view and like
 * counts, and the posting User. It implements Serializable, and its getters return fields as
 * stored.
 */
package com.dordelio.post.model.main.find;

import com.dordelio.post.model.details.User;

import java.io.Serializable;

public class FindItem implements Serializable {
    public String id;
    public int type;
    public String title;
    public String content;
    public String cover_url;
    /**
     * Views are held as a long and likes as an int, so narrowing a view count above 2,147,483,647
     * to int would wrap.
     */
    public long view_count;
    public int like_count;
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

    public String getContent() {
        return content;
    }

    public String getCover_url() {
        return cover_url;
    }

    public long getView_count() {
        return view_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public User getUser() {
        return user;
    }
}
