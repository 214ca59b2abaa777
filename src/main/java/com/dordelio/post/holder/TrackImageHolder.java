/*
 * Shows one ReleasesModel whose nested model carries a list of images: a grid of those images, the
 * title, the poster's avatar and nickname, and the formatted creation time. The constructor binds
 * the views and keeps the Context. On each call, bindData builds a fresh HpTrackImageGridAdapter
 * over the image list and wires the user area to a JumpCenter jump for the poster's uid.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HpTrackImageGridAdapter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.track.ReleasesModel;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TrackImageHolder extends BaseViewHolder {
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;
    @Bind(R.id.image_title)
    TextView imageTitle;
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
    @Bind(R.id.hp_image_view)
    LinearLayout hpImageView;
    @Bind(R.id.user_view)
    LinearLayout userView;
    List<String> Images = new ArrayList<>();
    HpTrackImageGridAdapter hpTrackImageGridAdapter;
    private Context mContext;

    public TrackImageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bindData(final ReleasesModel model) {
        // With enabled, pressed and clickable all turned off, the grid shows no pressed state and
        // does not act on taps as itself.
        imgGrid.setEnabled(false);
        imgGrid.setPressed(false);
        imgGrid.setClickable(false);
        // The adapter is built anew on each bind, so the grid never shows the image list of a
        // previous release.
        hpTrackImageGridAdapter = new HpTrackImageGridAdapter(mContext, model.getModel().getImages());
        imgGrid.setAdapter(hpTrackImageGridAdapter);
        imageTitle.setText(model.getModel().getTitle());
        GlideLoader.load(mContext, publishImg, model.getUser().getAvatar_url());
        publishTime.setText(StringUtils.getTimeDateString(model.getCreated_at()));
        publishName.setText(model.getUser().getNickname());
        // The listener is replaced on each bind. It jumps with code 4 and the captured model's
        // user uid, and rapid repeat taps are ignored.
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    JumpCenter.jumepCenter(mContext, 4, model.getUser().getUid());
                }
            }
        });
    }
}
