/*
 * Shows a strip of Rememberations.Date entries. Each row inflates hpfind_frist_remember_img, and
 * convert only loads the entry's cover URL into that row's image through GlideLoader.
 */
package com.dordelio.post.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Rememberations;
import com.dordelio.post.utils.glide.GlideLoader;

public class FindRecommendAdpter extends BaseQuickAdapter<Rememberations.Date, BaseViewHolder> {

    public FindRecommendAdpter() {
        super(R.layout.hpfind_frist_remember_img);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Rememberations.Date item) {
        GlideLoader.load(mContext, ((ImageView)baseViewHolder.getView(R.id.remember_img)), item.getCover_url());
    }
}
