package com.dordelio.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * The progress overlay of the personal/detail tabs: same states as MyProgressLayout, with the error
 * state near the top, as these tabs sit under a collapsing header.
 */
public class MyPersonalProgressLayout extends MyProgressLayout {

    public MyPersonalProgressLayout(Context context) {
        this(context, null);
    }

    public MyPersonalProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams lp = (LayoutParams) errorView.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        errorView.setLayoutParams(lp);
    }
}
