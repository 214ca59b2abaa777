/*
 * Shows one video post: it plays the clip inline or in fullscreen, fills in the text, publisher,
 * similar and recommended lists from a single detail request, and lets the user comment, like,
 * collect, share and track the publisher. initDate builds the request helpers, presenter, lists,
 * popups and comment pager, then getDate fetches the detail for the intent's "id". Its callback
 * stores the share model in decModel, which the popups and click handlers then read. Like,
 * collection and comment state lives in fields that change only in success callbacks or on a
 * successful activity result, and is then redrawn. Lifecycle methods pause, resume, rotate and
 * release the player, and an EventBus subscription refreshes the commenter avatar after login
 * changes.
 */
package com.dordelio.post.page.details.video;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dordelio.post.page.details.image.InputBoxPopupWindow;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.mine.personal.BaseFragmentAdapter;
import com.dordelio.post.presenter.VideoDetailsPresenter;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.HorizontalItemDecoration;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.FindSelectPopupWindow;
import com.dordelio.post.view.FGVideo.LandLayoutVideo;
import com.dordelio.post.view.FGVideo.SampleListener;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * onCreate only inflates and binds the views. The rest of the setup is in the initDate override,
 * which reads the bound views and so needs binding done first.
 */
public class VideoDetailsActivityNew extends BaseActivity {

