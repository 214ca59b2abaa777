/*
 * Fills a four-view card from one Shares entry. The constructor binds the annotated views and
 * keeps the item view's Context. bindData loads the cover URL into the image through GlideLoader
 * and writes the title and description text, so it can run again whenever the holder is reused.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Shares;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.glide.GlideLoader;

public class SpecialColumnVideoHolder extends BaseViewHolder {

    @Bind(R.id.special_video_img_bg)
    ImageView specialVideoImgBg;

    @Bind(R.id.core_video_ic_bg)
    IconFontTextview coreVideoIcBg;

    @Bind(R.id.special_video_title)
    TextView specialVideoTitle;

    @Bind(R.id.special_video_dec)
    TextView specialVideoDec;

    public Context mContext;

    public SpecialColumnVideoHolder(View itemView) {
        super(itemView);
        // This must come before bindData, because the fields are null until ButterKnife.bind
        // assigns them.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bindData(Shares model) {
        GlideLoader.load(mContext, specialVideoImgBg, model.getCover_url());
        specialVideoTitle.setText(model.getTitle());
        specialVideoDec.setText(model.getDescription());
    }
}
