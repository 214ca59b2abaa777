/*
 * Describes one assortment with id, name, cover address and child classifications. The children
 * type is home.ClassificationsModel, resolved from this same package without an import.
 */
package com.dordelio.post.model.main.home;

import java.util.List;

public class AssortMents {
    public String id;
    public String name;
    public String cover_url;
    public List<ClassificationsModel> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public List<ClassificationsModel> getChildren() {
        return children;
    }
}
