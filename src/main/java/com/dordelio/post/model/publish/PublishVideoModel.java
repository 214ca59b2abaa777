package com.dordelio.post.model.publish;

import java.util.LinkedList;

public class PublishVideoModel {
    public String title;
    public String content;
    public int province_id;
    public String province_name;
    public int city_id;
    public String city_name;
    public int area_id;
    public String area_name;
    public LinkedList<String> tags;
    public String video_url;
    public String cover_url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setTags(LinkedList<String> tags) {
        this.tags = tags;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
