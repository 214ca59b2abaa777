package com.dordelio.post.adapter.details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.holder.DetailCommentHolder;
import com.dordelio.post.model.details.CommentsModel;

/**
 * Comment list of the detail screens; each row is a DetailCommentHolder.
 */
public class GoodsDetailsAdpter extends BaseQuickAdapter<CommentsModel, BaseViewHolder> {

    public GoodsDetailsAdpter() {
        super(R.layout.detail_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsModel item) {
        ((DetailCommentHolder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new DetailCommentHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }
}
