/*
 * Builds and fills the header of a purchase detail list. The constructor inflates the header
 * layout, binds its fields with ButterKnife, adds it to the given GoodsDetailsAdpter and attaches
 * a photo grid. setHeadUi then fills in user, time, city, view count, title, content, labels and
 * images. When the model has a video URL, a cover entry is put at grid index 0 and hasVideo is
 * set. Grid taps at index 0 then play the video, and other taps open the image viewer with the
 * index shifted down by one. The context must be a PurchaseDetailsActivity because the constructor
 * casts it.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.adapter.purchase.PurchasePhotoAdapter;
import com.dordelio.post.model.details.PurchaseDetailsModel;
import com.dordelio.post.model.details.User;
import com.dordelio.post.page.details.PurchaseDetailsActivity;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.ShowBigPictrue;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailsHeadPresenter {
    /**
     * Shared between setHeadUi, which sets it, and the grid click listener, which uses it to
     * decide whether index 0 is the video.
     */
    private boolean hasVideo = false;

    @Bind(R.id.purchase_head_img)
    RoundImageView purchaseHeadImg;
    @Bind(R.id.purchase_name)
    TextView purchaseName;
    @Bind(R.id.purchase_time)
    TextView purchaseTime;
    @Bind(R.id.purchase_city)
    TextView purchaseCity;
    @Bind(R.id.purchase_title)
    TextView purchaseTitle;
    @Bind(R.id.purchase_sub_title)
    TextView purchaseSubTitle;
    @Bind(R.id.purchase_tab_list_view)
    FlowLayout purchaseTabListView;
    @Bind(R.id.purchase_imgs)
    GridViewForScrollView purchaseImgs;
    @Bind(R.id.comment_num_tv)
    TextView commentNumTv;
    @Bind(R.id.see_num_tv)
    TextView seeNumTv;
    Context mContext;
    View detailsHeadView;
    FlowLayoutUtil flowLayoutUtil;
    PurchasePhotoAdapter purchasePhotoAdapter;
    /**
     * imgsPath starts as the list given to the photo adapter and is replaced by the model's list
     * in setHeadUi. Imguirstr holds only image URLs and is copied before any video entry is
     * inserted.
     */
    List<String> imgsPath = new ArrayList<>();
    private String[] Imguirstr = null;

    PurchaseDetailsModel purchaseDetailsModel;

    public PurchaseDetailsHeadPresenter(GoodsDetailsAdpter goodsDetailsAdpter, Context mContext) {
        detailsHeadView = LayoutInflater.from(mContext).inflate(R.layout.activity_purchase_details_head_view, null);
        // Binding has to come before purchaseImgs.setAdapter because the annotated fields stay
        // null until ButterKnife.bind runs.
        ButterKnife.bind(this, detailsHeadView);
        this.mContext = mContext;
        goodsDetailsAdpter.addHeaderView(detailsHeadView);
        flowLayoutUtil = new FlowLayoutUtil(mContext);
        // The cast to PurchaseDetailsActivity throws ClassCastException for any other context.
        purchasePhotoAdapter = new PurchasePhotoAdapter(imgsPath, (PurchaseDetailsActivity) mContext, 8);
        purchaseImgs.setAdapter(purchasePhotoAdapter);
        GridViewOnClick();

    }

    public void setHeadUi(PurchaseDetailsModel purchaseDetailsModel) {
        this.purchaseDetailsModel = purchaseDetailsModel;
        // User details are optional; without a user the avatar and name views keep whatever they
        // showed before.
        if (purchaseDetailsModel.getUser() != null) {
            User user = purchaseDetailsModel.getUser();
            GlideLoader.load(mContext, purchaseHeadImg, user.getAvatar_url());
            purchaseName.setText(user.getNickname());
        }
        purchaseTime.setText(StringUtils.getTimeDateString( purchaseDetailsModel.getCreated_at()));
        purchaseCity.setText(purchaseDetailsModel.getCity_name());
        // Counts above 9999 are capped: 12000 shows "9999+人看过" and 50 shows "50人看过".
        seeNumTv.setText(purchaseDetailsModel.getView_count()>9999?"9999+人看过":purchaseDetailsModel.getView_count()+"人看过");
        purchaseTitle.setText(purchaseDetailsModel.getTitle());
        purchaseSubTitle.setText(purchaseDetailsModel.getContent());

        flowLayoutUtil.setLableData(R.layout.purchase_label_item_text,purchaseDetailsModel.getLabels(),purchaseTabListView);

        // getImages must not be null, since size is called on it straight away.
        imgsPath = purchaseDetailsModel.getImages();
        // The URL array is copied before the video entry is added at index 0, so viewer indexes
        // count images only.
        Imguirstr = new String[imgsPath.size()];
        for (int i = 0; i < imgsPath.size(); i++) {
            Imguirstr[i] = imgsPath.get(i);
        }
        if (!StringUtils.isEmpty(purchaseDetailsModel.getVideo_url())) {
            if (StringUtils.isEmpty(purchaseDetailsModel.getVideo_cover())) {
                // With no cover, an empty string still takes slot 0, so grid positions stay
                // shifted by one whenever a video exists.
                imgsPath.add(0, "");
            } else {
                imgsPath.add(0, purchaseDetailsModel.getVideo_cover());
            }
            hasVideo = true;
            // Both branches set the flag on the adapter before handing it the list, and the
            // refresh below runs in either case.
            purchasePhotoAdapter.setVideo(hasVideo);
            purchasePhotoAdapter.addAllList(imgsPath);
        } else {
            hasVideo = false;
            purchasePhotoAdapter.setVideo(hasVideo);
            purchasePhotoAdapter.addAllList(imgsPath);
        }
        purchasePhotoAdapter.notifyDataSetChanged();


    }

    /**
     * Exposes the comment count view so the owning screen can update it after the header is built.
     */
    public TextView getCommentNumTv() {
        return commentNumTv;
    }

    /**
     * Taps are ignored while imgsPath is empty. With a video and three images, grid position 2
     * opens the viewer at index 1, the second image.
     */
    private void GridViewOnClick() {
        purchaseImgs.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgsPath != null && imgsPath.size() > 0) {
                    if (hasVideo) {
                        if (position == 0) {
                            // The video URL is checked again when the tap happens; an empty URL
                            // only shows a toast.
                            if (StringUtils.isEmpty(purchaseDetailsModel.getVideo_url())) {
                                MyToast.showToast(mContext, "正在准备视频链接！");
                            } else {
                                Intent intent = new Intent(mContext, PlayActivity.class);
                                intent.putExtra("VideoUrl", purchaseDetailsModel.getVideo_url());
                                mContext.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, ShowBigPictrue.class);
                            Bundle bundle_path = new Bundle();
                            bundle_path.putSerializable("Img", Imguirstr);
                            intent.putExtras(bundle_path);
                            intent.putExtra("position", position - 1);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, ShowBigPictrue.class);
                        Bundle bundle_path = new Bundle();
                        bundle_path.putSerializable("Img", Imguirstr);
                        intent.putExtras(bundle_path);
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

}
