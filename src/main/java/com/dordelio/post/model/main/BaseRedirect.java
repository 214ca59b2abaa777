/*
 * Serializable target with an int url_type and a url string; this class gives no meaning to
 * url_type values.
 */
package com.dordelio.post.model.main;

import java.io.Serializable;

public class BaseRedirect implements Serializable {
    public int url_type;
    public String url;

    public int getUrl_type() {
        return url_type;
    }

    public String getUrl() {
        return url;
    }
}
