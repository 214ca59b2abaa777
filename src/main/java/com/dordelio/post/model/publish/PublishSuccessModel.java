package com.dordelio.post.model.publish;

public class PublishSuccessModel {
    public String goods_id;
    public String purchase_id;

    public String getGoods_id() {
        return goods_id;
    }

    public String getPurchase_id() {
        return purchase_id;
    }
}
