/*
 * Holds three boolean flags named like the counts in PushMessageNumModel, each with a getter and
 * setter.
 */
package com.dordelio.post.model.evenbus;

public class UmPushModel {
    /**
     * Unlike PushMessageNumModel, there is no -99 starting value here, so an unset flag simply
     * reads as false.
     */
    public boolean comment_no_read;
    public boolean system_no_read;
    public boolean remind_no_read;

    public boolean isComment_no_read() {
        return comment_no_read;
    }

    public void setComment_no_read(boolean comment_no_read) {
        this.comment_no_read = comment_no_read;
    }

    public boolean isSystem_no_read() {
        return system_no_read;
    }

    public void setSystem_no_read(boolean system_no_read) {
        this.system_no_read = system_no_read;
    }

    public boolean isRemind_no_read() {
        return remind_no_read;
    }

    public void setRemind_no_read(boolean remind_no_read) {
        this.remind_no_read = remind_no_read;
    }
}
