/*
 * Shows one Shares entry as a picture with a title and a description. The constructor binds the
 * three annotated views and keeps the item view's Context. bindData then fills those views, and it
 * can run again on the same holder to show another entry.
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
import com.dordelio.post.utils.glide.GlideLoader;

public class SpecialColumnImageHolder extends BaseViewHolder {

    @Bind(R.id.special_image_bg)
    ImageView specialImageBg;

    @Bind(R.id.special_image_text_title)
    TextView specialImageTextTitle;

    @Bind(R.id.special_image_text_dec)
    TextView specialImageTextDec;

    public Context mContext;

    public SpecialColumnImageHolder(View itemView) {
        super(itemView);
        // This has to run before bindData, because the annotated fields stay null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bindData(Shares model) {
        GlideLoader.load(mContext, specialImageBg, model.getCover_url());
        specialImageTextTitle.setText(model.getTitle());
        specialImageTextDec.setText(model.getDescription());
    }
}
