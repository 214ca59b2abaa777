package com.dordelio.post.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.utils.ViewUtils;

/**
 * Equal spacing between the cells of a GridLayoutManager list. With includeEdge the outer left
 * and right edges and the space above each cell get it too; without, each cell gets it below.
 * Full-width items (header, load-more footer) get none.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(Context context, int spacing, boolean includeEdge) {
        this.spacing = ViewUtils.dpToPx(context, spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() == spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.bottom = spacing;
        }
    }
}
