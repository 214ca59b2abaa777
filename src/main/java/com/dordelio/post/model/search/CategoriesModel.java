package com.dordelio.post.model.search;

import java.io.Serializable;

public class CategoriesModel implements Serializable {
    public int id;
    public String name;
    public String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }
}
