/*
 * Combines a list of AssortMents with a list of ClassSharesModel, the latter imported from the
 * recommend package rather than this one.
 */
package com.dordelio.post.model.main.home;

import com.dordelio.post.model.main.recommend.ClassSharesModel;

import java.util.List;

public class ClassificationsListModel {
    public List<AssortMents> assortments;
    public List<ClassSharesModel> shares;

    public List<AssortMents> getAssortments() {
        return assortments;
    }

    public List<ClassSharesModel> getShares() {
        return shares;
    }
}
