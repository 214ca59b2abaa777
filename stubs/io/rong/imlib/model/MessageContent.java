// Stand-in for RongCloud IMLib's MessageContent (no RongCloud service here): base of the message contents, with the extra text.
package io.rong.imlib.model;

public abstract class MessageContent {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
