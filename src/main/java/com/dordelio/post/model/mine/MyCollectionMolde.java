/*
 * Lists collected entries; each Collection holds a type as a String, a creation time, a
 * ResponseCoverA model and a BaseRedirect.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.ResponseCoverA;
import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class MyCollectionMolde {
    public List<Collection> collections;

    public List<Collection> getCollections() {
        return collections;
    }

    /**
     * Collection is a non-static inner class, and its simple name matches java.util.Collection, so
     * code importing both must qualify one.
     */
    public class Collection {
        public String type;
        public String created_at;
        public ResponseCoverA model;
        public BaseRedirect redirect;

        public String getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public ResponseCoverA getModel() {
            return model;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }
}
