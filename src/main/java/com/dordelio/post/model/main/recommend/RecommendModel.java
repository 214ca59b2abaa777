/*
 * Bundles a list of recommend.ClassificationsModel, not the home one of the same name, with one
 * CollectionModel.
 */
package com.dordelio.post.model.main.recommend;

import java.util.List;

public class RecommendModel {
    public List<ClassificationsModel> classifications;
    public CollectionModel collection;

    public List<ClassificationsModel> getClassifications() {
        return classifications;
    }

    public CollectionModel getCollection() {
        return collection;
    }
}
