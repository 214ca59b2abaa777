package com.dordelio.post.utils;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dordelio.post.R;

/**
 * Footer of the paged lists: loading, load failed (tap to retry) and no more items, all in
 * layout view_load_more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    public CustomLoadMoreView() {
    }

    /**
     * style 0 (most lists) and 1 (comment lists) look the same.
     */
    public CustomLoadMoreView(int style) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
