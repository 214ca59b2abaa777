package com.dordelio.post.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.utils.ViewUtils;

/**
 * Space between the cells of a grid list (none at the outer edges) and below each cell. The first
 * headerCount positions and full-width items (load-more footer) get none.
 */
public class HomePageItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int headerCount;

    public HomePageItemDecoration(Context context, int space, int headerCount) {
        this.space = ViewUtils.dpToPx(context, space);
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || parent.getChildAdapterPosition(view) < headerCount) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() == spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
