package com.dordelio.post.model.order;

public class OrderModel {
    public OrderDecModel.DecOrder order;

    public OrderDecModel.DecOrder getOrder() {
        return order;
    }
}
