/*
 * Serializable pair of boolean flags, allow_push and is_call, both false until set.
 */
package com.dordelio.post.model.mine;

import java.io.Serializable;

public class PushStateModel implements Serializable {
    public boolean allow_push;
    public boolean is_call;

    public boolean isAllow_push() {
        return allow_push;
    }

    public void setAllow_push(boolean allow_push) {
        this.allow_push = allow_push;
    }

    /**
     * Named is_call() rather than isIs_call(), so it does not follow the getter pattern that
     * setIs_call follows.
     */
    public boolean is_call() {
        return is_call;
    }

    public void setIs_call(boolean is_call) {
        this.is_call = is_call;
    }
}
