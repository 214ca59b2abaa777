/*
 * Describes one shared item inside a recommendation: id, numeric type, title, cover, view and
 * collection counts, and played_sec. The counts are long, so they hold values beyond int range,
 * while played_sec is an int.
 */
package com.dordelio.post.model.main.recommend;

public class ClassSharesModel {
    public String id;
    public int type;
    public String title;
    public String cover_url;
    public long view_count;
    public long collection_count;
    public int played_sec;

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

    public long getView_count() {
        return view_count;
    }

    public long getCollection_count() {
        return collection_count;
    }

    public int getPlayed_sec() {
        return played_sec;
    }
}
