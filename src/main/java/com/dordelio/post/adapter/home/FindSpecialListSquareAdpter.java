/*
 * Binds album share items into the square find_special_list_square_item rows: convert toggles the
 * video badge background on the share type, sets the title and loads the cover image.
 */
package com.dordelio.post.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Shares;
import com.dordelio.post.utils.glide.GlideLoader;

/**
 * 推荐页的专辑简历
 */
public class FindSpecialListSquareAdpter extends BaseQuickAdapter<Shares,BaseViewHolder>{

    public FindSpecialListSquareAdpter() {
        super(R.layout.find_special_list_square_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Shares item) {
        // Only type 1 hides bottom_video_ic_bg; any other type shows it, and setting it both ways
        // keeps recycled rows correct.
        if (item.getType() == 1){
            holder.getView(R.id.bottom_video_ic_bg).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.bottom_video_ic_bg).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.find_special_text, item.getTitle());
        GlideLoader.load(mContext, ((ImageView)holder.getView(R.id.find_special_img)), item.getCover_url());
    }
}
