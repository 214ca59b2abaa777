/*
 * Serializable comment record with text, time, like count, flags, its User and an optional parent
 * of the same type. equals and hashCode both work from the id string, so two loaded copies of one
 * comment are equal in sets and lists.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;

public class CommentsModel implements Serializable {
    public String id;
    public String content;
    public String created_at;
    public long like_count;
    public boolean is_like;
    public boolean is_po;
    public boolean is_self;
    public User user;
    /**
     * parent is a non-transient Serializable field, so serializing one comment also writes its
     * whole chain of parents.
     */
    public CommentsModel parent;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean is_po() {
        return is_po;
    }

    public boolean is_self() {
        return is_self;
    }

    public User getUser() {
        return user;
    }

    public CommentsModel getParent() {
        return parent;
    }

    /**
     * A reloaded page gives new objects for the same comments, so comments are matched by id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null id matches nothing but the same object: for example, two separate comments that
        // both have id null are not equal.
        return o instanceof CommentsModel && id != null && id.equals(((CommentsModel) o).id);
    }

    @Override
    public int hashCode() {
        // With a null id the hash falls back to identity, which keeps it consistent with equals
        // matching such an object only to itself.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
