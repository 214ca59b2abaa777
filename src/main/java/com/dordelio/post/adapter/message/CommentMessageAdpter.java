package com.dordelio.post.adapter.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.holder.CommentMessageHolder;
import com.dordelio.post.model.message.NotificationCommentModel;

/**
 * Comment notifications; each row is a CommentMessageHolder.
 */
public class CommentMessageAdpter extends BaseQuickAdapter<NotificationCommentModel.NotificationComment, BaseViewHolder> {

    public CommentMessageAdpter() {
        super(R.layout.detail_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationCommentModel.NotificationComment item) {
        ((CommentMessageHolder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new CommentMessageHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }
}
