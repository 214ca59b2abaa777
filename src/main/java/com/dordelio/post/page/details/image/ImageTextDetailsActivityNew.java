/*
 * Shows one image-text post. After the views are bound, initDate sizes the image area to a square
 * of screen width, sets up two horizontal lists, the comment fragment and the popups; getDate then
 * loads the post named by the "id" extra and spreads it over ImageDetailsPresenter, the adapters
 * and the action bar. Like, collect, comment-count and track state live in activity fields that
 * click handlers change only after their requests report success, then redraw through setLoveView,
 * setCollectionsView and setCommentView. EventBus login messages refresh the commenter avatar
 * between registration in initDate and unregistration in onDestroy.
 */
package com.dordelio.post.page.details.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.image.ImgDesRecommendAdpter;
import com.dordelio.post.adapter.details.image.ImgDesYetPOListAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.HomePageDecModel;
import com.dordelio.post.model.details.HomePageShareModel;
import com.dordelio.post.model.details.IdenticalModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.mine.personal.BaseFragmentAdapter;
import com.dordelio.post.presenter.ImageDetailsPresenter;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.decoration.HorizontalItemDecoration;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.FindSelectPopupWindow;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.HackyViewPager;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageTextDetailsActivityNew extends BaseActivity {
    @Bind(R.id.transfer_image)
    HackyViewPager transferImage;
    @Bind(R.id.number_text)
    TextView numberText;
    @Bind(R.id.transfer_image_view)
    FrameLayout transferImageView;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.details_look_num_tv)
    TextView detailsLookNumTv;
    @Bind(R.id.details_hint)
    TextView detailsHint;
    @Bind(R.id.details_love_num_tv)
    TextView detailsLoveNumTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.address_tv_view)
    LinearLayout addressTvView;
    @Bind(R.id.details_comment_view)
    LinearLayout detailsCommentView;
    @Bind(R.id.details_share_view)
    LinearLayout detailsShareView;
    @Bind(R.id.details_love_view)
    LinearLayout detailsLoveView;
    @Bind(R.id.details_collection_view)
    LinearLayout detailsCollectionView;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.details_tab_view)
    TextView detailsTabView;
    @Bind(R.id.user_po_list)
    RecyclerView userPoList;
    @Bind(R.id.publish_img)
    RoundImageView publishImg;
    @Bind(R.id.video_track_ic)
    IconFontTextview videoTrackIc;
    @Bind(R.id.video_track_text)
    TextView videoTrackText;
    @Bind(R.id.track_view)
    LinearLayout trackView;
    @Bind(R.id.publish_name)
    TextView publishName;
    @Bind(R.id.details_time_tv)
    TextView detailsTimeTv;
    @Bind(R.id.publisher_view)
    LinearLayout publisherView;
    @Bind(R.id.recommend_list)
    RecyclerView recommendList;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.personal_appbarlayout)
    AppBarLayout personalAppbarlayout;
    @Bind(R.id.dec_progress_layout)
    MyPersonalProgressLayout decProgressLayout;
    @Bind(R.id.img_des_back)
    FrameLayout imgDesBack;
    @Bind(R.id.img_des_more_but)
    FrameLayout imgDesMoreBut;
    @Bind(R.id.details_love_svg)
    IconFontTextview detailsLoveSvg;
    @Bind(R.id.details_love_tx)
    TextView detailsLoveTx;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.details_collection_svg)
    IconFontTextview detailsCollectionSvg;
    @Bind(R.id.details_collection_tv)
    TextView detailsCollectionTv;
    @Bind(R.id.details_comment_tv)
    TextView detailsCommentTv;
    @Bind(R.id.user_po_view)
    LinearLayout userPoView;
    @Bind(R.id.recommend_view)
    LinearLayout recommendView;
    @Bind(R.id.comment_count_tv)
    TextView commentCountTv;
    @Bind(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @Bind(R.id.img_dec_title_rl)
    RelativeLayout imgDecTitleRl;
    @Bind(R.id.img_dec_back_svg)
    IconFontTextview imgDecBackSvg;
    @Bind(R.id.img_dec_more_svg)
    IconFontTextview imgDecMoreSvg;
    @Bind(R.id.user_rl)
    RelativeLayout userRl;
    @Bind(R.id.publish_title_img)
    RoundImageView publishTitleImg;
    @Bind(R.id.publish_title_name)
    TextView publishTitleName;

    @Bind(R.id.comment_user_img)
    RoundImageView commentUserImg;
    @Bind(R.id.to_comment_tv)
    TextView toCommentTv;
    @Bind(R.id.content_line)
    TextView contentLine;
    @Bind(R.id.publish_user_view)
    LinearLayout publishUserView;

    /**
     * Current like state, set from the server on load and flipped only after toLove succeeds;
     * setLoveView reads it to pick icon and color and to decide whether the count goes up or down.
     */
    private boolean isLove = false;
    /**
     * Shown like count, taken from the server once and then moved by one per successful toggle
     * rather than reloaded.
     */
    private long LikeCountNum = 0;
    /**
     * Comment total, set on load and raised by one for each comment added through the input popup
     * or onActivityResult; the same total is pushed to the comment fragment.
     */
    private int CommentNumber = 0;
    /**
     * Collected state, sent to baseRequest.Collections so the request knows the current state,
     * flipped on success, and also overwritten by the more popup's collection callback.
     */
    boolean isCollections = false;
    /**
     * Screen width in pixels, used for both sides of the square image area and as the app bar
     * offset at which the title bar turns opaque.
     */
    private int ImgHight = 0;
    LoginModel loginModel = new LoginModel();
    /**
     * Starts as an empty model so handlers that read it before getDate finishes have an object;
     * getDate replaces it with the share part of the response.
     */
    HomePageShareModel decModel = new HomePageShareModel();
    ImgDesRecommendAdpter imgDesRecommendAdpter;                     //推荐列表适配器
    ImgDesYetPOListAdpter imgDesYetPOListAdpter;
    ImageDetailsPresenter imageDetailsPresenter;
    BottomSelectPopupWindow bottomSelectPopupWindow;                 /*底部弹窗*/
    DetailsRequest detailsRequest;
    BaseUtil baseUtil;
    String desId;
    BaseRequest baseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_details);
        // Binds every @Bind field and @OnClick handler; nothing that reads those fields may run
        // before this call.
        ButterKnife.bind(this);

    }

    @Override
    public void initDate() {
        // Registration here pairs with unregister in onDestroy; onMessageEvent receives login
        // changes in between.
        EventBus.getDefault().register(this);
        ImgHight = ToolUtil.getScreenWidth(this);

        ViewGroup.LayoutParams params = transferImageView.getLayoutParams();
        // Width and height both take the screen width, so a 1080-pixel-wide screen gives a 1080 by
        // 1080 image frame.
        params.width = ImgHight;
        params.height = ImgHight;
        transferImageView.setLayoutParams(params);
        baseUtil = new BaseUtil(this);
        imageDetailsPresenter = new ImageDetailsPresenter(this);
        // PopWindowListener is a field initializer, so it is already set when handed to the
        // confirmation popup here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(ImageTextDetailsActivityNew.this, PopWindowListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userPoList.addItemDecoration(new HorizontalItemDecoration(this, 14));
        imgDesYetPOListAdpter = new ImgDesYetPOListAdpter();
        userPoList.setLayoutManager(linearLayoutManager);
        userPoList.setAdapter(imgDesYetPOListAdpter);

        // A second manager is needed because a RecyclerView rejects a LayoutManager already
        // attached to another list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.addItemDecoration(new HorizontalItemDecoration(this, 14));
        imgDesRecommendAdpter = new ImgDesRecommendAdpter();
        recommendList.setLayoutManager(manager);
        recommendList.setAdapter(imgDesRecommendAdpter);


        // Hands these views to the presenter before any data exists; getDate later passes the
        // response to its ChangeUi.
        imageDetailsPresenter.initView(detailsTabView, titleTv, detailsLookNumTv, trackView, videoTrackIc, videoTrackText,
                addressTv, contentTv, publishName, publishImg, detailsTimeTv, numberText,
                transferImageView, transferImage, publishTitleImg, publishTitleName, contentLine);

        // desId must be read before setupViewPager and getDate, since both pass it on.
        desId = getIntent().getStringExtra("id");
        detailsRequest = new DetailsRequest(this);
        baseRequest = new BaseRequest(this);
        // initPop must run before setupViewPager, because the comment fragment is created with
        // inputBoxPopupWindow and would otherwise receive null.
        initPop();
        setSupportActionBar(toolbar);
        setupViewPager(viewpager);
        // The tabs attach after the pager has its adapter; with one fragment and one empty title
        // this yields a single tab.
        tabs.setupWithViewPager(viewpager);
        getDate();
        RecyclerClick();

    }

    /**
     * Attaches item clicks to both lists and the app bar offset listener; it runs at the end of
     * initDate, after both adapters exist.
     */
    private void RecyclerClick() {
        imgDesRecommendAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                FindItem findItem = (FindItem) baseQuickAdapter.getData().get(position);
                // Recommended items of type 1 open jump target 11 and any other type opens 12,
                // both with the item's id.
                if (findItem.getType() == 1) {
                    JumpCenter.jumepCenter(ImageTextDetailsActivityNew.this, 11, findItem.getId());
                } else {
                    JumpCenter.jumepCenter(ImageTextDetailsActivityNew.this, 12, findItem.getId());
                }

            }
        });
        imgDesYetPOListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                IdenticalModel identicalModel = (IdenticalModel) baseQuickAdapter.getData().get(position);
                // Same-poster items carry their own redirect, whose url type and url go straight
                // to JumpCenter.
                JumpCenter.jumepCenter(ImageTextDetailsActivityNew.this, identicalModel.getRedirect().getUrl_type(), identicalModel.getRedirect().getUrl());
            }
        });
        personalAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when fully expanded and negative while collapsing; once
                // its magnitude reaches the image height, for example -1080 on a 1080-pixel
                // screen, the bar turns opaque and the poster header appears, and above that the
                // rounded button backgrounds return and the header hides.
                if (Math.abs(verticalOffset) >= ImgHight) {//处于顶端位置
                    imgDecTitleRl.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    imgDecBackSvg.setBackgroundColor(getResources().getColor(R.color.transparent));
                    imgDecMoreSvg.setBackgroundColor(getResources().getColor(R.color.transparent));
                    publishUserView.setVisibility(View.VISIBLE);
                } else {
                    imgDecBackSvg.setBackgroundResource(R.drawable.good_back_fillet_bg);
                    imgDecMoreSvg.setBackgroundResource(R.drawable.good_back_fillet_bg);
                    imgDecTitleRl.setBackgroundColor(getResources().getColor(R.color.transparent));
                    publishUserView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The more popup carries operations and collection, the share popup only sharing; both stay
     * null until a load returns a share model, so the share and more clicks check for null.
     */
    FindSelectPopupWindow findSelectPopupWindow;
    FindSelectPopupWindow sharePopupWindow;

    /**
     * Loads the post for desId and is called again by the retry button; the success body is cast
     * to HomePageDecModel, so the request must deliver that type.
     */
    private void getDate() {
        detailsRequest.getDecDate(desId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                final HomePageDecModel homePageDecModel = (HomePageDecModel) boby;
                decModel = homePageDecModel.getShare();
                imageDetailsPresenter.ChangeUi(homePageDecModel);
                // Each list section shows only when its list is non-null and non-empty, and is
                // hidden otherwise so no empty header is left on screen.
                if (homePageDecModel.getIdentical() != null && homePageDecModel.getIdentical().size() > 0) {
                    userPoView.setVisibility(View.VISIBLE);
                    imgDesYetPOListAdpter.setNewData(homePageDecModel.getIdentical());
                } else {
                    userPoView.setVisibility(View.GONE);
                }
                if (homePageDecModel.getRecommend() != null && homePageDecModel.getRecommend().size() > 0) {
                    recommendView.setVisibility(View.VISIBLE);
                    imgDesRecommendAdpter.setNewData(homePageDecModel.getRecommend());
                } else {
                    recommendView.setVisibility(View.GONE);
                }
                // Everything that needs the share model (popups, like, collect and comment state,
                // and Contant.showContent on the progress layout) runs only when getShare returned
                // non-null.
                if (decModel != null) {
                    findSelectPopupWindow = new FindSelectPopupWindow(ImageTextDetailsActivityNew.this, decModel.is_share(), BottomString.getOperations(decModel.getOperations(), decModel.is_collection()));
                    findSelectPopupWindow.setGoodsDetailsModel(decModel);
                    findSelectPopupWindow.setShareInfo(decModel.getShare(), "1", desId);
                    // Collecting from the more popup reports the new state, which keeps the
                    // activity field and the bottom icon in step.
                    findSelectPopupWindow.CollectionsOnClick(new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            isCollections = (boolean) boby;
                            setCollectionsView(isCollections);
                        }
                    });
                    sharePopupWindow = new FindSelectPopupWindow(ImageTextDetailsActivityNew.this, true, null);
                    sharePopupWindow.setShareInfo(decModel.getShare(), "1", desId);
                    imgDesYetPOListAdpter.setNewData(homePageDecModel.getIdentical());
                    imgDesRecommendAdpter.setNewData(homePageDecModel.getRecommend());
                    isCollections = decModel.is_collection();
                    setCollectionsView(isCollections);
                    isLove = decModel.is_like();
                    LikeCountNum = decModel.getLike_count();
                    CommentNumber = decModel.getComment_count();
                    // personalShareFragemt already exists here because setupViewPager ran in
                    // initDate before getDate.
                    personalShareFragemt.setCommentNumber(CommentNumber);
                    setCommentView(CommentNumber);
                    // true renders the server's like count unchanged; only toggles pass false and
                    // adjust it.
                    setLoveView(true);
                    Contant.showContent(decProgressLayout);
                }
            }

            @Override
            public void onError(Object boby) {
                // On failure the error view gets type 3, the retry label and the text of the error
                // body.
                showError(true, 3, "重试", boby.toString());
            }
        });
    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // Does nothing when the progress layout is null.
        if (decProgressLayout != null) {
            decProgressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Retry resets the layout, shows loading and reloads through getDate; the
                        // error back button leaves the screen.
                        case R.id.btn_try:
                            Contant.showReload(decProgressLayout);
                            decProgressLayout.showLoading();
                            getDate();
                            break;
                        case R.id.erro_back:
                            onBackPressed();
                            break;
                    }
                }
            });
        }
    }

    List<Fragment> mFragments;
    ImageDecCommentFragment personalShareFragemt;

    private void setupViewPager(ViewPager viewPager) {
        // One empty title for one fragment, since the adapter pairs titles with fragments by
        // index.
        String s1[] = {""};
        mFragments = new ArrayList<>();
        personalShareFragemt = ImageDecCommentFragment.newInstance(desId, inputBoxPopupWindow);
        mFragments.add(personalShareFragemt);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this.getSupportFragmentManager(), mFragments, s1);
        viewPager.setAdapter(adapter);
    }

    /**
     * Handles all ten bound click targets, which arrive already debounced by the binder's
     * listeners.
     */
    @OnClick({R.id.to_comment_tv, R.id.track_view, R.id.publish_img, R.id.publisher_view, R.id.details_comment_view, R.id.details_share_view, R.id.details_love_view, R.id.details_collection_view
    , R.id.img_des_back, R.id.img_des_more_but})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_comment_tv:
                // The input box opens only when JumpCenter.JumeLogin returns false, with the post
                // id as the second argument.
                if (!JumpCenter.JumeLogin(this)) {
                    inputBoxPopupWindow.setUpDate("", decModel.getId()+"", "0", "3", view);
                }
                break;
            case R.id.track_view:
                // Tracking and the poster profile both need the publisher, so a missing user shows
                // a toast and stops there.
                if (decModel.getUser() == null) {
                    MyToast.showToast(this, "发布人信息丢失");
                    return;
                } else {
                    // The label decides: when it reads "追踪" tracking starts at once, and any other
                    // text opens a confirmation whose "是" item reaches toTrack through
                    // PopWindowListener.
                    if ("追踪".equals(videoTrackText.getText() + "")) {
                        toTrack();
                    } else {
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                    }
                }
                break;
            case R.id.publish_img:
            case R.id.publisher_view:
                if (decModel.getUser() == null) {
                    MyToast.showToast(this, "发布人信息丢失");
                    return;
                }
                JumpCenter.judgePersonal(this, 1, decModel.getUser().getUid());
                break;
            case R.id.details_comment_view:
                // Collapses the app bar, leaving the pager area below it on screen.
                personalAppbarlayout.setExpanded(false);
                break;
            case R.id.details_share_view:
                if (sharePopupWindow != null) {
                    sharePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.details_love_view:
                // The like flag flips only after success, and setLoveView(false) then moves the
                // count by one.
                detailsRequest.toLove(1, decModel.getId(), new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        isLove = !isLove;
                        setLoveView(false);
                    }
                });
                break;
            case R.id.details_collection_view:
                // The current state is sent so the request can tell adding from removing; on
                // success the flag flips and the more popup's operations are rebuilt from the new
                // state.
                baseRequest.Collections(isCollections, decModel.getId() + "", "3", new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        isCollections = !isCollections;
                        setCollectionsView(isCollections);
                        findSelectPopupWindow.setOperationList(BottomString.getOperations(decModel.getOperations(), isCollections), isCollections);
                    }
                });
                break;
            case R.id.img_des_back:
                onBackPressed();
                break;
            case R.id.img_des_more_but:
                if (findSelectPopupWindow != null){
                    findSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;

        }
    }

    /*底部点击监听*/
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            BottomSelectModel SelectModel = (BottomSelectModel) adapter.getData().get(position);
            switch (SelectModel.getName()) {
                case "是":
                    toTrack();
                    break;
            }
        }
    };

    /**
     * Requires decModel.getUser() to be non-null, which both callers ensure through the track_view
     * check; the int result is handed to baseUtil.setTrackState to redraw the icon, text and view.
     */
    private void toTrack() {
        if (detailsRequest != null) {
            detailsRequest.toTrack(decModel.getUser().getId(), new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    baseUtil.setTrackState(videoTrackIc, (int) boby, videoTrackText, trackView);
                }
            });
        }
    }

    /**
     * With 5 likes and isLove just turned true, isFirst false makes the count 6 and the label
     * shows it followed by "人感谢"; with isFirst true the count stays at 5.
     */
    private void setLoveView(boolean isFirst) {
        if (isLove) {
            detailsLoveSvg.setText(R.string.zan_select_icon);
            detailsLoveSvg.setTextColor(getResources().getColor(R.color.homered));
            detailsLoveTx.setTextColor(getResources().getColor(R.color.homered));
            if (!isFirst) {
                LikeCountNum++;
            }
        } else {
            detailsLoveSvg.setTextColor(getResources().getColor(R.color.white));
            detailsLoveTx.setTextColor(getResources().getColor(R.color.white));
            detailsLoveSvg.setText(R.string.dz_icon);
            if (!isFirst) {
                LikeCountNum--;
            }
        }
        detailsLoveNumTv.setText(StringUtils.getNumFormat(LikeCountNum) + "人感谢");
    }

    private void setCollectionsView(boolean isCollections) {
        if (isCollections) {
            detailsCollectionSvg.setText(R.string.collection);
            detailsCollectionSvg.setTextColor(getResources().getColor(R.color.homered));
            detailsCollectionTv.setTextColor(getResources().getColor(R.color.homered));
        } else {
            detailsCollectionSvg.setTextColor(getResources().getColor(R.color.white));
            detailsCollectionTv.setTextColor(getResources().getColor(R.color.white));
            detailsCollectionSvg.setText(R.string.to_collection);
        }
    }

    /**
     * Stores Number, then writes two labels capped at 999: 1234 gives "讨论区（999+）" and "999+条讨论",
     * 12 gives "讨论区（12）" and "12条讨论", and 0 gives "讨论区（0）" with "参与讨论".
     */
    public void setCommentView(int Number) {
        CommentNumber = Number;
        if (CommentNumber > 999) {
            commentCountTv.setText("讨论区（" + 999 + "+" + "）");
        } else {
            commentCountTv.setText("讨论区（" + CommentNumber + "）");
        }
        if (CommentNumber <= 0) {
            detailsCommentTv.setText("参与讨论");
        } else {
            if (CommentNumber <= 999) {
                detailsCommentTv.setText(CommentNumber + "条讨论");
            } else {
                detailsCommentTv.setText(999 + "+条讨论");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDate so no further messages reach this activity.
        EventBus.getDefault().unregister(this);
        if (imageDetailsPresenter != null) {
            imageDetailsPresenter.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with DETAIL_COMMENT_CODE is used, and its data must then carry
        // a CommentsModel under "comment".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ResultCode.DETAIL_COMMENT_CODE:
                    CommentNumber++;
                    setCommentView(CommentNumber);
                    CommentsModel commentsModel = (CommentsModel) data.getSerializableExtra("comment");
                    // The fragment receives the new comment together with the updated total.
                    personalShareFragemt.addCommentDate(commentsModel, CommentNumber);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread because it touches views; only login or profile-change messages
     * reload the stored login and update the avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        if (message.isLogin() || message.isChangeInfo()) {
            loginModel = SharedPreferenceCommon.GetLoginDate(this);
            // A missing model, token or user counts as logged out and shows the placeholder icon.
            if (loginModel == null || loginModel.getAccess_token() == null || loginModel.getUser() == null) {
                GlideLoader.load(this, commentUserImg, R.mipmap.my_nologin_icon);
            } else {
                GlideLoader.load(this, commentUserImg, loginModel.getUser().getAvatar_url());
            }
        }
    }

    /*输入框弹窗*/
    InputBoxPopupWindow inputBoxPopupWindow;

    /**
     * Sets the commenter avatar from the stored login and builds the input popup, whose success
     * adds one to the count, updates the labels and fragment, and closes the popup; it must run
     * before setupViewPager.
     */
    private void initPop() {
        loginModel = SharedPreferenceCommon.GetLoginDate(this);
        if (loginModel == null || loginModel.getAccess_token() == null || loginModel.getUser() == null) {
            GlideLoader.load(this, commentUserImg, R.mipmap.my_nologin_icon);
        } else {
            GlideLoader.load(this, commentUserImg, loginModel.getUser().getAvatar_url());
        }
        inputBoxPopupWindow = new InputBoxPopupWindow(this, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                CommentsModel commentsModel = (CommentsModel) boby;
                CommentNumber++;
                setCommentView(CommentNumber);
                personalShareFragemt.addCommentDate(commentsModel, CommentNumber);
                inputBoxPopupWindow.dismiss();
            }
        });
    }

}
