/*
 * Binds home-page category Menu entries into home_page_classify_item cells: convert sets each
 * entry's name and loads its cover image through GlideLoader.
 */
package com.dordelio.post.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Menu;
import com.dordelio.post.utils.glide.GlideLoader;

/**
 * 首页商品分类adpter
 */
public class HomePageClassifyAdpter extends BaseQuickAdapter<Menu,BaseViewHolder>{

    public HomePageClassifyAdpter() {
        super(R.layout.home_page_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Menu item) {
        // Both the text and the image are set on every bind, so reused cells always show the
        // current entry.
        holder.setText(R.id.home_page_classify_text, item.getName());
        GlideLoader.load(mContext, ((ImageView)holder.getView(R.id.home_page_classify_img)), item.getCover_url());
    }
}
