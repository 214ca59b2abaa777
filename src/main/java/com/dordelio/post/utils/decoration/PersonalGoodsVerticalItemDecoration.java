/*
 * Adds a top inset to each child after position 0, so gaps fall only between items, not above the
 * first or below the last.
 */
package com.dordelio.post.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.utils.ViewUtils;

/**
 * Vertical list: space above every item but the first.
 */
public class PersonalGoodsVerticalItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public PersonalGoodsVerticalItemDecoration(Context context, int space) {
        // space arrives in dp and is stored in px.
        this.space = ViewUtils.dpToPx(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
