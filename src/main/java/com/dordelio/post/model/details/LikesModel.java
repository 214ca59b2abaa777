/*
 * Serializable holder of one avatar URL, read through its getter.
 */
package com.dordelio.post.model.details;

public class LikesModel implements java.io.Serializable {
    public String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }
}
