/*
 * Serializable record with a string id, name, cover URL, int type and an is_Choice flag. cover_url
 * and type have only getters, while id, name and is_Choice also have setters.
 */
package com.dordelio.post.model;

import java.io.Serializable;

public class LableField implements Serializable {
    public String id;
    public String name;
    public String cover_url;
    public int type;
    public boolean is_Choice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getType() {
        return type;
    }

    /**
     * The accessor shares the field's name is_Choice and returns false until setIs_Choice is
     * called.
     */
    public boolean is_Choice() {
        return is_Choice;
    }

    public void setIs_Choice(boolean is_Choice) {
        this.is_Choice = is_Choice;
    }
}
