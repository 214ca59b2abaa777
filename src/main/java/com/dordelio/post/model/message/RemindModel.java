/*
 * Holds a list of NotificationRemind entries, returned as stored.
 */
package com.dordelio.post.model.message;

import java.util.List;

public class RemindModel {
    public List<NotificationRemind> notifications;

    public List<NotificationRemind> getNotifications() {
        return notifications;
    }
}
