/*
 * Adds no behavior to RelativeLayout. Its two constructors pass through, so it can be made in code
 * or inflated from XML.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Header row of the ShowTime list.
 */
public class MyRelatveLayout extends RelativeLayout {

    public MyRelatveLayout(Context context) {
        super(context);
    }

    public MyRelatveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
