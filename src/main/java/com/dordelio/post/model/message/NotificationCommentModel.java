/*
 * Wraps a list of NotificationComment entries, each linking a model_type and model_id to a
 * CommentsModel and a BaseRedirect.
 */
package com.dordelio.post.model.message;

import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class NotificationCommentModel {
    public List<NotificationComment> notifications;

    public List<NotificationComment> getNotifications() {
        return notifications;
    }

    /**
     * NotificationComment is a non-static inner class, so constructing one with new requires an
     * enclosing NotificationCommentModel instance.
     */
    public class NotificationComment {
        /**
         * model_type is free text rather than an enum, and no value is checked here.
         */
        public String model_type;
        public String model_id;
        public CommentsModel comment;
        public BaseRedirect redirect;

        public String getModel_type() {
            return model_type;
        }

        public String getModel_id() {
            return model_id;
        }

        public CommentsModel getComment() {
            return comment;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }
}
