/*
 * Describes one reminder: int type, title, content, cover, creation time, redirect and the User
 * involved. Every field except type has a getter; type is reachable only through its public field.
 */
package com.dordelio.post.model.message;

import com.dordelio.post.model.details.User;
import com.dordelio.post.model.main.BaseRedirect;

public class NotificationRemind {
    public int type;
    public String title;
    public String content;
    public String cover_url;
    public String created_at;
    public BaseRedirect redirect;
    public User user;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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

    public User getUser() {
        return user;
    }
}
