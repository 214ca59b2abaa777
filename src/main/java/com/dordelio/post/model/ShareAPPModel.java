/*
 * Wraps the share details of a response in a single share field.
 */
package com.dordelio.post.model;

public class ShareAPPModel {

    public ShareInfo share;

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }
}
