/*
 * Binds each IdenticalModel to a row of activity_img_dec_yet_po_item, loading its cover image
 * through GlideLoader and setting its title; BaseQuickAdapter calls convert once for every row it
 * binds.
 */
package com.dordelio.post.adapter.details.image;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.details.IdenticalModel;
import com.dordelio.post.utils.glide.GlideLoader;

/**
 * 图文详情 -- 尝鲜曲列表
 */
public class ImgDesYetPOListAdpter extends BaseQuickAdapter<IdenticalModel,BaseViewHolder>{

    public ImgDesYetPOListAdpter() {
        // Every row of this list inflates this one layout.
        super(R.layout.activity_img_dec_yet_po_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, IdenticalModel item) {

        GlideLoader.load(mContext, (ImageView)(holder.getView(R.id.yet_po_img)),item.getCover_url());

        holder.setText(R.id.yet_po_title,item.getTitle());

    }

}
