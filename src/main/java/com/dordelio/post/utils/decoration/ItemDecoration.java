/*
 * Sets horizontal insets from each child's adapter position. The first child gets edge on its left
 * and every other child gets itemSpace on its left. The last child also gets edge on its right.
 */
package com.dordelio.post.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.utils.ViewUtils;

/**
 * Horizontal list: itemSpace between neighbouring items, edge before the first and after the
 * last.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;
    private int edge;

    public ItemDecoration(Context context, int itemSpace, int edge) {
        this.itemSpace = ViewUtils.dpToPx(context, itemSpace);
        this.edge = ViewUtils.dpToPx(context, edge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : itemSpace;
        // The last item is found from the count in state. With a single item, that item gets edge
        // on both sides.
        if (position == state.getItemCount() - 1) {
            outRect.right = edge;
        }
    }
}
