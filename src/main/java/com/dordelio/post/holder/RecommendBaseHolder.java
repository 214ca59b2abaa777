/*
 * Binds one home-page recommendation block. It shows either a 16:9 banner with four tappable
 * buttons or a titled horizontal strip of goods. The constructor sets up the horizontal list and
 * sizes the banner once, and bindData picks the layout from the model type and wires the clicks.
 * Every click first checks CommonUtils.isFastDoubleClick and does nothing if it returns true.
 * Banner buttons jump through JumpCenter using the matching link's redirect, the title area opens
 * SpecialPageActivity, and goods open GoodsDetailsActivity, with ids sent as String extras.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HomePageRecommendAdpter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.main.Container;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.selected.SpecialPageActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

/**
 * 首页推荐的Item
 */
public class RecommendBaseHolder extends BaseViewHolder {

    @Bind(R.id.hl_tv_title)
    TextView hlTvTitle;
    @Bind(R.id.hl_tv_more)
    TextView hlTvMore;
    @Bind(R.id.hl_tv_more_svg)
    IconFontTextview hlTvMoreSvg;
    @Bind(R.id.hl_more_view)
    LinearLayout hlMoreView;
    @Bind(R.id.horizontal_recyclerview)
    RecyclerView horizontalRecyclerview;
    @Bind(R.id.horizontal_view)
    LinearLayout horizontalView;
    @Bind(R.id.big_img_view)
    FrameLayout bigImgView;
    @Bind(R.id.big_img)
    ImageView bigImg;
    @Bind(R.id.but_one)
    TextView butOne;
    @Bind(R.id.but_two)
    TextView butTwo;
    @Bind(R.id.but_three)
    TextView butThree;
    @Bind(R.id.but_four)
    TextView butFour;
    @Bind(R.id.to_specia_view)
    RelativeLayout toSpeciaView;
    /**
     * Built once per holder, because the RecyclerView keeps its layout manager from one bind to
     * the next.
     */
    private LinearLayoutManager layoutManager;

    private Context mContext;
    /**
     * Created on the first strip bind and reused after that. It stays null while this holder has
     * only shown banners.
     */
    private HomePageRecommendAdpter homePageRecommendAdpter = null;


    public RecommendBaseHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation (LinearLayoutManager.HORIZONTAL);
        // The decoration is added once here. addItemDecoration stacks decorations, so calling it
        // on every bind would add spacing again each time.
        horizontalRecyclerview.addItemDecoration(new ItemDecoration(view.getContext(), 9,14));
        horizontalRecyclerview.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams params = bigImg.getLayoutParams();
        // Width is the full screen width, and height is 16:9 with integer division done before the
        // multiply. A 1080 px screen gives 1080/16 = 67, and 67 × 9 = 603, not 607.
        params.width = ToolUtil.getScreenWidth(mContext);
        params.height = params.width / 16 * 9;
        bigImgView.setLayoutParams(params);
    }

    public void bindData(final Container item) {
        // Model type 2 shows the banner, and any other value shows the horizontal strip. Each
        // branch hides the other layout, because rows are recycled.
        if (item.getModel_type() == 2) {
            bigImgView.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.GONE);
            if (item.getModel() != null) {
                GlideLoader.load(mContext, bigImg, item.getModel().getCover_url());
                butOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Buttons one to four read links 0 to 3, so a model shown as a banner
                            // needs at least four links. The link list is read when the tap
                            // happens, not when the row is bound.
                            BaseRedirect baseRedirect = item.getModel().getLinks().get(0).getRedirect();
                            JumpCenter.jumepCenter(mContext, baseRedirect.getUrl_type(), baseRedirect.getUrl());
                        }
                    }
                });
                butTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            BaseRedirect baseRedirect = item.getModel().getLinks().get(1).getRedirect();
                            JumpCenter.jumepCenter(mContext, baseRedirect.getUrl_type(), baseRedirect.getUrl());
                        }
                    }
                });
                butThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            BaseRedirect baseRedirect = item.getModel().getLinks().get(2).getRedirect();
                            JumpCenter.jumepCenter(mContext, baseRedirect.getUrl_type(), baseRedirect.getUrl());
                        }
                    }
                });
                butFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            BaseRedirect baseRedirect = item.getModel().getLinks().get(3).getRedirect();
                            JumpCenter.jumepCenter(mContext, baseRedirect.getUrl_type(), baseRedirect.getUrl());
                        }
                    }
                });
            }

        } else {
            bigImgView.setVisibility(View.GONE);
            horizontalView.setVisibility(View.VISIBLE);
            if (item.getModel() != null) {
                hlTvTitle.setText(item.getModel().getTitle());
                toSpeciaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            Intent intent = new Intent(mContext, SpecialPageActivity.class);
                            // The id is turned into a String by concatenation, so the receiving
                            // screen has to read "SpecialId" as a string extra.
                            intent.putExtra("SpecialId",item.getModel().getId()+"");
                            mContext.startActivity(intent);
                        }
                    }
                });
                // The adapter and its item listener are attached once per holder. Later binds
                // reattach the same adapter and only swap in the goods through setNewData.
                if (horizontalRecyclerview.getAdapter() == null) {
                    homePageRecommendAdpter = new HomePageRecommendAdpter();
                    horizontalRecyclerview.setAdapter(homePageRecommendAdpter);
                    homePageRecommendAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                            if (!CommonUtils.isFastDoubleClick()) {
                                // Goods are read from the adapter at tap time, so the position
                                // matches the data currently on screen.
                                List<Interest> interests = adapter.getData();
                                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                                intent.putExtra("id", interests.get(position).getId() + "");
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    horizontalRecyclerview.setAdapter(homePageRecommendAdpter);
                }
                homePageRecommendAdpter.setNewData(item.getModel().getGoods());
            }

        }

    }

}
