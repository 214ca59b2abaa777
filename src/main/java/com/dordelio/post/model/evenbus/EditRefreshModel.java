/*
 * Carries a single refresh flag, which is false until setRefresh is called.
 */
package com.dordelio.post.model.evenbus;

public class EditRefreshModel {
    public boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
