/*
 * Holds details for one item: name, category and kind names, content, images, a min and max price
 * as strings, and a nested Brand with its own name, cover URL and content. Unlike Instrument, this
 * class is not Serializable.
 */
package com.dordelio.post.model.details;

import java.util.List;

public class InstrumentSubModel {
    public String name;
    public String category_name;
    public String kind_name;
    public String content;
    public List<String> images;
    public String min_price;
    public String max_price;
    public Brand brand;

    public String getName() {
        return name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getKind_name() {
        return kind_name;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * Brand is an inner class, so new Brand() needs an enclosing InstrumentSubModel, and it does
     * not implement Serializable either.
     */
    public class Brand {
        public String name;
        public String cover_url;
        public String content;

        public String getName() {
            return name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getContent() {
            return content;
        }
    }
}
