package com.dordelio.post.model.publish;

import com.dordelio.post.model.LableField;

import java.io.Serializable;
import java.util.LinkedList;

public class PublishMapModel implements Serializable {
    public String id;
    public boolean isedit;
    public String title;
    public String content;
    public String price;
    public String price_origin;
    public String mobile;
    public String brand_id;
    public String brand_name;
    public String kind_id;
    public String kind_name;
    public String quality_id;
    public String category_id;
    public String category_name;
    public int province_id;
    public String province_name;
    public int city_id;
    public String city_name;
    public int area_id;
    public String area_name;
    public LinkedList<String> images;
    public String video_url;
    public LinkedList<String> labels;
    public LinkedList<LableField> labelsKinds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public void setKind_name(String kind_name) {
        this.kind_name = kind_name;
    }

    public void setQuality_id(String quality_id) {
        this.quality_id = quality_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setImages(LinkedList<String> images) {
        this.images = images;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setLabels(LinkedList<String> labels) {
        this.labels = labels;
    }

    public LinkedList<LableField> getLabelsKinds() {
        return labelsKinds;
    }

    public void setLabelsKinds(LinkedList<LableField> labelsKinds) {
        this.labelsKinds = labelsKinds;
    }
}
