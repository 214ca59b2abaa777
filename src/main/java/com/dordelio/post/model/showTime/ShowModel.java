package com.dordelio.post.model.showTime;

import com.dordelio.post.model.details.User;

import java.io.Serializable;

public class ShowModel implements Serializable {
    public String preview;
    public long view_count;
    public User user;

    public String getPreview() {
        return preview;
    }

    public long getView_count() {
        return view_count;
    }

    public User getUser() {
        return user;
    }
}
