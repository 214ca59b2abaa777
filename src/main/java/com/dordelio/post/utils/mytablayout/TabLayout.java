package com.dordelio.post.utils.mytablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip (XML view) over a ViewPager; the design library's TabLayout does the work
 * (setupWithViewPager, getTabCount, getTabAt and its Tab).
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
