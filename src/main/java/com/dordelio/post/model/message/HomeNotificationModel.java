/*
 * Holds two string lists, friends and hot, each returned as the stored reference.
 */
package com.dordelio.post.model.message;

import java.util.List;

public class HomeNotificationModel {
    public List<String> friends;
    public List<String> hot;

    public List<String> getFriends() {
        return friends;
    }

    public List<String> getHot() {
        return hot;
    }
}
