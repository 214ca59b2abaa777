/*
 * Builds the header shown above the goods-details list and fills it from a GoodsDetailsModel. The
 * constructor inflates the header layout, binds its views through
 * GoodsDetailsHeadPresenter$$ViewBinder, adds the header to the given adapter, and prepares the
 * image pager, the label flow layout and the horizontal recommendation list. setHeadUi then writes
 * goods, seller, instrument and recommendation data into those views. It also stores the model,
 * config and video URL that onClick later reads for the guarantee, chat, video and instrument
 * actions. onDestroy clears the context, after which setHeadUi and onClick do nothing, since each
 * runs only while mContext is non-null.
 */
package com.dordelio.post.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.adapter.home.HomePageRecommendAdpter;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.details.Config;
import com.dordelio.post.model.details.Goods;
import com.dordelio.post.model.details.GoodsDetailsModel;
import com.dordelio.post.model.details.Instrument;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.page.details.InstrumentMessagePageActivity;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.HackyViewPager;

import java.util.List;

public class GoodsDetailsHeadPresenter {

    @Bind(R.id.transfer_image)
    HackyViewPager transferImage;
    @Bind(R.id.number_text)
    TextView numberText;
    @Bind(R.id.tranfer_video_item_img)
    ImageView tranferVideoItemImg;
    @Bind(R.id.transferg_video_ic)
    IconFontTextview transfergVideoIc;
    @Bind(R.id.tranfer_video_view)
    RelativeLayout tranferVideoView;
    @Bind(R.id.transfer_image_view)
    RelativeLayout transferImageView;
    @Bind(R.id.transfer_price)
    TextView transferPrice;
    @Bind(R.id.transfer_original)
    TextView transferOriginal;
    @Bind(R.id.transfer_photo_img)
    RoundImageView transferPhotoImg;
    @Bind(R.id.transfer_chat)
    TextView transferChat;
    @Bind(R.id.send_name)
    TextView sendName;
    @Bind(R.id.goods_details_text)
    TextView goodsDetailsText;
    @Bind(R.id.goods_tab_list_view)
    FlowLayout goodsTabListView;
    @Bind(R.id.transfer_guarantee_zt)
    IconFontTextview transferGuaranteeZt;
    @Bind(R.id.view_guarantee)
    RelativeLayout viewGuarantee;
    @Bind(R.id.dic_icon)
    IconFontTextview dicIcon;
    @Bind(R.id.transfer_model_name)
    TextView transferModelName;
    @Bind(R.id.transfer_category_text)
    TextView transferCategoryText;
    @Bind(R.id.transfer_brand)
    TextView transferBrand;
    @Bind(R.id.transfer_model)
    TextView transferModel;
    @Bind(R.id.transfer_condition)
    TextView transferCondition;
    @Bind(R.id.transfer_addresss)
    TextView transferAddresss;
    @Bind(R.id.transfer_sendtime)
    TextView transferSendtime;
    @Bind(R.id.instrument_message)
    LinearLayout instrumentMessage;
    @Bind(R.id.hl_tv_title)
    TextView hlTvTitle;
    @Bind(R.id.horizontal_recyclerview)
    RecyclerView horizontalRecyclerview;
    @Bind(R.id.horizontal_view)
    LinearLayout horizontalView;
    @Bind(R.id.big_img)
    ImageView bigImg;
    @Bind(R.id.big_img_view)
    FrameLayout bigImgView;
    @Bind(R.id.last_visit)
    TextView lastVisit;
    @Bind(R.id.instrument_img)
    ImageView instrumentImg;
    @Bind(R.id.instrument_title)
    TextView instrumentTitle;
    @Bind(R.id.instrument_price)
    TextView instrumentPrice;
    @Bind(R.id.fl_goods_recommend)
    FrameLayout flGoodsRecommend;
    @Bind(R.id.goods_details_title_tv)
    TextView goodsDetailsTitleTv;
    @Bind(R.id.comment_num_tv)
    TextView commentNumTv;
    @Bind(R.id.instrument_view)
    LinearLayout instrumentView;

    /**
     * Created anew on each setHeadUi call from the context cast to Activity; the chat branch of
     * onClick uses it and is reached only once the model has goods.
     */
    RongCouldToChat rongCouldToChat;

    /**
     * Created once in the constructor and attached to horizontalRecyclerview; setHeadUi only
     * replaces its data and item listener.
     */
    private HomePageRecommendAdpter homePageRecommendAdpter = null;


