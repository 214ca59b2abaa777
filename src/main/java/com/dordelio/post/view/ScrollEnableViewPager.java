/*
 * Adds no behavior to ViewPager. Both constructors only pass through, so swiping and paging work
 * as in a plain ViewPager.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the full-screen ShowTime page.
 */
public class ScrollEnableViewPager extends ViewPager {

    public ScrollEnableViewPager(Context context) {
        super(context);
    }

    public ScrollEnableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
