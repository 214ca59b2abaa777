/*
 * Wraps one RcGoods record holding id, price and cover address, all strings; RcGoods is a
 * non-static inner class tied to an enclosing RcGoodsModel.
 */
package com.dordelio.post.model.message;

public class RcGoodsModel {
    public RcGoods goods;

    public RcGoods getGoods() {
        return goods;
    }

    public class RcGoods {
        public String id;
        public String price;
        public String cover_url;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getCover_url() {
            return cover_url;
        }
    }
}
