/*
 * Lists shared items the user collected; each Collection carries an id, int type, title, cover,
 * image_count and played_sec.
 */
package com.dordelio.post.model.mine;

import java.util.List;

public class MyShareCollectionMolde {
    public List<Collection> collections;

    public List<Collection> getCollections() {
        return collections;
    }

    /**
     * This Collection is a different class from MyCollectionMolde.Collection despite the same
     * simple name, and it is a non-static inner class of MyShareCollectionMolde.
     */
    public class Collection {
        public String id;
        public int type;
        public String title;
        public String cover_url;
        public int image_count;
        public int played_sec;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getImage_count() {
            return image_count;
        }

        public int getPlayed_sec() {
            return played_sec;
        }
    }
}
