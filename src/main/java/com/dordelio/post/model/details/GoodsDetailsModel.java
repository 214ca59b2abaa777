/*
 * Groups everything a goods detail receives: the goods itself, its instrument, recommended items,
 * comments and trading config, plus a response code. Each part is a public field with its own
 * getter and setter.
 */
package com.dordelio.post.model.details;

import com.dordelio.post.model.main.Interest;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsModel implements Serializable {

    /**
     * code is a String here, unlike the int code in AddressModel.
     */
    public String code;
    public Goods goods;

    public Instrument instrument;
    public List<Interest> recommend;
    public List<CommentsModel> comments;

    /**
     * The accessors for the comments field are named getCommentses and setCommentses, and they
     * read and write comments directly.
     */
    public List<CommentsModel> getCommentses() {
        return comments;
    }

    public void setCommentses(List<CommentsModel> comments) {
        this.comments = comments;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public List<Interest> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Interest> recommend) {
        this.recommend = recommend;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument)
    {
        this.instrument = instrument;
    }

    public Config config;
    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
