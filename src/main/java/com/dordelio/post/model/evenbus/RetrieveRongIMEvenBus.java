/*
 * Carries a refreshIm flag with a setter but no getter, so it is read through the public field.
 */
package com.dordelio.post.model.evenbus;

public class RetrieveRongIMEvenBus {
    public boolean refreshIm;

    public void setRefreshIm(boolean refreshIm) {
        this.refreshIm = refreshIm;
    }
}
