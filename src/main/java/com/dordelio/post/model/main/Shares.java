/*
 * Holds one shared entry's id, numeric type, title, description and cover address in public
 * fields, and each getter returns its field unchanged.
 */
package com.dordelio.post.model.main;

public class Shares {
    public String id;
    public int type;
    public String title;
    public String description;
    public String cover_url;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_url() {
        return cover_url;
    }
}
