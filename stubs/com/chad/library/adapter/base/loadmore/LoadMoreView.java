// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the list's paging footer. A subclass names its
// layout and the ids of its loading, failed and end views; the footer shows the one for the current status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        status = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** The view that, clicked, retries a failed page. */
    public View getFailView(BaseViewHolder holder) {
        return getLoadFailViewId() == 0 ? null : holder.getView(getLoadFailViewId());
    }

    public void convert(BaseViewHolder holder) {
        boolean loading = status == STATUS_DEFAULT || status == STATUS_LOADING;
        show(holder, getLoadingViewId(), loading);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        View view = id == 0 ? null : holder.getView(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
