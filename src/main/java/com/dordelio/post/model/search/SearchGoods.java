package com.dordelio.post.model.search;

import java.io.Serializable;

public class SearchGoods implements Serializable {
    public String id;
    public String title;
    public String category_name;
    public String cover_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
