package com.dordelio.post.model.search;

import java.io.Serializable;
import java.util.List;

public class SearchShareModel implements Serializable {
    public String id;
    public int type;
    public String title;
    public String cover_url;
    public List<String> tags;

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

    public List<String> getTags() {
        return tags;
    }
}
