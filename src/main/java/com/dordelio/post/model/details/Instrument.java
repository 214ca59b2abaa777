/*
 * Serializable entry with a string id, name, cover URL and a price range given as min_price and
 * max_price strings. Nothing here parses the two bounds or checks their order.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;

public class Instrument implements Serializable {
    public String id;
    public String name;
    public String cover_url;
    public String min_price;
    public String max_price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }
}
