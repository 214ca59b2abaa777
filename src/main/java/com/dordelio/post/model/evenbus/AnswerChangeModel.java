/*
 * Carries a single change flag, which is false until setChange is called.
 */
package com.dordelio.post.model.evenbus;

public class AnswerChangeModel {
    public boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
