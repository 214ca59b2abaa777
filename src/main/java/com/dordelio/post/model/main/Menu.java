/*
 * Holds an int id, a name and a cover URL, each read through a getter; the class is not
 * Serializable.
 */
package com.dordelio.post.model.main;

public class Menu {
    public int id;
    public String name;
    public String cover_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
