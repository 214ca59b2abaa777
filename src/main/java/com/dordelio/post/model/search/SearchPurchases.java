package com.dordelio.post.model.search;

public class SearchPurchases {
    public String title;
    public String category_name;

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }
}
