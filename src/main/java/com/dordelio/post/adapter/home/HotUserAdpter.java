package com.dordelio.post.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.holder.HotUserholder;
import com.dordelio.post.model.main.ResponseUserForUserRelation;

/**
 * User list (hot users, fans, followed users); each row is a HotUserholder.
 */
public class HotUserAdpter extends BaseQuickAdapter<ResponseUserForUserRelation.UserRelation, BaseViewHolder> {
    private Activity activity;

    public HotUserAdpter(Activity activity) {
        super(R.layout.hot_user_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseUserForUserRelation.UserRelation item) {
        ((HotUserholder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new HotUserholder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false), activity);
    }
}
