/*
 * Names a recommendation classification by int id and name and holds its ClassSharesModel list,
 * which setShares replaces by storing the given reference.
 */
package com.dordelio.post.model.main.recommend;

import java.util.List;

public class ClassificationsModel {
    public int id;
    public String name;
    public List<ClassSharesModel> shares;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ClassSharesModel> getShares() {
        return shares;
    }

    public void setShares(List<ClassSharesModel> shares) {
        this.shares = shares;
    }
}