    /**
     * Empty until setHeadUi finds goods with a video; while it stays empty, the video branch of
     * onClick shows a waiting toast instead of opening the player.
     */
    private String videoUrlStr = "";

    /**
     * Default instances let onClick run before setHeadUi without a null config or model; setHeadUi
     * replaces both with the loaded ones.
     */
    Config config = new Config();
    GoodsDetailsModel goodsDetailsModel = new GoodsDetailsModel();

    /**
     * The inflated header root, created with no parent and then handed to the adapter as its
     * header view.
     */
    View detailsHeadView;

    private GoodsPageDetailsImagePresenter goodsPageDetailsImagePresenter;
    FlowLayoutUtil flowLayoutUtil;

    private LinearLayoutManager layoutManager;
    BaseUtil baseUtil;
    public Context mContext;
    /**
     * mContext must be an Activity, since it is cast for the image pager presenter here and for
     * the chat helper in setHeadUi. Binding has to come before any field use below, and the header
     * is added to the adapter before its content is filled.
     */
    public GoodsDetailsHeadPresenter(GoodsDetailsAdpter goodsDetailsAdpter, final Context mContext) {
        detailsHeadView = LayoutInflater.from(mContext).inflate(R.layout.goods_details_head_view, null);
        ButterKnife.bind(this, detailsHeadView);
        this.mContext = mContext;

        goodsDetailsAdpter.addHeaderView(detailsHeadView);
        // The pager presenter receives the number text and pager views bound just above, so this
        // line must stay after ButterKnife.bind.
        goodsPageDetailsImagePresenter = new GoodsPageDetailsImagePresenter(numberText,
                (Activity) mContext, transferImage, "");

        flowLayoutUtil = new FlowLayoutUtil(mContext);

        homePageRecommendAdpter = new HomePageRecommendAdpter();
        // A horizontal linear layout manager makes the recommendation list scroll sideways in a
        // single row.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerview.addItemDecoration(new ItemDecoration(mContext, 10, 14));
        horizontalRecyclerview.setLayoutManager(layoutManager);

        baseUtil = new BaseUtil(mContext);
        // The adapter starts with no data; setHeadUi fills it later with setNewData.
        horizontalRecyclerview.setAdapter(homePageRecommendAdpter);

    }


