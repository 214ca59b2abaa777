/*
 * Recommend-page list adapter that takes its row layout and initial FindItem list from the caller;
 * convert binds nothing, so rows show the layout as inflated.
 */
package com.dordelio.post.adapter.home;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.model.main.find.FindItem;

import java.util.List;

/**
 * 推荐页
 */
public class FindSelectedAdpter extends BaseQuickAdapter<FindItem,BaseViewHolder>{

    public FindSelectedAdpter(@LayoutRes int layoutResId, @Nullable List<FindItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindItem item) {

    }
}
