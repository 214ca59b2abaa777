/*
 * Carries a single del flag, which is false until setDel is called.
 */
package com.dordelio.post.model.evenbus;

public class OperationModel {
    public boolean del;

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