    @Bind(R.id.video_player)
    LandLayoutVideo videoPlayer;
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
    @Bind(R.id.details_comment_tv)
    TextView detailsCommentTv;
    @Bind(R.id.details_comment_view)
    LinearLayout detailsCommentView;
    @Bind(R.id.details_share_view)
    LinearLayout detailsShareView;
    @Bind(R.id.details_love_svg)
    IconFontTextview detailsLoveSvg;
    @Bind(R.id.details_love_tx)
    TextView detailsLoveTx;
    @Bind(R.id.details_love_view)
    LinearLayout detailsLoveView;
    @Bind(R.id.details_collection_svg)
    IconFontTextview detailsCollectionSvg;
    @Bind(R.id.details_collection_tv)
    TextView detailsCollectionTv;
    @Bind(R.id.details_collection_view)
    LinearLayout detailsCollectionView;
    @Bind(R.id.content_line)
    TextView contentLine;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.details_tab_view)
    TextView detailsTabView;
    @Bind(R.id.user_po_list)
    RecyclerView userPoList;
    @Bind(R.id.user_po_view)
    LinearLayout userPoView;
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
    @Bind(R.id.user_rl)
    RelativeLayout userRl;
    @Bind(R.id.recommend_list)
    RecyclerView recommendList;
    @Bind(R.id.recommend_view)
    LinearLayout recommendView;
    @Bind(R.id.comment_count_tv)
    TextView commentCountTv;
    @Bind(R.id.comment_user_img)
    RoundImageView commentUserImg;
    @Bind(R.id.to_comment_tv)
    TextView toCommentTv;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.personal_appbarlayout)
    AppBarLayout personalAppbarlayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @Bind(R.id.goods_detalis_back)
    FrameLayout goodsDetalisBack;
    @Bind(R.id.more_but)
    FrameLayout moreBut;
    @Bind(R.id.dec_progress_layout)
    MyPersonalProgressLayout decProgressLayout;


    /**
     * Built in getDate only when decModel is non-null, so it stays null until then; the more_but
     * case and onConfigurationChanged check for that.
     */
    FindSelectPopupWindow findSelectPopupWindow;
    /**
     * Confirmation sheet for untracking; its item listener calls toTrack when the chosen item's
     * name is "是".
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;
    BaseUtil baseUtil;
    /**
     * Comment input popup. It is also handed to the comment fragment, and its success callback
     * raises CommentNumber.
     */
    InputBoxPopupWindow inputBoxPopupWindow;
    /**
     * Share-only popup, built in getDate next to findSelectPopupWindow with the same share info
     * and no operation list.
     */
    FindSelectPopupWindow sharePopupWindow;

    List<Fragment> mFragments;
    /**
     * The only page in mFragments; it receives comment totals and newly posted comments from this
     * activity.
     */
    VideoDecCommentFragment shareCommentFragemt;

    DetailsRequest detailsRequest;
    BaseRequest baseRequest;
    private VideoDetailsPresenter detailsPresenter;
    /**
     * Starts as an empty model, so handlers that read it before the response arrives still have an
     * object. getDate replaces it with the share part of the server response.
     */
    HomePageShareModel decModel = new HomePageShareModel();
    /**
     * Post ID from the intent extra "id"; used for the detail request, the share info and the
     * comment fragment.
     */
    String desId;
    /**
     * Local collection flag, seeded from decModel and flipped after each successful collection
     * request. Its value before the flip is what baseRequest.Collections receives.
     */
    boolean isCollections = false;
    private boolean isLove = false;

    /**
     * Like total as displayed. It is set from the server, then moved by one in setLoveView after
     * each successful toggle.
     */
    private long LikeCountNum = 0;
    private int CommentNumber = 0;
    /**
     * Set in onDestroy; getDate's callback checks it so a late response does not touch a destroyed
     * screen.
     */
    private boolean isDestroy = false;


    /**
     * isPlay becomes true in onPrepared and is never cleared; isPause follows onPause and
     * onResume. Together they decide whether rotation switches the player to fullscreen.
     */
    private boolean isPlay;
    private boolean isPause;

    /**
     * Created in initVideo and null before then, which is why the lifecycle methods check it.
     */
    private OrientationUtils orientationUtils;
    LoginModel loginModel = new LoginModel();
    ImgDesYetPOListAdpter imgDesYetPOListAdpter;
    ImgDesRecommendAdpter imgDesRecommendAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details_v2);
        ButterKnife.bind(this);

    }


    @Override
    public void initDate() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives OrderMessage
        // events on the main thread.
        EventBus.getDefault().register(this);

        isDestroy = false;
        desId = getIntent().getStringExtra("id");
        detailsRequest = new DetailsRequest(this);
        baseRequest = new BaseRequest(this);
        detailsPresenter = new VideoDetailsPresenter(this);
        // The presenter is given the views it fills in ChangeUi before any data arrives.
        detailsPresenter.initView(detailsTabView, titleTv, detailsLookNumTv, trackView, videoTrackIc, videoTrackText, addressTv, contentTv,
                publishName, publishImg, detailsTimeTv, contentLine);
        baseUtil = new BaseUtil(this);
        // The listener closes the sheet first, then acts only on the item named "是"; any other
        // item just closes it.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                bottomSelectPopupWindow.dismiss();
                BottomSelectModel SelectModel = (BottomSelectModel) baseQuickAdapter.getData().get(position);
                switch (SelectModel.getName()) {
                    case "是":
                        toTrack();
                        break;
                }
            }
        });
        // Both lists scroll horizontally with the same item decoration. Each has its own
        // LinearLayoutManager because a RecyclerView layout manager cannot be attached to two
        // lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userPoList.addItemDecoration(new HorizontalItemDecoration(this, 14));
        imgDesYetPOListAdpter = new ImgDesYetPOListAdpter();
        userPoList.setLayoutManager(linearLayoutManager);
        userPoList.setAdapter(imgDesYetPOListAdpter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.addItemDecoration(new HorizontalItemDecoration(this, 14));
        imgDesRecommendAdpter = new ImgDesRecommendAdpter();
        recommendList.setLayoutManager(manager);
        recommendList.setAdapter(imgDesRecommendAdpter);

        // Shows the logged-in user's avatar next to the comment prompt when a token and a user are
        // stored, otherwise the no-login icon. onMessageEvent repeats this after login changes.
        loginModel = SharedPreferenceCommon.GetLoginDate(VideoDetailsActivityNew.this);
        if (loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null) {
            GlideLoader.load(VideoDetailsActivityNew.this, commentUserImg, loginModel.getUser().getAvatar_url());
        } else {
            GlideLoader.load(VideoDetailsActivityNew.this, commentUserImg, R.mipmap.my_nologin_icon);
        }

        // Does the same bookkeeping as onActivityResult: raise the count, redraw it, and pass the
        // new comment with the new total to the comment fragment. The window has to exist before
        // setupViewPager, which hands it to the fragment.
        inputBoxPopupWindow = new InputBoxPopupWindow(VideoDetailsActivityNew.this, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                CommentsModel commentsModel = (CommentsModel) boby;
                CommentNumber++;
                setCommentView(CommentNumber);
                shareCommentFragemt.addCommentDate(commentsModel, CommentNumber);
                inputBoxPopupWindow.dismiss();
            }
        });

        // The pager and its fragment are set up before getDate because the detail callback writes
        // the comment count into shareCommentFragemt.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        getDate();
        RecyclerClick();
    }

    /**
     * Sends a track request for the publisher's user ID. On success, baseUtil redraws the track
     * icon, text and row from the returned Integer state.
     */
    private void toTrack() {
        if (detailsRequest != null) {
            detailsRequest.toTrack(decModel.getUser().getId(), new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    baseUtil.setTrackState(videoTrackIc, (Integer) boby, videoTrackText, trackView);
                }
            });
        }
    }

    /**
     * One fragment with one empty title gives the pager a single page; tabs.setupWithViewPager
     * then builds its tabs from this adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        String[] titles = {""};
        mFragments = new ArrayList<>();
        shareCommentFragemt = VideoDecCommentFragment.newInstance(desId, inputBoxPopupWindow);
        mFragments.add(shareCommentFragemt);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(adapter);
    }

    /**
     * Loads the post detail for desId. A success that arrives after onDestroy is ignored.
     */
    private void getDate() {
        detailsRequest.getDecDate(desId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                if (!isDestroy) {

                    HomePageDecModel homePageDecModel = (HomePageDecModel) boby;
                    // If the share part of the response is null, the popups, counters and video
                    // below are never set up and the loading state is not replaced.
                    decModel = homePageDecModel.getShare();
                    detailsPresenter.ChangeUi(homePageDecModel);
                    // A list row is shown only when its data is non-empty, and a null or empty
                    // list hides it. For example, 3 similar items make userPoView visible with
                    // those 3 items.
                    if(homePageDecModel.getIdentical()!=null&&homePageDecModel.getIdentical().size()>0){
                        userPoView.setVisibility(View.VISIBLE);
                        imgDesYetPOListAdpter.setNewData(homePageDecModel.getIdentical());
                    }else{
                        userPoView.setVisibility(View.GONE);

                    }

                    if(homePageDecModel.getRecommend()!=null&&homePageDecModel.getRecommend().size()>0){
                        recommendView.setVisibility(View.VISIBLE);
                        imgDesRecommendAdpter.setNewData(homePageDecModel.getRecommend());

                    }else{
                        recommendView.setVisibility(View.GONE);
                    }

                    if (decModel != null) {
                        // The options popup's operation list depends on whether the post is
                        // already collected, so it is built from the server's flag. Its collection
                        // callback keeps isCollections and the icons in step with changes made
                        // from inside the popup.
                        findSelectPopupWindow = new FindSelectPopupWindow(VideoDetailsActivityNew.this,decModel.is_share(), BottomString.getOperations(decModel.getOperations(), decModel.is_collection()));
                        findSelectPopupWindow.setGoodsDetailsModel(decModel);
                        findSelectPopupWindow.setShareInfo(decModel.getShare(), "1", desId);
                        findSelectPopupWindow.CollectionsOnClick(new MyInterface.NetWorkInterfaceS() {
                            @Override
                            public void Success(Object boby) {
                                isCollections = (Boolean) boby;
                                setCollectionsView(isCollections);
                            }
                        });

                        sharePopupWindow = new FindSelectPopupWindow(VideoDetailsActivityNew.this, true, null);
                        sharePopupWindow.setShareInfo(decModel.getShare(), "1", desId);
                        imgDesYetPOListAdpter.setNewData(homePageDecModel.getIdentical());
                        imgDesRecommendAdpter.setNewData(homePageDecModel.getRecommend());

                        // Local state is seeded from the server before drawing. setLoveView(true)
                        // draws the like state without changing LikeCountNum.
                        isCollections = decModel.is_collection();
                        setCollectionsView(isCollections);
                        isLove = decModel.is_like();
                        LikeCountNum = decModel.getLike_count();
                        CommentNumber = decModel.getComment_count();
                        shareCommentFragemt.setCommentNumber(CommentNumber);

                        setCommentView(CommentNumber);
                        setLoveView(true);
                        // initVideo must run first because it builds the player settings,
                        // including the URL, that startPlayLogic then plays.
                        if (!isDestroy) {
                            initVideo(decModel.getVideo_url(), decModel.getCover_url());
                            videoPlayer.onVideoPause();
                            videoPlayer.startPlayLogic();

                        }
                        // The progress layout switches to the content view only after everything
                        // above is filled.
                        Contant.showContent(decProgressLayout);
                    }

                }

            }

            @Override
            public void onError(Object boby) {
                // A failed request shows the error view with a retry button, using the error
                // object's text as the message.
                showError(true, 3, "重试", boby.toString());
            }
        });
    }


    /**
     * Both states change the icon glyph and colour the label, while the label text stays the same.
     */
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
     * Stores Number as the new total and shows it twice, capped at 999+. For example, 0 gives
     * "讨论区（0）" and "参与讨论", 25 gives "讨论区（25）" and "25条讨论", and 1200 gives "讨论区（999+）" and
     * "999+条讨论".
     */
    public void setCommentView(int Number) {
        CommentNumber = Number;
        if (CommentNumber > 999) {
            commentCountTv.setText("讨论区（999+）");
        } else {
            commentCountTv.setText("讨论区（" + CommentNumber + "）");
        }

        if (CommentNumber <= 0) {
            detailsCommentTv.setText("参与讨论");
        } else if (CommentNumber <= 999) {
            detailsCommentTv.setText(CommentNumber + "条讨论");
        } else {
            detailsCommentTv.setText("999+条讨论");
        }
    }

    /**
     * isFirst true draws the state as loaded. false means isLove was just flipped, so the count
     * moves with it: 10 likes flipped to liked gives 11, and flipping back gives 10.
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

        // How the number is formatted is left to StringUtils.getNumFormat.
        detailsLoveNumTv.setText(StringUtils.getNumFormat(LikeCountNum) + "人感谢");
    }

    /**
     * Retry puts the layout back into loading and runs getDate again. The error view's back button
     * acts like the system back key, fullscreen check included.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        decProgressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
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


    /**
     * One handler serves every view listed in the annotation, choosing the case by view ID.
     */
    @OnClick({R.id.to_comment_tv, R.id.details_comment_view, R.id.details_share_view, R.id.details_love_view, R.id.details_collection_view, R.id.publish_img, R.id.goods_detalis_back, R.id.more_but, R.id.publisher_view, R.id.track_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_comment_tv:
                // JumpCenter.JumeLogin decides whether a login is needed; the input box opens only
                // when it returns false.
                if (!JumpCenter.JumeLogin(VideoDetailsActivityNew.this)) {
                    inputBoxPopupWindow.setUpDate("", decModel.getId() + "", "0", "3", view);
                }

                break;
            case R.id.goods_detalis_back:
                onBackPressed();
                break;
            case R.id.more_but:
                if (findSelectPopupWindow != null) {
                    findSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.track_view:
                // Without publisher data there is nothing to track, so a toast is shown and the
                // method returns.
                if (decModel.getUser() == null) {
                    MyToast.showToast(this, "发布人信息丢失");
                    return;
                }
                // The current label decides the action. When it reads "追踪" the track request goes
                // out at once; otherwise a confirmation sheet opens, and its "是" item calls
                // toTrack.
                if ("追踪".equals("" + videoTrackText.getText())) {
                    toTrack();
                } else {
                    bottomSelectPopupWindow.setButtomText("否");
                    bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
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
                // Only collapses the app bar; no request is made.
                personalAppbarlayout.setExpanded(false);
                break;
            case R.id.details_share_view:
                if (sharePopupWindow != null) {
                    sharePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.details_love_view:
                // The like state and count change only after the request succeeds; there is no
                // error callback, so a failure leaves them as they were.
                detailsRequest.toLove(1, decModel.getId(), new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        isLove = !isLove;
                        setLoveView(false);
                    }
                });
                break;
            case R.id.details_collection_view:
                // Sends the state from before the click. On success the flag flips, the icons and
                // the options popup's list are refreshed, and a toast reports the new state.
                baseRequest.Collections(isCollections, decModel.getId() + "", "3", new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        isCollections = !isCollections;
                        setCollectionsView(isCollections);
                        findSelectPopupWindow.setOperationList(BottomString.getOperations(decModel.getOperations(), isCollections), isCollections);
                        if (isCollections) {
                            MyToast.showToast(VideoDetailsActivityNew.this, "收藏成功");
                        } else {
                            MyToast.showToast(VideoDetailsActivityNew.this, "已取消收藏");
                        }

                    }
                });
                break;
        }
    }

    /**
     * Only a RESULT_OK answer to DETAIL_COMMENT_CODE counts, and it expects the posted comment in
     * the serializable extra "comment".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ResultCode.DETAIL_COMMENT_CODE:
                    CommentNumber++;
                    setCommentView(CommentNumber);
                    CommentsModel commentsModel = (CommentsModel) data.getSerializableExtra("comment");
                    shareCommentFragemt.addCommentDate(commentsModel, CommentNumber);
                    break;

            }
        }
    }


    /**
     * Sets up the inline player for one video: option list, cover thumbnail, hidden title and back
     * button, orientation helper and callbacks. build then applies all of it to videoPlayer.
     */
    private void initVideo(String videoPath, String imgPath) {
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "framedrop", 30);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        // The option list goes to the GSYVideoManager singleton, not to this player instance.
        GSYVideoManager.instance().setOptionModelList(list);

        // The thumbnail shows the no_img placeholder until Glide loads the cover from imgPath.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.no_img);

        GlideLoader.load(VideoDetailsActivityNew.this, imageView, imgPath);

        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The final build(videoPlayer) copies these settings, including the URL and callbacks,
        // into the player.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoPath)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setStandardVideoAllCallBack(new SampleListener() {
                    // Reads objects[0] and objects[1], so it expects the player to pass at least
                    // two extras.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Returns the orientation helper to portrait when fullscreen is left
                        // through the player's own controls.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoDetailsActivityNew.this, true, true);
            }
        });
        VideoOnClickListener();
    }

    //隐藏标题和返回键
    private void resolveNormalVideoUI() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setText("");
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Sets the fullscreen, all-callback and lock listeners directly on videoPlayer. It runs after
     * build, so these listeners are the ones in place when initVideo returns.
     */
    private void VideoOnClickListener() {
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoDetailsActivityNew.this, true, true);
            }
        });
        videoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * Rotation drives fullscreen only after a video has been prepared and while the activity is
     * not paused. Landscape closes any open popup and enters fullscreen if not already there;
     * portrait leaves fullscreen and turns orientation tracking back on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (bottomSelectPopupWindow != null && bottomSelectPopupWindow.isShowing()) {
                    bottomSelectPopupWindow.dismiss();
                }
                if (findSelectPopupWindow != null && findSelectPopupWindow.isShowing()) {
                    findSelectPopupWindow.dismiss();
                }
                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }


    /**
     * Releases all players and the orientation listener as soon as finish is called, before
     * onDestroy runs.
     */
    @Override
    public void finish() {
        super.finish();
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Puts the helper back to portrait first. If the player was in fullscreen, backFromWindowFull
     * leaves it and the back press stops there; otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pauses whichever player is on screen, and turns orientation tracking off so rotating while
     * paused does nothing.
     */
    @Override
    protected void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
        if (orientationUtils != null) orientationUtils.setEnable(false);
    }

    /**
     * Resumes the on-screen player; clearing isPause lets onConfigurationChanged react to rotation
     * again.
     */
    @Override
    protected void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set first, so any detail response arriving later is dropped.
        isDestroy = true;
        // Only a player that reached onPrepared is released here.
        if (isPlay) {
            getCurPlay().release();
        }

        EventBus.getDefault().unregister(this);
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        baseUtil.onDestroy();
        detailsPresenter.onDestroy();
    }

    /**
     * Returns the fullscreen player when one exists, otherwise the inline one.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    /**
     * On a login or profile change, reloads the stored login and updates the avatar next to the
     * comment prompt; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        if (message.isLogin() || message.isChangeInfo()) {
            loginModel = SharedPreferenceCommon.GetLoginDate(VideoDetailsActivityNew.this);
            if (loginModel != null && loginModel.getAccess_token() != null && loginModel.getUser() != null) {
                GlideLoader.load(VideoDetailsActivityNew.this, commentUserImg, loginModel.getUser().getAvatar_url());
            } else {
                GlideLoader.load(VideoDetailsActivityNew.this, commentUserImg, R.mipmap.my_nologin_icon);
            }
        }
    }

    /**
     * Recommended items open with jump code 11 when their type is 1 and with 12 otherwise. Similar
     * items use their redirect's url type and url.
     */
    private void RecyclerClick() {
        imgDesRecommendAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                FindItem findItem = (FindItem) baseQuickAdapter.getData().get(position);
                if (findItem.getType() == 1) {
                    JumpCenter.jumepCenter(VideoDetailsActivityNew.this, 11, findItem.getId());
                } else {
                    JumpCenter.jumepCenter(VideoDetailsActivityNew.this, 12, findItem.getId());
                }
            }
        });

        imgDesYetPOListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                IdenticalModel identicalModel =  (IdenticalModel)baseQuickAdapter.getData().get(position);
                JumpCenter.jumepCenter(VideoDetailsActivityNew.this,identicalModel.getRedirect().getUrl_type(),identicalModel.getRedirect().getUrl());
            }
        });
    }

}
