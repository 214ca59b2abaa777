/*
 * Holds four int counts, each with a getter and setter, so a sender can set only the counts it
 * has.
 */
package com.dordelio.post.model.evenbus;

/** Unread counts; -99 (also when unset) leaves that count unchanged, so an empty event only redraws. */
public class PushMessageNumModel {
    /**
     * A new instance with no setter calls has all four counts at -99. For example, calling
     * setComment_no_read(3) alone gives 3, -99, -99, -99.
     */
    public int comment_no_read = -99;
    public int system_no_read = -99;
    public int remind_no_read = -99;
    /**
     * rongcloud_num uses the same -99 starting value as the three no_read counts.
     */
    public int rongcloud_num = -99;

    public int getComment_no_read() {
        return comment_no_read;
    }

    public void setComment_no_read(int comment_no_read) {
        this.comment_no_read = comment_no_read;
    }

    public int getSystem_no_read() {
        return system_no_read;
    }

    public void setSystem_no_read(int system_no_read) {
        this.system_no_read = system_no_read;
    }

    public int getRemind_no_read() {
        return remind_no_read;
    }

    public void setRemind_no_read(int remind_no_read) {
        this.remind_no_read = remind_no_read;
    }

    public int getRongcloud_num() {
        return rongcloud_num;
    }

    public void setRongcloud_num(int rongcloud_num) {
        this.rongcloud_num = rongcloud_num;
    }
}
