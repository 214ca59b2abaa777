/*
 * RecyclerView decoration that adds a fixed vertical gap, given in dp and converted to pixels once
 * in the constructor.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

	private int space;
	private boolean isTop;// 上下间距，true每个都是top间距（第一个看Tophas），false每个都是bottom
	private boolean Tophas;
	
	public VerticalItemDecoration(Context mContext,int space){
		// The two-argument form puts the gap below every item.
		this.space = ViewUtils.dpToPx(mContext, space);
		isTop=false;
		Tophas=true;
	}
	
    public VerticalItemDecoration(Context context, int space,
			boolean isTop,boolean Tophas) {
    	this.space = ViewUtils.dpToPx(context, space);
		this.isTop =isTop;
		this.Tophas=Tophas;
	}

	@Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// In top mode every item gets the gap above it, except the first, which gets it only when
		// Tophas is true. Bottom mode gives every item the gap below, and there Tophas has no
		// effect.
		if(isTop){
			if(parent.getChildLayoutPosition(view)==0){
				if (Tophas) {// 需要top
					outRect.top = space;
				}
			}else {
				outRect.top = space;
			}
		}else {
			if (parent.getChildLayoutPosition(view)==0) {
				outRect.bottom= space;
			}else {
				outRect.bottom=space;
			}
		}
    }

}
