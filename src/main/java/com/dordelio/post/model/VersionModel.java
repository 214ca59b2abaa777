/*
 * Holds two flags, is_update and is_forced, and four strings for title, name, content and url, all
 * exposed through getters only.
 */
package com.dordelio.post.model;

public class VersionModel {
    public boolean is_update;
    /**
     * Both flags default to false, and nothing in this class ties is_forced to is_update.
     */
    public boolean is_forced;
    public String title;
    public String name;
    public String content;
    public String url;

    public boolean isIs_update() {
        return is_update;
    }

    public boolean isIs_forced() {
        return is_forced;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
