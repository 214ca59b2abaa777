// Stand-in for BaseRecyclerViewAdapterHelper 2.x's default paging footer, built in code (three centred texts).
package com.chad.library.adapter.base.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        int h = (int) (40 * parent.getResources().getDisplayMetrics().density);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        add(frame, loadingId, "正在加载...");
        add(frame, failId, "加载失败，请点我重试");
        add(frame, endId, "没有更多数据");
        return frame;
    }

    private static void add(FrameLayout frame, int id, String text) {
        TextView tv = new TextView(frame.getContext());
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        frame.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getLayoutId() { return 0; }

    @Override
    protected int getLoadingViewId() { return loadingId; }

    @Override
    protected int getLoadFailViewId() { return failId; }

    @Override
    protected int getLoadEndViewId() { return endId; }
}