    /**
     * Expects goodsDetailsModel.getGoods() to be non-null, because goods fields are read without a
     * check; the seller, instrument and recommendation parts are checked and skipped or hidden
     * when absent. It can be called again with a new model, since the visibility of each optional
     * block is set on every call.
     */
    public void setHeadUi(final GoodsDetailsModel goodsDetailsModel) {
        if (mContext != null) {
            rongCouldToChat = new RongCouldToChat((Activity) mContext);
            this.goodsDetailsModel = goodsDetailsModel;
            Goods goods = goodsDetailsModel.getGoods();

            config = goodsDetailsModel.getConfig();

            goodsPageDetailsImagePresenter.initViewPager(goods.getImages());

            transferPrice.setText(goods.getPrice());

            // The original price appears only when present and not the exact string "0"; for
            // example "1200" is shown after the original-price prefix, while "" or "0" hides the
            // view.
            if (!StringUtils.isEmpty(goods.getPrice_origin()) && !goods.getPrice_origin().equals("0")) {
                transferOriginal.setVisibility(View.VISIBLE);
                transferOriginal.setText("原价：" + goods.getPrice_origin());
            } else {
                transferOriginal.setVisibility(View.GONE);
            }
            // The strike-through paint flag is applied on every call, whether the original price
            // is shown or not.
            transferOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Without a user, the avatar, nickname and last-visit views keep whatever they showed
            // before.
            if (goods.getUser() != null){
                GlideLoader.load(mContext.getApplicationContext(), transferPhotoImg,goods.getUser().getAvatar_url());
                sendName.setText(goods.getUser().getNickname());
                lastVisit.setText(StringUtils.getTimeDateString(goods.getUser().getLast_visit()));
            }
            goodsDetailsText.setText(goods.getContent());
            baseUtil.cliclURL(goodsDetailsText);
            // A service image may need to be prefixed to the title, and toSbStr loads it
            // asynchronously, so the title view can change after this method returns.
            toSbStr(goods.getTitle(), goods.getService(), goodsDetailsTitleTv);
            flowLayoutUtil.setLableData(R.layout.search_flowlayout_item_text, goods.getLabels(), goodsTabListView);

            // Counts above 9999 are capped in the label: 12000 shows as 9999+, while 42 shows as
            // 42 inside the brackets.
            if (goodsDetailsModel.getGoods().getComment_count() > 9999) {
                commentNumTv.setText("评论（9999+）");
            } else {
                commentNumTv.setText("评论（" + goodsDetailsModel.getGoods().getComment_count() + "）");
            }


            // The chat entry is hidden for the viewer's own goods; onClick still checks is_self
            // before opening a chat.
            if ( goodsDetailsModel.getGoods().is_self() ){
                transferChat.setVisibility(View.GONE);
            }else {
                transferChat.setVisibility(View.VISIBLE);
            }

            // The child category is appended after a dash only when present: parent "A" with child
            // "B" gives "A — B", and with no child just "A".
            transferCategoryText.setText(goods.getParent_category() +
                    (StringUtils.isEmpty(goods.getChild_category()) ? "" : " — "+ goods.getChild_category()));   // 分类
            transferBrand.setText(goods.getBrand_name()); // 品牌
            transferModel.setText(goods.getKind_name());  // 型号
            // Gives the model label at least as many lines as the model value had when measured
            // here, so the label and value rows keep the same height.
            transferModelName.setMinLines(transferModel.getLineCount());
            transferCondition.setText(goods.getQuality_name()); // 成色
            // The address falls back in order: both parts empty gives the unknown text, one empty
            // gives the other alone, and both present gives "province | city".
            if (StringUtils.isEmpty(goods.getProvince_name()) && StringUtils.isEmpty(goods.getCity_name())) {
                transferAddresss.setText("未知");
            } else if (StringUtils.isEmpty(goods.getProvince_name())) {
                transferAddresss.setText(goods.getCity_name());
            } else if (StringUtils.isEmpty(goods.getCity_name())) {
                transferAddresss.setText(goods.getProvince_name());
            } else {
                transferAddresss.setText(goods.getProvince_name() + " | " + goods.getCity_name()); // 城市
            }

            transferSendtime.setText(goods.getCreated_at());  // 发布时间

            // videoUrlStr is assigned only in the video case, and it is the URL that onClick
            // passes to the player.
            if (goods.isHas_video()) {
                tranferVideoView.setVisibility(View.VISIBLE);
                GlideLoader.load(mContext.getApplicationContext(),tranferVideoItemImg,goods.getVideo_cover());
                videoUrlStr = goods.getVideo_url();
            } else {
                tranferVideoView.setVisibility(View.GONE);
            }
            // The instrument block needs both an instrument and a non-empty id, since that id is
            // what the instrument click passes on.
            if (goodsDetailsModel.getInstrument() != null && !StringUtils.isEmpty(goodsDetailsModel.getInstrument().getId())) {
                instrumentMessage.setVisibility(View.VISIBLE);
                Instrument instrument = goodsDetailsModel.getInstrument();
                GlideLoader.load(mContext.getApplicationContext(),instrumentImg,instrument.getCover_url());
                instrumentTitle.setText(instrument.getName());
                // Shown as a min-max range, so 100 and 300 become "100-300".
                instrumentPrice.setText(instrument.getMin_price() + "-" + instrument.getMax_price());

            } else {
                instrumentMessage.setVisibility(View.GONE);
            }


            // An empty or missing list hides the recommendation frame and leaves the adapter's
            // earlier data in place.
            if (goodsDetailsModel.getRecommend() != null && goodsDetailsModel.getRecommend().size() > 0) {
                flGoodsRecommend.setVisibility(View.VISIBLE);
                List<Interest> recommend = goodsDetailsModel.getRecommend();
                homePageRecommendAdpter.setNewData(recommend);
            } else {
                flGoodsRecommend.setVisibility(View.GONE);
            }
            // Set on every call; it takes the tapped item from the adapter's current data at that
            // position and passes its id, as a string, to JumpCenter.
            homePageRecommendAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Interest interest = (Interest) adapter.getData().get(position);

                    JumpCenter.jumepCenter(mContext, 2, "" + interest.getId());

                }
            });

            // Replaced on every call with a listener that reads the model captured from this call.
            transferPhotoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the model passed to this call, which the listener captures; goods
                    // without a user open no page.
                    if (goodsDetailsModel.getGoods().getUser() != null) {
                        JumpCenter.judgePersonal(mContext, 4,goodsDetailsModel.getGoods().getUser().getUid());
                    }
                }
            });

        }
    }

    /**
     * 详情跳转进入
     *
     * @param view
     */
    @OnClick({R.id.view_guarantee, R.id.transfer_chat, R.id.tranfer_video_view, R.id.instrument_view})
    void onClick(View view) {
        // After onDestroy clears mContext, every click is ignored.
        if (mContext != null) {
            switch (view.getId()) {
                case R.id.view_guarantee:  //担保
                    // The link comes with the goods: the default config has none, and the web page
                    // needs one.
                    if (!StringUtils.isEmpty(config.getGuarantee_introduce())) {
                        JumpCenter.judegJumeWebView(mContext, "POST平台担保服务说明", config.getGuarantee_introduce(), false);
                    }
                    break;
                case R.id.transfer_chat: //发起交易
                    // The default model has no goods until setHeadUi runs, and goods may come
                    // without a user.
                    if (goodsDetailsModel.getGoods() != null && goodsDetailsModel.getGoods().getUser() != null) {
                        Goods goods = goodsDetailsModel.getGoods();
                        // A chat opens only for someone else's goods; after starting it, the
                        // static Contant.ChatIsFromDec flag is set to true.
                        if ( !goodsDetailsModel.getGoods().is_self()) {
                            rongCouldToChat.ToChat(goods.getUser().getId(), goods.getUser().getNickname(), ""+goods.getId());
                            Contant.ChatIsFromDec = true;
                        }else {
                            MyToast.showToast(mContext,"不能和自己聊天");
                        }

                    } else {
                        MyToast.showToast(mContext, "聊天数据还没准备完成");
                    }
                    break;
                case R.id.tranfer_video_view: // 视频
                    // setHeadUi fills the URL only for goods with a video, so an empty one means
                    // there is nothing to play yet.
                    if (StringUtils.isEmpty(videoUrlStr)) {
                        MyToast.showToast(mContext, "正在准备视频链接！");
                    } else {
                        // The player activity receives the URL under the "VideoUrl" extra.
                        Intent intent = new Intent(mContext,PlayActivity.class);
                        intent.putExtra("VideoUrl",videoUrlStr);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.instrument_view:  //乐器信息

                    // Relies on the model holding an instrument; setHeadUi shows the instrument
                    // block only when the model has an instrument with a non-empty id.
                    Intent intent = new Intent(mContext, InstrumentMessagePageActivity.class);
                    intent.putExtra("InstrumentId", goodsDetailsModel.getInstrument().getId());
                    mContext.startActivity(intent);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * With no service image, the title is set as plain text. Otherwise a space is prepended and,
     * once Glide delivers the image, an ImageSpan sized 38 by 20 dp covers that space, so the
     * image sits before the title: "Piano" becomes " Piano" with the image over index 0. In that
     * case the text is set only from onResourceReady, so until the image arrives the view keeps
     * its previous text.
     */
    private void toSbStr(final String conten, String service, final TextView goodsDetailsTitleTv) {
        if (StringUtils.isEmpty(service)) {
            goodsDetailsTitleTv.setText(conten );
        } else {

            final String finalConten = " " + conten ;
            Glide.with(mContext)
                    .load(service)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation
                                <? super GlideDrawable> glideAnimation) {
                            SpannableStringBuilder spannableString = new SpannableStringBuilder();
                            spannableString.append(finalConten);
                            // The bounds must be set before the drawable is wrapped, because the
                            // span draws it at these bounds; dip2px converts the dp sizes to
                            // pixels for the current screen.
                            resource.setBounds(0, 0, ToolUtil.dip2px(mContext,38),ToolUtil.dip2px(mContext,20));
                            ImageSpan imageSpan1 = new ImageSpan(resource);
                            // The span covers only index 0, the added space, so no title character
                            // is hidden by the image.
                            spannableString.setSpan(imageSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            goodsDetailsTitleTv.setText(spannableString);
                        }
                    });
        }
    }


    /**
     * Returns the bound comment-count view so callers can update it outside setHeadUi.
     */
    public TextView getCommentNumTv() {
        return commentNumTv;
    }

    /**
     * Clearing mContext turns later setHeadUi and onClick calls into no-ops, and baseUtil is
     * released as well.
     */
    public  void  onDestroy(){
        mContext = null;
        baseUtil.onDestroy();
    }

}
