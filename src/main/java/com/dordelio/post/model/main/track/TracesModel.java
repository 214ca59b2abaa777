/*
 * Collects three feed lists: releases and shares both hold ReleasesModel entries, and
 * recommend_users holds RecommendUsersModel entries; getters return them as stored.
 */
package com.dordelio.post.model.main.track;

import java.util.List;

public class TracesModel {
    public List<ReleasesModel> releases;
    public List<ReleasesModel> shares;
    public List<RecommendUsersModel> recommend_users;

    public List<ReleasesModel> getReleases() {
        return releases;
    }

    public List<ReleasesModel> getShares() {
        return shares;
    }

    public List<RecommendUsersModel> getRecommend_users() {
        return recommend_users;
    }
}
