/*
 * Pairs an int collection_count with a single ClassSharesModel share, each returned by its getter.
 */
package com.dordelio.post.model.main.recommend;

public class CollectionModel {
    public int collection_count;
    public ClassSharesModel share;

    public int getCollection_count() {
        return collection_count;
    }

    public ClassSharesModel getShare() {
        return share;
    }
}
