/*
 * Holds an id, a title, an int type and a list of Shares, all read through getters. Type values
 * are not defined here, and the list is returned as stored.
 */
package com.dordelio.post.model.main;

import java.util.List;

public class Columns {
    public String id;
    public String title;
    public int type;
    public List<Shares> shares;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<Shares> getShares() {
        return shares;
    }
}
