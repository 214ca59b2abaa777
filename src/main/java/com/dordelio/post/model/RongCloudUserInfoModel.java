/*
 * Wraps one details User in a public field with no accessors; the field is null until assigned.
 */
package com.dordelio.post.model;

import com.dordelio.post.model.details.User;

public class RongCloudUserInfoModel {
    public User user;
}
