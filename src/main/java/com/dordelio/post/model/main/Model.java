/*
 * Holds an id, a title, a cover URL, a list of Interest goods and a list of link entries, each
 * entry wrapping one BaseRedirect.
 */
package com.dordelio.post.model.main;

import java.util.List;

public class Model {
    public String id;
    public String title;
    public String cover_url;
    public List<Interest> goods;
    public List<link> links;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public List<Interest> getGoods() {
        return goods;
    }

    public List<link> getLinks() {
        return links;
    }

    /**
     * link is an inner, non-static class, so new link() needs an enclosing Model instance.
     */
    public class link {
        public BaseRedirect redirect;

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }
}
