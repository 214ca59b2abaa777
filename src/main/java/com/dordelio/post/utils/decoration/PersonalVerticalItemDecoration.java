/*
 * Sets RecyclerView item top offsets so the first two layout positions sit flush and every later
 * item gets a fixed gap above it, converted from dp to pixels once in the constructor.
 */
package com.dordelio.post.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.utils.ViewUtils;

/**
 * 竖向列表item间距，前两个item顶部不留间距
 */
public class PersonalVerticalItemDecoration extends RecyclerView.ItemDecoration{
    private int space;

    private boolean isTop=false;
    private boolean Tophas=true;

    public PersonalVerticalItemDecoration(Context mContext, int space) {
        this.space = ViewUtils.dpToPx(mContext,space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position, so the gap follows where the item is laid out, not its adapter
        // index.
        if (parent.getChildLayoutPosition(view)==1||parent.getChildLayoutPosition(view)==0){
            outRect.top = 0;
        }else {
            outRect.top = space;
        }

    }
}
