/*
 * RecyclerView calls getItemOffsets once per child, and this only sets the left or right inset. So
 * n items get n+1 equal gaps, counting both outer edges.
 */
package com.dordelio.post.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.utils.ViewUtils;

/**
 * Horizontal list: space before the first item and after every item.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HorizontalItemDecoration(Context context, int space) {
        // space arrives in dp and is converted to px once here.
        this.space = ViewUtils.dpToPx(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
        outRect.right = space;
    }
}
