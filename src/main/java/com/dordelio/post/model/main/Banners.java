/*
 * Serializable pair of a cover URL and a BaseRedirect, both read through getters and null until
 * set.
 */
package com.dordelio.post.model.main;

import java.io.Serializable;

public class Banners implements Serializable {
    public String cover_url;
    public BaseRedirect redirect;

    public String getCover_url() {
        return cover_url;
    }

    public BaseRedirect getRedirect() {
        return redirect;
    }
}
