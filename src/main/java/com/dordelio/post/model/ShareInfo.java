/*
 * Serializable holder of share text: title, describe, cover_url and web_url. Only web_url has a
 * getter, so the other three are written through setters and read from their public fields.
 */
package com.dordelio.post.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public String title;
    public String describe;
    public String cover_url;
    public String web_url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
