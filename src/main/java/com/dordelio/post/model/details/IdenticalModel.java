/*
 * Serializable card with a title, a cover URL and a BaseRedirect. Because BaseRedirect is
 * Serializable too, the whole object can be serialized. All three fields are null until set.
 */
package com.dordelio.post.model.details;

import com.dordelio.post.model.main.BaseRedirect;

import java.io.Serializable;

public class IdenticalModel implements Serializable {
    public String title;
    public String cover_url;
    public BaseRedirect redirect;

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public BaseRedirect getRedirect() {
        return redirect;
    }
}
