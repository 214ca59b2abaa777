package com.dordelio.post.model.main;

public class BaseRedirect {
    public int url_type;
    public String url;

    public int getUrl_type() {
        return url_type;
    }

    public String getUrl() {
        return url;
    }
}
