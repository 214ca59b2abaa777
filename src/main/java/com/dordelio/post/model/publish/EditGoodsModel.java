package com.dordelio.post.model.publish;

import com.dordelio.post.model.LableField;
import com.dordelio.post.model.address.Areas;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class EditGoodsModel implements Serializable {
    public String id;
    public String title;
    public String content;
    public String price;
    public String price_origin;
    public String mobile;
    public List<String> images;
    public LinkedList<LableField> labels;
    public String video_url;
    public String video_cover;
    public Areas province;
    public Areas city;
    public Areas areas;
    public Kinds brand;
    public Kinds kind;
    public Kinds quality;
    public Kinds category;

    public String getId() {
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

    public String getMobile() {
        return mobile;
    }

    public List<String> getImages() {
        return images;
    }

    public LinkedList<LableField> getLabels() {
        return labels;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public Areas getProvince() {
        return province;
    }

    public Areas getCity() {
        return city;
    }

    public Areas getAreas() {
        return areas;
    }

    public Kinds getBrand() {
        return brand;
    }

    public Kinds getKind() {
        return kind;
    }

    public Kinds getQuality() {
        return quality;
    }

    public Kinds getCategory() {
        return category;
    }
}
