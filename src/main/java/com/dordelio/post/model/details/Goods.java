/*
 * Serializable listing record: a numeric id, text, prices as strings, category, brand, kind and
 * quality names, place, images, labels, an optional video, viewer flags, and nested Operations,
 * ShareInfo and User. All fields are public with getters only, so any change is made on the fields
 * directly.
 */
package com.dordelio.post.model.details;

import com.dordelio.post.model.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {
    /**
     * id is a primitive long, so an absent value reads as 0, not null.
     */
    public long id;
    public String title;
    public String content;
    /**
     * price and price_origin are strings, so any arithmetic needs parsing first, and nothing here
     * checks their format.
     */
    public String price;
    public String price_origin;
    public String service;
    /**
     * status is a plain int, and this class defines no meaning for its values; refuse_reason is
     * stored separately with no link to it in code.
     */
    public int status;
    public int comment_count;
    public String customer_id;
    public String refuse_reason;
    public List<String> images;
    public List<String> labels;
    public String parent_category;
    public String child_category;
    public String brand_name;
    public String kind_name;
    public String quality_name;
    public String province_name;
    public String city_name;
    public String created_at;
    /**
     * has_video is separate from video_url and video_cover, and nothing here keeps them
     * consistent, so a true flag does not by itself mean a URL is present.
     */
    public boolean has_video;
    public String video_cover;
    public String video_url;
    /**
     * is_collection, is_self and is_share default to false, and their getters carry the same names
     * as the fields.
     */
    public boolean is_collection;
    public boolean is_self;
    public boolean is_share;
    /**
     * Lists and nested objects are null until set; Operations, ShareInfo and details User are all
     * Serializable, so the whole graph can be serialized with this record.
     */
    public List<Operations> operations;
    public ShareInfo share;
    public User user;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public String getService() {
        return service;
    }

    public int getStatus() {
        return status;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getParent_category() {
        return parent_category;
    }

    public String getChild_category() {
        return child_category;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getKind_name() {
        return kind_name;
    }

    public String getQuality_name() {
        return quality_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isHas_video() {
        return has_video;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean is_collection() {
        return is_collection;
    }

    public boolean is_self() {
        return is_self;
    }

    public boolean is_share() {
        return is_share;
    }

    public List<Operations> getOperations() {
        return operations;
    }

    public ShareInfo getShare() {
        return share;
    }

    public User getUser() {
        return user;
    }
}
