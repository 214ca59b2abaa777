/*
 * Opening is done by scrolling the layout itself: the menu is laid out just past the content's
 * right edge, and scrollX runs from 0 (closed) to the menu's width (fully open). Interception
 * claims a gesture on ACTION_DOWN over the content of an open row, or on a move that passes the
 * touch slop horizontally. onTouchEvent then makes scrollX follow the finger. On release a
 * Scroller, stepped in computeScroll, settles open or closed at half the menu width. isOpen and
 * close let SwipeMenuRecyclerView shut other rows.
 */
package com.dordelio.post.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row whose first child is the content and second child a menu hidden on its right; dragging
 * the row to the left reveals the menu. A tap on the content of an open row closes it.
 */
public class SwipeItemLayout extends ViewGroup {
    private Scroller scroller;
    private int touchSlop;
    private float downX, downY;
    /**
     * scrollX at the press; a drag adds the finger's offset to it.
     */
    private int downScroll;
    private boolean dragging;
    /**
     * Set for a press on the visible content of an open row; the whole gesture is then consumed
     * and ends by closing.
     */
    private boolean closeOnUp;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth() {
        // Without a menu child the width is 0, so drags clamp to 0 and the row never opens.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public boolean isOpen() {
        // Any non-zero scroll counts as open, including partway through an animation.
        return getScrollX() != 0;
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Stops any running animation so the new one starts from the current scrollX.
        scroller.forceFinished(true);
        // A 200ms run by the difference: from scrollX 120 to 0 the delta is -120.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs during drawing, so posting an invalidate steps the animation each
        // frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu gets at most the row's width and exactly its height.
            menu.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        if (getChildCount() > 1) {
            // Placed to the right of the row's bounds, the menu shows only while scrollX is above
            // 0.
            getChildAt(1).layout(width, 0, width + menuWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                scroller.forceFinished(true);
                // Event x is within the row's visible bounds, where the content ends at width
                // minus scrollX: with width 1080 and scrollX 200, a press below 880 hits content,
                // while a press on the menu passes on to its buttons.
                closeOnUp = isOpen() && ev.getX() < getWidth() - getScrollX();
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Needs movement past the slop and more sideways than vertical, so vertical drags stay
        // with the list.
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Keeps the parent list from taking the gesture once the row is dragging.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the press and this layout got the DOWN itself.
                if (!dragging && startDrag(ev)) {
                    // The press becomes a drag: no click for it.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // With downScroll 0 and the finger 150px to the left, x is 150, then clamped
                    // to between 0 and the menu width.
                    int x = (int) (downScroll - (ev.getX() - downX));
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging || closeOnUp) {
                    // With a 240px menu, releasing at scrollX 130 (over 120) opens fully; a
                    // closeOnUp gesture always goes to 0.
                    smoothTo(!closeOnUp && getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    dragging = false;
                    closeOnUp = false;
                    return true;
                }
                break;
        }
        // While closing on up, moves are swallowed so the content gets no press or click.
        if (closeOnUp) {
            return true;
        }
        super.onTouchEvent(ev);
        return true;
    }
}
