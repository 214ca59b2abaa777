/*
 * Serializable listing summary with a long id, title, price string, city, cover URL, service
 * string and a has_video flag, all read through getters. The price is kept as text and is not
 * parsed here, and id reads 0 when unset.
 */
package com.dordelio.post.model.main;

import java.io.Serializable;

public class Interest implements Serializable {
    public long id;
    public String title;
    public String price;
    public String city_name;
    public String cover_url;
    public String service;
    public boolean has_video;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getService() {
        return service;
    }

    public boolean isHas_video() {
        return has_video;
    }
}
