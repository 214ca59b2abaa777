/*
 * Holds an id, title and cover URL; title has no getter, so it is read only through its public
 * field.
 */
package com.dordelio.post.model;

public class ResponseCoverA {
    public String id;
    public String title;
    public String cover_url;

    public String getId() {
        return id;
    }

    public String getCover_url() {
        return cover_url;
    }
}
