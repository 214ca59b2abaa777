package com.dordelio.post.utils.decoration;

import android.content.Context;

/**
 * Spacing of the theme and share grids; same rule as the home grids.
 */
public class ThemeItemDecoration extends HomePageItemDecoration {

    public ThemeItemDecoration(Context context, int space, int headerCount) {
        super(context, space, headerCount);
    }
}
