/*
 * Shows one ReleasesModel whose nested model is a goods item: its cover, title and price, along
 * with the publishing user's avatar and nickname and the formatted creation time. The constructor
 * binds the views and keeps the Context. bindData fills the views and makes the user area open a
 * JumpCenter destination for that user's uid.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.track.ReleasesModel;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

public class TrackGoodsHolder extends BaseViewHolder {

    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_title)
    TextView goodsTitle;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.publish_time)
    TextView publishTime;
    @Bind(R.id.publish_type)
    TextView publishType;
    @Bind(R.id.right_view)
    LinearLayout rightView;
    @Bind(R.id.publish_img)
    RoundImageView publishImg;
    @Bind(R.id.publish_name)
    TextView publishName;
    @Bind(R.id.hp_good_view)
    LinearLayout hpGoodView;
    @Bind(R.id.user_view)
    LinearLayout userView;
    private Context mContext;

    public TrackGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bindData(final ReleasesModel model) {
        GlideLoader.load(mContext, goodsImg, model.getModel().getCover_url());
        GlideLoader.load(mContext, publishImg, model.getUser().getAvatar_url());
        goodsTitle.setText(model.getModel().getTitle());
        goodsPrice.setText(model.getModel().getPrice());
        publishTime.setText(StringUtils.getTimeDateString(model.getCreated_at()));
        publishName.setText(model.getUser().getNickname());
        // A new listener replaces the old one on each bind, so the final model it captures matches
        // the row being shown.
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click guard drops a second tap in quick succession, so only one
                // jump starts. The jump uses code 4 with the user's uid.
                if (!CommonUtils.isFastDoubleClick()) {
                    JumpCenter.jumepCenter(mContext, 4, model.getUser().getUid());
                }
            }
        });
    }
}
