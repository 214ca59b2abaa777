package com.dordelio.post.model.publish;

import java.util.LinkedList;

public class PurchasePublishModel {
    public String title;
    public String content;
    public String mobile;
    public String category_id;
    public int province_id;
    public String province_name;
    public int city_id;
    public String city_name;
    public int area_id;
    public String area_name;
    public LinkedList<String> images;
    public LinkedList<String> labels;
    public String video_url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setImages(LinkedList<String> images) {
        this.images = images;
    }

    public void setLabels(LinkedList<String> labels) {
        this.labels = labels;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
