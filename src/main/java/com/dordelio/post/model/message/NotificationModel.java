/*
 * Wraps a list of Notifications, each with an int type, title, content, icon, cover address,
 * creation time as text and a BaseRedirect target.
 */
package com.dordelio.post.model.message;

import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class NotificationModel {
    public List<Notifications> notifications;

    public List<Notifications> getNotifications() {
        return notifications;
    }

    /**
     * Notifications is a non-static inner class bound to an enclosing NotificationModel instance.
     */
    public class Notifications {
        /**
         * type is a bare int with no named constants here, and an unset value reads as 0.
         */
        public int type;
        public String title;
        public String content;
        public String icon;
        public String cover_url;
        public String created_at;
        public BaseRedirect redirect;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }
}
