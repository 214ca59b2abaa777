/*
 * Fills a list row for one video release. The constructor binds the row's views and keeps the
 * row's context, and bindData copies the release's cover, title, play length, publish time and
 * author onto those views and makes the author area open the author's page. Each bindData call
 * overwrites the shown values and replaces the author click listener.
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
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

public class TrackVideoHolder extends BaseViewHolder {


    @Bind(R.id.home_video_bg)
    ImageView homeVideoBg;
    @Bind(R.id.find_tv_num)
    TextView findTvNum;
    @Bind(R.id.home_video_ic_bg)
    IconFontTextview homeVideoIcBg;
    @Bind(R.id.home_video_ic)
    IconFontTextview homeVideoIc;
    @Bind(R.id.video_title)
    TextView videoTitle;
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
    @Bind(R.id.user_view)
    LinearLayout userView;
    @Bind(R.id.hp_video_view)
    LinearLayout hpVideoView;

    private Context mContext;

    public TrackVideoHolder(View itemView) {
        super(itemView);
        // This must run before bindData because it is what assigns the @Bind fields; the context
        // comes from the row view, so image loads and navigation use that view's context.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bindData(final ReleasesModel model) {
        GlideLoader.load(mContext, homeVideoBg, model.getModel().getCover_url());
        videoTitle.setText(model.getModel().getTitle());
        GlideLoader.load(mContext, publishImg, model.getUser().getAvatar_url());

        publishTime.setText(StringUtils.getTimeDateString(model.getCreated_at()));
        publishName.setText(model.getUser().getNickname());
        // played_sec goes through StringUtils.formatTime, so the count view shows a formatted
        // duration rather than raw seconds.
        findTvNum.setText(StringUtils.formatTime(model.getModel().getPlayed_sec()));
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick filters repeated taps, so one burst of clicks opens the
                // author's page once; the uid is read from the model captured when bindData ran.
                if (!CommonUtils.isFastDoubleClick()) {
                    JumpCenter.jumepCenter(mContext, 4, model.getUser().getUid());
                }
            }
        });
    }
}
