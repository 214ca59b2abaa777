/*
 * Shows one video post. initDate reads the post id from the launching intent, sizes the player,
 * creates the adapters and DetailsRequest, and requests the post details. On success the response
 * fills the recommendation and comment lists and decModel, which changeUi turns into counts, tags,
 * author, address and the playing video. All bound clicks reach onClick, which starts like,
 * follow, comment, share-menu and navigation actions. Their callbacks update shared state:
 * CommentCount, commentsModels, LikeCountNum, isLove and CommentParentId. One
 * BottomSelectPopupWindow serves both the comment menu and an unfollow confirmation, and
 * PopWindowListener handles its entries. Lifecycle methods pause, resume and release the GSY
 * player, and isPlay/isPause gate rotation into fullscreen.
 */
package com.dordelio.post.page.details;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.image.ImageCommentAdpter;
import com.dordelio.post.adapter.details.image.ImageRecommendAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.HomePageDecModel;
import com.dordelio.post.model.details.HomePageShareModel;
import com.dordelio.post.model.details.ShareLikesModel;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.FindSelectPopupWindow;
import com.dordelio.post.view.ApproveListLayout;
import com.dordelio.post.view.FGVideo.LandLayoutVideo;
import com.dordelio.post.view.FGVideo.SampleListener;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.ListViewForScrollView;
import com.dordelio.post.view.MyProgressLayout;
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

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoDetailsActivity extends BaseActivity {
    /**
     * The comment menu's copy, delete and reply entries act on this model. It starts as an empty
     * CommentsModel, so it is non-null even before any comment is tapped.
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.title_tv)
    TextView titleTv;
    FindSelectPopupWindow findSelectPopupWindow;
    @Bind(R.id.edit_send_tv)
    TextView editSendTv;
    @Bind(R.id.detali_comment)
    EditText detaliComment;
    @Bind(R.id.buttom_view)
    LinearLayout buttomView;
    @Bind(R.id.details_hint)
    TextView detailsHint;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.address_tv_view)
    LinearLayout addressTvView;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.details_tab_view)
    TextView detailsTabView;
    @Bind(R.id.video_love_ic)
    IconFontTextview videoLoveIc;
    @Bind(R.id.video_love_text)
    TextView videoLoveText;
    @Bind(R.id.love_view)
    LinearLayout loveView;
    @Bind(R.id.love_list_layout)
    ApproveListLayout loveListLayout;
    @Bind(R.id.publish_img)
    RoundImageView publishImg;
    @Bind(R.id.publish_name)
    TextView publishName;
    @Bind(R.id.publisher_view)
    LinearLayout publisherView;
    @Bind(R.id.video_track_ic)
    IconFontTextview videoTrackIc;
    @Bind(R.id.video_track_text)
    TextView videoTrackText;
    @Bind(R.id.track_view)
    LinearLayout trackView;
    @Bind(R.id.details_time_tv)
    TextView detailsTimeTv;
    @Bind(R.id.details_love_num_tv)
    TextView detailsLoveNumTv;
    @Bind(R.id.details_look_num_tv)
    TextView detailsLookNumTv;
    @Bind(R.id.comment_num_tv)
    TextView commentNumTv;
    @Bind(R.id.comment_list)
    ListViewForScrollView commentList;
    @Bind(R.id.comment_view)
    LinearLayout commentView;
    @Bind(R.id.recommend_grid_view)
    GridViewForScrollView recommendGridView;
    @Bind(R.id.recommend_view)
    LinearLayout recommendView;
    @Bind(R.id.goods_detalis_back)
    FrameLayout goodsDetalisBack;
    @Bind(R.id.more_but)
    FrameLayout moreBut;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.image_text_no_comment)
    TextView imageTextNoComment;
    @Bind(R.id.see_more_comment)
    TextView seeMoreComment;
    @Bind(R.id.video_player)
    LandLayoutVideo videoPlayer;
    BaseUtil baseUtil;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    ImageCommentAdpter imageCommentAdpter;
    ImageRecommendAdpter imageRecommendAdpter;
    /**
     * Total comment count as reported by the server and then adjusted locally. It goes up by one
     * after a successful post and down by one after a successful delete, and is shown through
     * setCommentNum.
     */
    private int CommentCount = 0;
    List<CommentsModel> commentsModels = new ArrayList<>();
    List<FindItem> findItems = new ArrayList<>();
    /**
     * Like state of the current user. changeUi loads it from decModel, and the like request's
     * success callback flips it.
     */
    private boolean isLove = false;
    HomePageShareModel decModel;
    String id;
    private String tabStr = "";
    DetailsRequest detailsRequest;
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    /**
     * isPlay becomes true once the player reports onPrepared, and isPause follows
     * onPause/onResume. onConfigurationChanged reacts only while isPlay is true and isPause is
     * false. onDestroy releases the current player only when isPlay is true.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;
    private String videoPath = "";
    /**
     * Parent id sent with a new comment: "0" for a comment on the post itself, or the id of the
     * comment chosen with the reply entry. It is reset to "0" after a successful send.
     */
    private String CommentParentId = "0";
    /**
     * Empty list handed to loveListLayout in initDate, so the layout has a list before the details
     * arrive.
     */
    private List<Object> approveList = new ArrayList<>();
    /**
     * Like count shown under the video. changeUi loads it from decModel, and setLoveView moves it
     * by one when the like state toggles after a request.
     */
    private long LikeCountNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        // bind must follow setContentView, because each of its view lookups is required and fails
        // if the layout is not yet set.
        ButterKnife.bind(this);
    }

    /**
     * Objects are created in this order so that the adapters, baseUtil and detailsRequest all
     * exist before getDate runs, because its callbacks and the click handlers use them.
     */
    @Override
    public void initDate() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        id = getIntent().getStringExtra("id");
        baseUtil = new BaseUtil(this);
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        params.width = ToolUtil.getScreenWidth(getApplicationContext());
        // Integer division truncates before scaling. A width of 1080 gives 1080 / 16 = 67, then 67
        // * 9 = 603 pixels high, slightly under the exact 16:9 height of 607.5.
        params.height = (params.width / 16) * 9;
        videoPlayer.setLayoutParams(params);
        loveListLayout.updateApproveList(approveList);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        imageCommentAdpter = new ImageCommentAdpter(this, commentsModels);
        imageRecommendAdpter = new ImageRecommendAdpter(this, findItems);
        detailsRequest = new DetailsRequest(this);
        recommendGridView.setAdapter(imageRecommendAdpter);
        commentList.setAdapter(imageCommentAdpter);
        baseUtil.setEidtChangeClick(detaliComment, editSendTv);
        getDate();
        AdpteronClick();
    }

    /**
     * Loads the post details. This runs from initDate and again from the retry button in
     * showError. The success callback replaces findItems and commentsModels with the lists from
     * the response.
     */
    private void getDate() {
        detailsRequest.getDecDate(id, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                // Results are applied in this order: recommendations, then comments, then
                // decModel, then changeUi, which reads decModel. progressLayout switches to the
                // content view last.
                HomePageDecModel homePageDecModel = (HomePageDecModel) boby;
                //得到推荐的值
                findItems = homePageDecModel.getRecommend();
                // findItems now refers to the response list, and the grid's item clicks index into
                // it. That is why the field is replaced before the list is handed to the adapter.
                if (findItems != null && findItems.size() > 0) {
                    recommendView.setVisibility(View.VISIBLE);
                    imageRecommendAdpter.addItemList(findItems);
                    imageRecommendAdpter.notifyDataSetChanged();
                } else {
                    recommendView.setVisibility(View.GONE);
                }
                //得到评论的值
                commentsModels = homePageDecModel.getComments() != null ? homePageDecModel.getComments() : new ArrayList<CommentsModel>();
                // commentsModels was just assigned, with a null response list replaced by an empty
                // ArrayList. The later add(0, ...) in Comment and remove in the delete callback
                // therefore always have a list to work on.
                changeCommentList();
                decModel = homePageDecModel.getShare();
                changeUi();
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // Shows the error view with a back button and a retry button. The message is the
                // body's toString, or a fixed text when the body is null.
                showError(true, 3, "重试", (boby == null) ? "数据请求失败" : boby.toString());
            }
        });
    }

    /**
     * Fills every post view from decModel. tabStr is reset first so that a repeated call does not
     * keep the previous tags. The isDestroyed check skips all view updates when the response
     * arrives after the activity has been destroyed.
     */
    private void changeUi() {
        tabStr = "";
        if (!isDestroyed()) {
            LikeCountNum = decModel.getLike_count();
            // This like text is replaced later in the same call: setLoveView(true) rewrites
            // detailsLoveNumTv with baseUtil.getLikeCount(LikeCountNum).
            detailsLoveNumTv.setText(StringUtils.getNumFormat(LikeCountNum) + "人喜欢");
            detailsLookNumTv.setText(StringUtils.getNumFormat(decModel.getView_count()) + "人看过");
            if (decModel.getTags() != null && decModel.getTags().size() > 0) {
                detailsTabView.setVisibility(View.VISIBLE);
                for (LableField lableField : decModel.getTags()) {
                    // Each tag is prepended, so tags appear in reverse order, each followed by two
                    // spaces. For example, tags A then B give "#B  #A  ".
                    tabStr = "#" + lableField.getName() + "  " + tabStr;
                }
                detailsTabView.setText(tabStr);
            } else {
                detailsTabView.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(decModel.getTitle())) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(decModel.getTitle());
            }
            // With a non-empty likes list, baseUtil fills loveListLayout; with an empty or null
            // list, the layout is hidden.
            if (decModel.getLikes() != null && decModel.getLikes().size() > 0) {
                baseUtil.setApproveList(loveListLayout, decModel.getLikes());
            } else {
                loveListLayout.setVisibility(View.GONE);
            }
            // The count comes from the server total rather than from commentsModels.size(),
            // because the see-more text and MoreCommentActivity use the full count.
            CommentCount = decModel.getComment_count();
            //评论数量
            setCommentNum();
            if (!StringUtils.isEmpty(decModel.getContent())) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(decModel.getContent());
                baseUtil.cliclURL(contentTv);
            } else contentTv.setVisibility(View.GONE);
            if (decModel.getUser() != null) {
                publishName.setText(decModel.getUser().getNickname());
                GlideLoader.load(this, publishImg, decModel.getUser().getAvatar_url());
            }
            detailsTimeTv.setText("发布于" + StringUtils.getTimeDateString(decModel.getCreated_at()));
            // The share popup is rebuilt on each call from the share flag, the operations and the
            // collection state. Until this line has run, the more_but click finds it null and does
            // nothing.
            findSelectPopupWindow = new FindSelectPopupWindow(this, decModel.is_share(), BottomString.getOperations(decModel.getOperations(), decModel.is_collection()));
            findSelectPopupWindow.setGoodsDetailsModel(decModel);
            findSelectPopupWindow.setShareInfo(decModel.getShare(), "1", id);
            isLove = decModel.is_like();
            // isFirst is true here, so the loaded like state is displayed without changing
            // LikeCountNum.
            setLoveView(true);
            baseUtil.setTrackState(videoTrackIc, decModel.getFollow_status(), videoTrackText, trackView);
            // Address rule: when the city is empty or equals the province, only the province is
            // shown; otherwise "province city" is shown; when both are empty, a fixed placeholder
            // is shown. For example, province P and city P give "P", while P and C give "P C".
            if (!StringUtils.isEmpty(decModel.getProvince_name()) || !StringUtils.isEmpty(decModel.getCity_name())) {
                if (StringUtils.isEmpty(decModel.getCity_name()) || decModel.getCity_name().equals(decModel.getProvince_name())) {
                    addressTv.setText(decModel.getProvince_name());
                } else {
                    addressTv.setText(decModel.getProvince_name() + " " + decModel.getCity_name());
                }
            } else {
                addressTv.setText("未知");
            }
            // The follow button is hidden on the user's own posts.
            if (decModel.is_self()) {
                trackView.setVisibility(View.GONE);
            } else trackView.setVisibility(View.VISIBLE);
            videoPath = decModel.getVideo_url();
            // initVideo configures the player for the post's video and cover. Then onVideoPause
            // followed by startPlayLogic starts playback of that URL.
            initVideo(decModel.getVideo_url(), decModel.getCover_url());
            videoPlayer.onVideoPause();
            videoPlayer.startPlayLogic();
        }

    }

    /**
     * Single handler for every bound click; it ignores the click when
     * CommonUtils.isFastDoubleClick returns true. The publisher, comment, like, follow and
     * see-more cases read decModel, which getDate sets only when the request succeeds.
     */
    @OnClick({R.id.goods_detalis_back, R.id.publish_img, R.id.publisher_view, R.id.more_but, R.id.love_view, R.id.edit_send_tv, R.id.see_more_comment, R.id.image_text_no_comment, R.id.track_view})
    void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
        } else {
            switch (v.getId()) {
                case R.id.goods_detalis_back:
                    onBackPressed();
                    break;
                case R.id.more_but:
                    if (findSelectPopupWindow != null) {
                        findSelectPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case R.id.publish_img:
                case R.id.publisher_view:
                    if (decModel.getUser() != null) {
                        JumpCenter.jumepCenter(this, 4, decModel.getUser().getUid());
                    } else {
                        MyToast.showToast(this, "发布人信息丢失");
                    }
                    break;
                case R.id.edit_send_tv://评论
                    // Sends with type "3" and the current CommentParentId, so a reply picked from
                    // the comment menu goes to its parent comment.
                    Comment("3", CommentParentId, "" + decModel.getId());
                    break;
                case R.id.love_view:
                    // On success, isLove flips first, so setLoveView(false) moves LikeCountNum by
                    // one in the new direction. The likers list from the response then replaces
                    // the shown one, or the list is hidden when the response has none.
                    detailsRequest.toLove(1, decModel.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            isLove = !isLove;
                            setLoveView(false);
                            ShareLikesModel shareLikesModel = (ShareLikesModel) boby;
                            if (shareLikesModel.getLikes() != null) {
                                baseUtil.setApproveList(loveListLayout, shareLikesModel.getLikes());
                            } else {
                                loveListLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                case R.id.track_view://追踪
                    if (decModel.getUser() == null) {
                        MyToast.showToast(this, "发布人信息丢失");
                        return;
                    }
                    // The follow button's own label decides what happens. When it equals the
                    // literal checked here, toTrack runs directly. Otherwise the shared bottom
                    // popup is set up as an unfollow confirmation; its confirming entry reaches
                    // toTrack through PopWindowListener.
                    if ("追踪".equals("" + videoTrackText.getText())) {
                        toTrack();
                    } else {
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, v, BottomString.getDetails(2));
                    }
                    break;
                case R.id.image_text_no_comment:
                    // Toggles the soft keyboard so the user can type into detaliComment straight
                    // from the no-comment hint.
                    InputMethodManager inputMethodManager = (InputMethodManager) VideoDetailsActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case R.id.see_more_comment:
                    // MoreCommentActivity receives the post id as a string, the total CommentCount
                    // and the type "3", which is the same type Comment sends with.
                    Intent intent = new Intent(this, MoreCommentActivity.class);
                    intent.putExtra("DecId", "" + decModel.getId());
                    intent.putExtra("commentNumber", CommentCount);
                    intent.putExtra("Type", "3");
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Attaches item clicks to the recommendation grid and to the comment list. Both index their
     * own field list by the tapped position.
     */
    private void AdpteronClick() {
        recommendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items with type 1 open through JumpCenter with code 11; all other types open
                // with code 12.
                FindItem findItem = findItems.get(position);
                if (findItem.getType() == 1) {
                    JumpCenter.jumepCenter(VideoDetailsActivity.this, 11, findItems.get(position).getId());
                } else {
                    JumpCenter.jumepCenter(VideoDetailsActivity.this, 12, findItems.get(position).getId());
                }
            }
        });
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the tapped comment.
                changeCommentsModle = commentsModels.get(position);
                // The menu entries depend on whether the comment is the user's own. The button
                // text and the hint are cleared because the follow case of onClick writes its
                // confirmation text into this same popup.
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                bottomSelectPopupWindow.setButtomText("");
                bottomSelectPopupWindow.setHintTextState(false, "");
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Handles entries from both the comment menu and the unfollow confirmation, since both use
     * bottomSelectPopupWindow. Dispatch is by the entry's name string, so an entry only works if
     * its name matches a literal below exactly; any other name does nothing.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            BottomSelectModel SelectModel = (BottomSelectModel) adapter.getData().get(position);
            switch (SelectModel.getName()) {
                case "复制":
                    SystemUtils.copyContent(VideoDetailsActivity.this, changeCommentsModle.getContent());
                    break;
                case "删除":
                    // The tapped comment is captured in a final local, so the asynchronous
                    // callback removes the comment that was selected when the delete began, even
                    // if another tap reassigns changeCommentsModle in the meantime.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(VideoDetailsActivity.this, "评论删除成功");
                            CommentCount--;
                            // Removes by object, not by index. The count drops first so that
                            // setCommentNum shows the new total.
                            commentsModels.remove(deletedComment);
                            setCommentNum();
                            changeCommentList();
                        }
                    });
                    break;
                case "回复":
                    if (!JumpCenter.JumeLogin(VideoDetailsActivity.this)) { //登录了
                        if (changeCommentsModle.getUser() != null) {
                            // Storing the comment's id makes the next send from edit_send_tv a
                            // reply to it. The input is cleared and the hint shows the author's
                            // nickname.
                            CommentParentId = changeCommentsModle.getId();
                            InputMethodManager inputMethodManager = (InputMethodManager) VideoDetailsActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            detaliComment.setText("");
                            detaliComment.setHint("@" + changeCommentsModle.getUser().getNickname());
                        } else {
                            MyToast.showToast(VideoDetailsActivity.this, "评论对象为空");
                        }
                    }
                    break;
                case "是":
                    // The confirmation entry runs toTrack, which changes the follow state through
                    // the server and redraws the button from the status it returns.
                    toTrack();
                    break;
            }
        }
    };

    /**
     * With comments, hides the empty hint and hands commentsModels to the adapter. With none,
     * hands the adapter a fresh empty list and shows the hint. Runs after every load, successful
     * post and successful delete.
     */
    private void changeCommentList() {
        if (commentsModels != null && commentsModels.size() > 0) {
            imageTextNoComment.setVisibility(View.GONE);
            imageCommentAdpter.addItemList(commentsModels);
            imageCommentAdpter.notifyDataSetChanged();
        } else {
            List<CommentsModel> commentsNull = new ArrayList<>();
            imageCommentAdpter.addItemList(commentsNull);
            imageCommentAdpter.notifyDataSetChanged();
            imageTextNoComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Examples: a count of 10000 shows the capped 9999+ text in both views and shows see-more. A
     * count of 5 shows 5 in both views with see-more visible. A count of 3 or less hides see-more.
     */
    private void setCommentNum() {
        if (CommentCount > 9999) {
            commentNumTv.setText("评论（9999+）");
            seeMoreComment.setText("查看全部9999+条评论");
            seeMoreComment.setVisibility(View.VISIBLE);
        } else {
            commentNumTv.setText("评论（" + CommentCount + "）");
            if (CommentCount > 3) {
                seeMoreComment.setVisibility(View.VISIBLE);
                seeMoreComment.setText("查看全部" + CommentCount + "条评论");
            } else {
                seeMoreComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点赞切换
     */
    private void setLoveView(boolean isFirst) {
        // Draws the like icon, colours and label for isLove. When isFirst is false, it also moves
        // LikeCountNum by one; for example, 10 becomes 11 after a like and goes back to 10 after
        // an unlike. The count text is redrawn either way.
        if (isLove) {
            videoLoveIc.setText(R.string.zan_select_icon);
            videoLoveIc.setTextColor(getResources().getColor(R.color.homered));
            videoLoveText.setTextColor(getResources().getColor(R.color.homered));
            videoLoveText.setText("已喜欢");
            if (!isFirst) {
                LikeCountNum += 1;
            }
        } else {
            videoLoveIc.setTextColor(getResources().getColor(R.color.white));
            videoLoveText.setTextColor(getResources().getColor(R.color.white));
            videoLoveIc.setText(R.string.dz_icon);
            videoLoveText.setText("喜欢");
            if (!isFirst) {
                LikeCountNum -= 1;
            }
        }
        detailsLoveNumTv.setText(baseUtil.getLikeCount(LikeCountNum));
    }

    /**
     * 加载失败
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // The back button leaves the screen. Retry switches progressLayout back to loading and
        // calls getDate again.
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.erro_back:
                        onBackPressed();
                        break;
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                        break;
                }
            }
        });
    }

    /**
     * 评论
     */
    private void Comment(String type, String parent_id, String _id) {
        // Concatenating with "" turns the editor's text into a String. Empty input only shows a
        // toast and sends nothing. On success, the parent id and the hint are reset, the returned
        // comment is inserted at the top of commentsModels, the count goes up by one, and both
        // views are redrawn.
        String commentStr = "" + detaliComment.getText();
        if (StringUtils.isEmpty(commentStr)) {
            MyToast.showToast(this, "请先填写评论内容");
        } else {
            detailsRequest.AddComments(type, _id, parent_id, commentStr, new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    if (VideoDetailsActivity.this != null) {
                        CommentParentId = "0";
                        detaliComment.setText("");
                        detaliComment.setHint("我有话想说…");
                        MyToast.showToast(VideoDetailsActivity.this, "评论成功");
                        //取出返回的值
                        CommentsModel commentsModel = (CommentsModel) boby;
                        CommentCount++;
                        commentsModels.add(0, commentsModel);
                        setCommentNum();
                        changeCommentList();
                    }
                }
            });
        }
    }

    /**
     * Sets one option list on the shared GSYVideoManager instance, which is global to the player
     * library rather than local to this screen. The thumbnail starts with a placeholder image
     * until Glide loads the cover. orientationUtils is created disabled and is enabled only in
     * onPrepared.
     */
    private void initVideo(String videoPath, String imgPath) {
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 30);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.no_img);
        GlideLoader.load(this, imageView, imgPath);
        resolveNormalVideoUI();
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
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
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // objects[0] and objects[1] are only logged. Enabling orientationUtils and
                        // setting isPlay here let onConfigurationChanged act from the moment
                        // playback is prepared.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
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
                        // After leaving fullscreen, the orientation goes back to portrait,
                        // provided orientationUtils exists.
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the player is locked, orientation handling is switched off; unlocking
                // switches it back on.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress is only logged; nothing on screen depends on it.
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(videoPlayer);
        // Sets fullscreen behaviour on the button. VideoOnClickListener, called next, sets this
        // button's listener again, and the later setOnClickListener is the one the view keeps.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(VideoDetailsActivity.this, true, true);
            }
        });
        VideoOnClickListener();
    }

    /**
     * Hides the player's title and back button while it is shown inline on this screen.
     */
    private void resolveNormalVideoUI() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setText("");
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Sets the fullscreen button listener, the player callbacks and the lock listener again after
     * build. They behave like the builder's versions without the logging.
     */
    private void VideoOnClickListener() {

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoDetailsActivity.this, true, true);
            }
        });

        videoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // Like the builder's onPrepared callback, this marks playback as started so that
                // rotation can switch to fullscreen.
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
        // Applies the same lock rule as the builder's lock listener: a locked player disables
        // orientationUtils.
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
     * Acts only while playing and not paused. In landscape it first dismisses any open popup, then
     * enters fullscreen unless already there. In portrait it leaves fullscreen and re-enables
     * orientationUtils.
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
                    videoPlayer.startWindowFullscreen(VideoDetailsActivity.this, true, true);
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
     * Releases all videos and the orientation listener as soon as the activity begins finishing,
     * before onDestroy runs.
     */
    @Override
    public void finish() {
        super.finish();
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Returns to portrait first. backFromWindowFull returns true when it left fullscreen,
            // and in that case this press only exits fullscreen and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Pauses the player that is currently showing, fullscreen or inline, through getCurPlay.
        // isPause and the disabled orientationUtils stop rotation from reaching fullscreen while
        // paused.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
        if (orientationUtils != null)
            orientationUtils.setEnable(false);
    }

    @Override
    protected void onResume() {
        // Resumes the player that is currently showing and clears isPause, so rotation can trigger
        // fullscreen again.
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    /**
     * The current player is released only when it was prepared (isPlay). baseUtil gets its own
     * cleanup call afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        baseUtil.onDestroy();
    }

    /**
     * getFullWindowPlayer returns a player only while fullscreen is open, so lifecycle calls reach
     * whichever player is visible.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    /**
     * Needs decModel with a user. The follow case of onClick checks the user before either path
     * reaches here. The response body is cast to an Integer follow status, and setTrackState uses
     * it to redraw the icon, the label and the button. The label is what onClick compares on the
     * next tap.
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
}
