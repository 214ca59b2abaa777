package com.dordelio.post.view.swipebacklayout;

public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public SwipeBackLayout getSwipeBackLayout();

    /**
     * Switches the swipe-back gesture on or off for this activity.
     */
    public void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView and finish the activity
     */
    public void scrollToFinishActivity();

}
