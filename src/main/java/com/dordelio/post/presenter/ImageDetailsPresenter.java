/*
 * Fills a post detail screen from a HomePageDecModel: tags, content, title, view count, follow
 * controls, location, author, time, and a swipeable image pager with a "current/total" counter.
 * initView must run before ChangeUi, because ChangeUi writes straight into the views it stores.
 * After onDestroy clears the context, ChangeUi does nothing. initViewPager inflates one page view
 * per image URL and serves them through the inner ViewPagerAdapter. A page listener keeps the
 * selected index in the position field, and tapping an image opens ShowBigPictrue with all URLs at
 * that index.
 */
package com.dordelio.post.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.details.HomePageDecModel;
import com.dordelio.post.model.details.HomePageShareModel;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.HackyViewPager;
import com.dordelio.post.view.ScaleView.ShowBigPictrue;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsPresenter {


    /**
     * These view references are null until initView assigns them; ChangeUi and initViewPager use
     * them without checking.
     */
    TextView detailsTabView, titleTv,detailsLookNumTv,videoTrackText, addressTv, contentTv, publishName,detailsTimeTv,numberText,publishTitleName,contentLine;
    IconFontTextview videoTrackIc;
    LinearLayout trackView;
    public Context mContext = null;
    RoundImageView publishImg,publishTitleImg;
    FrameLayout transferImageView;
    HackyViewPager transferImage;
    BaseUtil baseUtil;

    /**
     * allListView holds the prebuilt page views the adapter hands out; Imguirstr is the URL array
     * sent to the full-screen viewer; Length is the total shown in the counter; position is the
     * selected page, read when an image is tapped.
     */
    private ArrayList<View> allListView = null;
    private String[] Imguirstr = null;
    private int Length = 0;
    private int position;


    public ImageDetailsPresenter(Activity context) {
        mContext = context;
        baseUtil = new BaseUtil(context);
    }

    public void initView(TextView detailsTabView, TextView titleTv,TextView detailsLookNumTv,LinearLayout trackView,IconFontTextview videoTrackIc,TextView videoTrackText, TextView addressTv,
                      TextView contentTv,TextView publishName, RoundImageView publishImg,TextView detailsTimeTv,TextView numberText,
                      FrameLayout transferImageView,HackyViewPager transferImage, RoundImageView publishTitleImg,TextView publishTitleName,TextView contentLine) {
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
        this.numberText = numberText;
        this.transferImageView = transferImageView;
        this.transferImage = transferImage;
        this.publishTitleImg = publishTitleImg;
        this.publishTitleName = publishTitleName;
        this.contentLine = contentLine;
    }
    /**
     * ChangeUi checks mContext for null, so after this call later model updates leave the views as
     * they are.
     */
    public void onDestroy() {
        mContext = null;
    }
    /**
     * The argument must be non-null because getShare is called on it before any check; a null
     * share skips every update.
     */
    public void ChangeUi(HomePageDecModel homePageDecModel) {
        HomePageShareModel decModel = homePageDecModel.getShare();
        if (decModel != null && mContext!=null) {
            String tabStr = "";
            if (decModel.getTags() != null && decModel.getTags().size() > 0) {
                detailsTabView.setVisibility(View.VISIBLE);
                for (LableField lableField : decModel.getTags()) {
                    // Each tag is put in front of the text built so far, so the order is reversed:
                    // tags A then B give "#B  #A  ".
                    tabStr = "#" + lableField.getName() + "  " + tabStr;
                }
                detailsTabView.setText(tabStr);
            } else {
                detailsTabView.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(decModel.getContent())) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(decModel.getContent());
                baseUtil.cliclURL(contentTv);
            } else {
                contentTv.setVisibility(View.GONE);
            }

            // This reads back the text the views currently hold rather than the model, so it must
            // run after the tag and content steps above.
            if (StringUtils.isEmpty(detailsTabView.getText() + "") && StringUtils.isEmpty(contentTv.getText() + "")) {
                contentLine.setVisibility(View.GONE);
            } else {
                contentLine.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(decModel.getTitle())) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(decModel.getTitle());
            }
            // The number is formatted by StringUtils.getNumFormat and followed by the fixed suffix
            // "人看过".
            detailsLookNumTv.setText(StringUtils.getNumFormat(decModel.getView_count()) + "人看过");

            // For the viewer's own post the follow controls are hidden; otherwise
            // baseUtil.setTrackState sets the icon and text from the follow status.
            if (decModel.is_self()) {
                trackView.setVisibility(View.GONE);
            } else {
                trackView.setVisibility(View.VISIBLE);
                baseUtil.setTrackState(videoTrackIc,decModel.getFollow_status(),videoTrackText,trackView);
            }

            // Both names empty shows "未知"; an empty city or a city equal to the province shows the
            // province alone (province "A", city "A" gives "A"); otherwise both are joined by a
            // space.
            if (StringUtils.isEmpty(decModel.getProvince_name()) && StringUtils.isEmpty(decModel.getCity_name())) {
                addressTv.setText("未知");
            } else {
                if (StringUtils.isEmpty(decModel.getCity_name()) || decModel.getCity_name().equals(decModel.getProvince_name())) {
                    addressTv.setText(decModel.getProvince_name());
                } else {
                    addressTv.setText(decModel.getProvince_name() + " " + decModel.getCity_name());
                }
            }
            // The author's name and avatar fill two pairs of views, the publisher block and the
            // title bar.
            if (decModel.getUser() != null) {
                publishName.setText(decModel.getUser().getNickname());
                GlideLoader.load(mContext, publishImg, decModel.getUser().getAvatar_url());

                publishTitleName.setText(decModel.getUser().getNickname());
                GlideLoader.load(mContext, publishTitleImg, decModel.getUser().getAvatar_url());
            }

            detailsTimeTv.setText(StringUtils.getTimeDateString(decModel.getCreated_at()));
            initViewPager(decModel.getImages());
        }
    }

    /**
     * A null or empty list hides the counter and leaves the pager untouched; otherwise the list is
     * copied into Imguirstr and the pages are rebuilt.
     */
    public void initViewPager(List<String> imgs) {
        if (imgs != null && imgs.size() > 0) {

            // With a single image the counter is hidden.
            if (imgs.size() <= 1) {
                numberText.setVisibility(View.GONE);
            }
            Imguirstr = new String[imgs.size()];
            for (int i = 0; i < imgs.size(); i++) {
                Imguirstr[i] = imgs.get(i);
            }

            Length = Imguirstr.length;
            // The counter and position restart at the first page to match a freshly set adapter;
            // three images give "1/3".
            numberText.setText( "1/" + Length);
            position = 0;
            // Page views from an earlier call are dropped so the adapter only sees the current
            // images.
            if (allListView != null) {
                allListView.clear();
                allListView = null;
            }
            allListView = new ArrayList<View>();

            for (int i = 0; i < Imguirstr.length; i++) {
                // The view is inflated without a parent because instantiateItem attaches it to the
                // pager later.
                View view = LayoutInflater.from(mContext).inflate(R.layout.pic_item, null);

                ImageView imageView = (ImageView) view.findViewById(R.id.pic_item);
                String img_str = Imguirstr[i];
                GlideLoader.load(mContext, imageView, img_str);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // CommonUtils.isFastDoubleClick filters out repeated taps so one tap opens
                        // one viewer.
                        if (!CommonUtils.isFastDoubleClick()) {
                            Intent intent = new Intent(mContext, ShowBigPictrue.class);
                            Bundle bundle_path = new Bundle();
                            // Imguirstr and position are read when the tap happens, so the viewer
                            // opens at the page currently shown and not at the index the listener
                            // was created with.
                            bundle_path.putSerializable("Img", Imguirstr);
                            intent.putExtras(bundle_path);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    }
                });
                allListView.add(view);// 添加图片信息，进行滑动
            }

            ViewPagerAdapter adapter = new ViewPagerAdapter();
            // Of the three callbacks, only onPageSelected does any work; it keeps the counter and
            // the position field in step with swipes.
            transferImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    initHeadVgNum(arg0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            transferImage.setAdapter(adapter);
        } else {
            numberText.setVisibility(View.GONE);
        }
    }

    // 头部viewGroup 横向滑动事件
    private void initHeadVgNum(int selectItems) {
        position = selectItems;
        numberText.setText((selectItems + 1) + "/" + Length);
    }

    // ViewPager的适配器
    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return allListView.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object object) {
            viewGroup.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View view = allListView.get(position);
            viewGroup.addView(view);
            return view;
        }
    }


}
