/*
 * Carries only a BaseRedirect, returned through its getter.
 */
package com.dordelio.post.model.message;

import com.dordelio.post.model.main.BaseRedirect;

public class PushModel {
    public BaseRedirect redirect;

    public BaseRedirect getRedirect() {
        return redirect;
    }
}
