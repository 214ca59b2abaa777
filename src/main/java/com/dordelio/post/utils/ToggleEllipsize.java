package com.dordelio.post.utils;

import android.content.Context;

/**
 * Expand/collapse helper for long answer texts. QuestionsDetailsAdpter creates one per row and
 * calls nothing else on it.
 */
public class ToggleEllipsize {

    private Context mContext;

    public ToggleEllipsize(Context context) {
        this.mContext = context;
    }
}
