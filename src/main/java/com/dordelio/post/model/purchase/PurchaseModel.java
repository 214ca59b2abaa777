package com.dordelio.post.model.purchase;

import com.dordelio.post.model.details.User;

public class PurchaseModel {
    public String id;
    public String title;
    public String city_name;
    public String created_at;
    public User user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUser() {
        return user;
    }
}
