/*
 * Holds the options offered when choosing brand, size and attributes: a code, two List<Kinds>
 * lists named kinds and brands, and two LinkedList<LableField> lists named labels and tags, all
 * null until set.
 */
package com.dordelio.post.model.publish;

import com.dordelio.post.model.LableField;

import java.util.LinkedList;
import java.util.List;

/***
 * 选择品牌 尺寸 属性的Model
 */
public class KindsModel {
    public String code;
    public List<Kinds> kinds;
    public List<Kinds> brands;

    /**
     * Declared as LinkedList, so setLabels and setTags accept only a LinkedList, not any List.
     */
    public LinkedList<LableField> labels;
    public LinkedList<LableField> tags;

    public LinkedList<LableField> getTags() {
        return tags;
    }

    public void setTags(LinkedList<LableField> tags) {
        this.tags = tags;
    }

    public LinkedList<LableField> getLabels() {
        return labels;
    }

    public void setLabels(LinkedList<LableField> labels) {
        this.labels = labels;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Kinds> getKinds() {
        return kinds;
    }

    public List<Kinds> getBrands() {
        return brands;
    }

    public void setBrands(List<Kinds> brands) {
        this.brands = brands;
    }

    public void setKinds(List<Kinds> kinds) {
        this.kinds = kinds;
    }
}
