/*
 * Holds one selectable entry: an int id, a name, a SHARE_MEDIA value from the Umeng social
 * library, an int svg and an isred flag. Each is a public field with a plain getter and setter, so
 * it can be changed either way.
 */
package com.dordelio.post.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class BottomSelectModel {
    public int id;
    public String name;
    /**
     * shareType is a reference field, so it is null until setShareType is called, while id and svg
     * default to 0 and isred to false.
     */
    public SHARE_MEDIA shareType;
    public int svg;
    public boolean isred;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SHARE_MEDIA getShareType() {
        return shareType;
    }

    public void setShareType(SHARE_MEDIA shareType) {
        this.shareType = shareType;
    }

    public int getSvg() {
        return svg;
    }

    public void setSvg(int svg) {
        this.svg = svg;
    }

    /**
     * The getter is named isred(), the same as the field; Java allows this because fields and
     * methods live in separate namespaces.
     */
    public boolean isred() {
        return isred;
    }

    public void setIsred(boolean isred) {
        this.isred = isred;
    }
}
