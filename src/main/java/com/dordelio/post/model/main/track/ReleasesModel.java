/*
 * Describes one release in a tracking feed: numeric type, creation time as text, the posting User
 * and a ReleaseContent holding title, cover, price, played_sec, an image list and a redirect.
 */
package com.dordelio.post.model.main.track;

import com.dordelio.post.model.details.User;
import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class ReleasesModel {
    public int type;
    /**
     * created_at is kept as raw text, so any date comparison needs parsing first.
     */
    public String created_at;
    public User user;
    public ReleaseContent model;

    public int getType() {
        return type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUser() {
        return user;
    }

    public ReleaseContent getModel() {
        return model;
    }

    /**
     * ReleaseContent is a non-static inner class, so each instance is tied to an enclosing
     * ReleasesModel.
     */
    public class ReleaseContent {
        public String title;
        public String cover_url;
        /**
         * price is a String, so summing or comparing prices needs parsing.
         */
        public String price;
        public int played_sec;
        public List<String> images;
        public BaseRedirect redirect;

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getPrice() {
            return price;
        }

        public int getPlayed_sec() {
            return played_sec;
        }

        public List<String> getImages() {
            return images;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }
}
