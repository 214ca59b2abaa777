/*
 * Fills a share detail screen from a HomePageDecModel: tags, content, divider line, title, view
 * count, follow control, location, publisher and creation time. initView must be called with the
 * screen's widgets before ChangeUi, because ChangeUi writes only into the fields that initView
 * stores. ChangeUi returns early when the model has no share or after onDestroy cleared the
 * context.
 */
package com.dordelio.post.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.model.LableField;
import com.dordelio.post.model.details.HomePageDecModel;
import com.dordelio.post.model.details.HomePageShareModel;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

public class VideoDetailsPresenter {

    /**
     * Used for clickable links in the content text and for the follow-button state.
     */
    private BaseUtil baseUtil;
    RoundImageView publishImg;
    TextView publishName;
    TextView titleTv;
    TextView contentTv;
    LinearLayout trackView;
    IconFontTextview videoTrackIc;
    TextView videoTrackText;
    TextView addressTv;
    TextView detailsTimeTv;
    TextView detailsLookNumTv;
    TextView detailsTabView;
    TextView contentLine;
    public Context mContext = null;

    /**
     * An Activity is required here, though it is kept as a plain Context and given to BaseUtil.
     */
    public VideoDetailsPresenter(Activity mContext) {
        this.mContext = mContext;
        baseUtil = new BaseUtil(mContext);
    }

    /**
     * Every widget passed here is written by ChangeUi without a null check, so each must be
     * non-null.
     */
    public void initView(TextView detailsTabView,
                         TextView titleTv, TextView detailsLookNumTv,
                         LinearLayout trackView, IconFontTextview videoTrackIc, TextView videoTrackText,
                         TextView addressTv, TextView contentTv, TextView publishName,
                         RoundImageView publishImg, TextView detailsTimeTv, TextView contentLine) {
        this.detailsTabView = detailsTabView;
        this.titleTv = titleTv;
        this.detailsLookNumTv = detailsLookNumTv;
        this.trackView = trackView;
        this.videoTrackIc = videoTrackIc;
        this.videoTrackText = videoTrackText;
        this.addressTv = addressTv;
        this.contentTv = contentTv;
        this.publishName = publishName;
        this.publishImg = publishImg;
        this.detailsTimeTv = detailsTimeTv;
        this.contentLine = contentLine;
    }

    public void onDestroy() {
        mContext = null;
    }


    /**
     * homePageDecModel itself must be non-null, since getShare is called on it before any check.
     */
    public void ChangeUi(HomePageDecModel homePageDecModel) {
        HomePageShareModel decModel = homePageDecModel.getShare();
        if (decModel == null || mContext == null) return;
        //若有内容则显示
        String str = "";
        if (decModel.getTags() != null && decModel.getTags().size() > 0) {
            detailsTabView.setVisibility(View.VISIBLE);
            // Each tag is put in front of the text built so far, so the tags show in reverse
            // order. Tags A then B give "#A  " and then "#B  #A  ".
            for (LableField model : decModel.getTags()) {
                str = "#" + model.getName() + "  " + str;
            }
            detailsTabView.setText(str);
        } else {
            detailsTabView.setVisibility(View.GONE);
            // The text is cleared so the divider check below reads these views as empty.
            detailsTabView.setText("");
        }
        //设置Content内容属性
        if (!StringUtils.isEmpty(decModel.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(decModel.getContent());
            baseUtil.cliclURL(contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
            contentTv.setText("");
        }

        //设置线
        if (StringUtils.isEmpty(detailsTabView.getText() + "") && StringUtils.isEmpty(contentTv.getText() + "")) {
            contentLine.setVisibility(View.GONE);
        } else {
            contentLine.setVisibility(View.VISIBLE);
        }
        //设置标题
        if (StringUtils.isEmpty(decModel.getTitle())) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);

            titleTv.setText(decModel.getTitle());
        }

        //设置观看次数
        detailsLookNumTv.setText(StringUtils.getNumFormat(decModel.getView_count()) + "人看过");

        //设置关注状态
        if (decModel.is_self()) {
            //自己不显示
            trackView.setVisibility(View.GONE);
        } else {
            trackView.setVisibility(View.VISIBLE);
            // The follow icon, text and container are updated from the share's follow_status.
            baseUtil.setTrackState(videoTrackIc, decModel.getFollow_status(), videoTrackText, trackView);
        }

        //设置地址
        if (StringUtils.isEmpty(decModel.getProvince_name()) && StringUtils.isEmpty(decModel.getCity_name())) {
            addressTv.setText("未知");
        } else {
            // Equal names or a missing city show the province alone, so province X with city X
            // shows "X"; otherwise the text is "province city".
            if (StringUtils.isEmpty(decModel.getCity_name()) || decModel.getCity_name().equals(decModel.getProvince_name())) {
                addressTv.setText(decModel.getProvince_name());
            } else {
                addressTv.setText(decModel.getProvince_name() + " " + decModel.getCity_name());
            }
        }
        // If the share has no user, the name and avatar keep whatever they showed before this
        // call.
        if (decModel.getUser() != null) {
            publishName.setText(decModel.getUser().getNickname());
            GlideLoader.load(mContext, publishImg, decModel.getUser().getAvatar_url());
        }
        // created_at goes through getTimeDateString, so the format used depends on that helper.
        detailsTimeTv.setText(StringUtils.getTimeDateString(decModel.getCreated_at()));
    }

}
