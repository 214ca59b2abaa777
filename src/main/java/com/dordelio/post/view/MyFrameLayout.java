/*
 * Gives every touch to a GestureDetector before normal dispatch. The callback fires with null when
 * a fling moves left more than MIN_DISTANCE, is faster horizontally than MIN_VELOCITY, and covers
 * more ground sideways than vertically.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dordelio.post.common.MyInterface;

/**
 * Frame of the short-video page: a swipe from right to left over it calls the callback (the page
 * then opens the author's profile). Touches still reach the children.
 */
public class MyFrameLayout extends FrameLayout {
    /**
     * Raw pixels, not dp, so the swipe needed is physically shorter on denser screens.
     */
    private static final int MIN_DISTANCE = 100;
    /**
     * Pixels per second, as GestureDetector reports fling velocity.
     */
    private static final int MIN_VELOCITY = 10;
    private MyInterface.NetWorkInterfaceS callback;
    private GestureDetector gestureDetector;

    public MyFrameLayout(Context context) {
        this(context, null);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) return false;
                float dx = e1.getX() - e2.getX();
                // dx is positive for a leftward swipe. Example: x going from 400 to 250 with 40 px
                // of vertical drift gives dx 150, which is over 100 and over 40, so it fires.
                if (dx > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY && dx > Math.abs(e2.getY() - e1.getY())) {
                    if (callback != null) callback.Success(null);
                    return true;
                }
                return false;
            }
        });
    }

    public void setCallback(MyInterface.NetWorkInterfaceS callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored, so a detected fling never consumes the event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
