/*
 * Holds a title and a list of inner Date items, each a cover URL plus a BaseRedirect.
 */
package com.dordelio.post.model.main;

import java.util.List;

public class Rememberations {
    public String title;
    public List<Date> data;

    public String getTitle() {
        return title;
    }

    public List<Date> getData() {
        return data;
    }

    /**
     * This Date is the inner class declared here, not java.util.Date, and it needs an enclosing
     * Rememberations to construct.
     */
    public class Date {
        public String cover_url;
        public BaseRedirect redirect;

        public String getCover_url() {
            return cover_url;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }
}
