/*
 * Declares a search result adapter over CommentsModel that inflates the comment item layout with
 * no initial data and leaves each row unfilled, since convert is empty.
 */
package com.dordelio.post.adapter.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.details.CommentsModel;

/**
 * 功能：全部搜索列表
 */
public class AllSearchListAdapter extends BaseQuickAdapter<CommentsModel,BaseViewHolder> {
    public AllSearchListAdapter() {
        super(R.layout.detail_comment_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsModel item) {

    }
}
