/*
 * Shows one image-and-text post: an image pager, title, tags, content, author, likes, comments and
 * recommended posts. initDate builds the adapters, popups and request helper, then getDate fetches
 * the post. Its success callback fills the recommendation and comment lists, stores the share
 * model in decModel and calls changeUi to render it. Taps go through onClick and the two popup
 * listeners; these call the request helper and then update shared state such as CommentCount,
 * LikeCountNum, isLove, CommentParentId and the comment list before refreshing the labels.
 * decModel is set only by a successful load, so the click paths that read it expect the load to
 * have finished.
 */
package com.dordelio.post.page.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dordelio.post.presenter.GoodsPageDetailsImagePresenter;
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
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.ListViewForScrollView;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.HackyViewPager;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ImageTextDetailsActivity extends BaseActivity {

    @Bind(R.id.edit_send_tv)
    TextView editSendTv;
    @Bind(R.id.detali_comment)
    EditText detaliComment;
    @Bind(R.id.buttom_view)
    LinearLayout buttomView;
    @Bind(R.id.transfer_image)
    HackyViewPager transferImage;
    @Bind(R.id.number_text)
    TextView numberText;
    @Bind(R.id.transfer_image_view)
    RelativeLayout transferImageView;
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
    @Bind(R.id.comment_num_tv)
    TextView commentNumTv;
    @Bind(R.id.comment_list)
    ListViewForScrollView commentList;
    @Bind(R.id.image_text_no_comment)
    TextView imageTextNoComment;
    @Bind(R.id.see_more_comment)
    TextView seeMoreComment;
    @Bind(R.id.comment_view)
    LinearLayout commentView;
    @Bind(R.id.recommend_grid_view)
    GridViewForScrollView recommendGridView;
    @Bind(R.id.recommend_view)
    LinearLayout recommendView;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.goods_detalis_back)
    FrameLayout goodsDetalisBack;
    @Bind(R.id.more_but)
    FrameLayout moreBut;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    ImageRecommendAdpter imageRecommendAdpter;
    ImageCommentAdpter imageCommentAdpter;
    BaseUtil baseUtil;
    /**
     * Starts empty but is replaced by the list from the load response. Later adds and removes act
     * on that replaced list.
     */
    List<CommentsModel> commentsModels = new ArrayList<>();
    /**
     * Replaced by the response's recommend list. The grid's click listener indexes this field, so
     * positions refer to the latest response list.
     */
    List<FindItem> findItems = new ArrayList<>();
    /**
     * Null until the first successful load. onClick cases such as track, see-more, send and love
     * dereference it.
     */
    HomePageShareModel decModel;
    /**
     * Comment total shown in the header. Seeded from the server, then adjusted locally by +1 on a
     * posted comment and -1 on a deleted one.
     */
    private int CommentCount = 0;
    DetailsRequest detailsRequest;
    String id;
    private boolean isLove = false;
    /**
     * Parent comment id sent with a new comment. "0" for a top-level comment; set to a comment's
     * id when "回复" is chosen, and reset to "0" after a successful post.
     */
    private String CommentParentId = "0";
    private String tabStr = "";
    FindSelectPopupWindow findSelectPopupWindow;
    /**
     * The comment last tapped in the list. The copy, reply and delete actions in PopWindowListener
     * act on it.
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    BottomSelectPopupWindow bottomSelectPopupWindow;
    private List<Object> approveList = new ArrayList<>();
    /**
     * Like total shown in detailsLoveNumTv. Taken from the server in changeUi, then moved by ±1 in
     * setLoveView on each successful like toggle.
     */
    private long LikeCountNum = 0;
    private GoodsPageDetailsImagePresenter goodsPageDetailsImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagetext_details);
        ButterKnife.bind(this);
    }

    /**
     * Uses views bound in onCreate, so it must run after ButterKnife.bind. The adapters and
     * detailsRequest are built before getDate, because its success callback uses them.
     */
    @Override
    public void initDate() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        baseUtil = new BaseUtil(this);
        id = getIntent().getStringExtra("id");
        // Turns the image area into a square sized to the screen width; on a 1080 px wide screen
        // it becomes 1080 × 1080.
        ViewGroup.LayoutParams params = transferImageView.getLayoutParams();
        params.width = ToolUtil.getScreenWidth(this);  //控件宽度设置为 屏幕的宽度
        params.height = params.width; //高度与宽度相同
        transferImageView.setLayoutParams(params);
        // PopWindowListener is a field initializer, so it already exists when the popup is built
        // here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        loveListLayout.initLayout();
        // Starts the like list from the empty approveList; real entries arrive in changeUi through
        // baseUtil.setApproveList.
        loveListLayout.updateApproveList(approveList);
        // The presenter gets the pager and the number label; changeUi later hands it the post's
        // images via initViewPager.
        goodsPageDetailsImagePresenter = new GoodsPageDetailsImagePresenter(numberText, this, transferImage, "");
        imageCommentAdpter = new ImageCommentAdpter(this, commentsModels);
        imageRecommendAdpter = new ImageRecommendAdpter(this, findItems);
        detailsRequest = new DetailsRequest(this);
        recommendGridView.setAdapter(imageRecommendAdpter);
        commentList.setAdapter(imageCommentAdpter);
        baseUtil.setEidtChangeClick(detaliComment, editSendTv);
        // The load goes out before AdpteronClick runs, but list listeners only fire on taps on the
        // main thread, after both are set.
        getDate();
        AdpteronClick();
    }

    /**
     * Fetches the post by the "id" extra. On success it fills the lists and UI in order,
     * recommendations, comments, then decModel and changeUi; on error it shows the retry view.
     */
    private void getDate() {
        detailsRequest.getDecDate(id, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                HomePageDecModel homePageDecModel = (HomePageDecModel) boby;
                // The response list replaces the field and is also pushed into the adapter,
                // keeping grid positions and findItems in step for the click listener.
                findItems = homePageDecModel.getRecommend();
                if (findItems != null && findItems.size() > 0) {
                    recommendView.setVisibility(View.VISIBLE);
                    imageRecommendAdpter.addItemList(findItems);
                    imageRecommendAdpter.notifyDataSetChanged();
                } else {
                    recommendView.setVisibility(View.GONE);
                }
                commentsModels = homePageDecModel.getComments();
                // A null comment list becomes an empty one so later add(0, …) and remove calls
                // have a list to work on.
                if (commentsModels == null) {
                    commentsModels = new ArrayList<>();
                }
                changeCommentList();
                // changeUi reads decModel, so it is assigned before changeUi is called.
                decModel = homePageDecModel.getShare();
                changeUi();
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // Shows the response object's text with a "重试" button; that button calls getDate
                // again.
                showError(true, 3, "重试", boby.toString());
            }
        });
    }

    /**
     * Renders every decModel field into the views and rebuilds the more-actions popup. It runs
     * after each successful load.
     */
    private void changeUi() {
        // Reset first so a reload does not append tags to the previous text.
        tabStr = "";
        // Skips all view work when the activity has been destroyed before the response arrived.
        if (!isDestroyed()) {
            if (decModel.getTags() != null && decModel.getTags().size() > 0) {
                detailsTabView.setVisibility(View.VISIBLE);
                for (LableField lableField : decModel.getTags()) {
                    // Each tag is put in front of the text so far, so the order flips: tags A then
                    // B give "#B  #A  ".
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
            // This label is overwritten by setLoveView(true) below, which formats LikeCountNum
            // through baseUtil.getLikeCount.
            LikeCountNum = decModel.getLike_count();
            detailsLoveNumTv.setText(StringUtils.getNumFormat(LikeCountNum) + "人喜欢");
            detailsLookNumTv.setText(StringUtils.getNumFormat(decModel.getView_count()) + "人看过");
            if (decModel.getLikes() != null && decModel.getLikes().size() > 0) {
                baseUtil.setApproveList(loveListLayout, decModel.getLikes());
            } else {
                loveListLayout.setVisibility(View.GONE);
            }
            // The comment total comes from the server count, not the size of the returned list, so
            // the header can exceed the rows shown.
            CommentCount = decModel.getComment_count();
            setCommentNum();
            if (!StringUtils.isEmpty(decModel.getContent())) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(decModel.getContent());
                baseUtil.cliclURL(contentTv);
            } else {
                contentTv.setVisibility(View.GONE);
            }
            if (decModel.getUser() != null) {
                publishName.setText(decModel.getUser().getNickname());
                GlideLoader.load(this, publishImg, decModel.getUser().getAvatar_url());
            }
            detailsTimeTv.setText(StringUtils.getTimeDateString(decModel.getCreated_at()));
            //更多操作菜单

            findSelectPopupWindow = new FindSelectPopupWindow(this, decModel.is_share(),
                    BottomString.getOperations(decModel.getOperations(), decModel.is_collection()));
            findSelectPopupWindow.setGoodsDetailsModel(decModel);
            findSelectPopupWindow.setShareInfo(decModel.getShare(), "1", id);
            // setLoveView(true) draws the server's liked state without touching LikeCountNum; only
            // later toggles pass false and shift the count.
            isLove = decModel.is_like();
            setLoveView(true);
            // The follow state is drawn before the self check below, which then hides the follow
            // row on the user's own post.
            baseUtil.setTrackState(videoTrackIc, decModel.getFollow_status(), videoTrackText, trackView);
            // Shows "未知" when both names are empty, one name when city is empty or equals province,
            // otherwise "province city".
            if (StringUtils.isEmpty(decModel.getProvince_name()) && StringUtils.isEmpty(decModel.getCity_name())) {
                addressTv.setText("未知");
            } else if (StringUtils.isEmpty(decModel.getCity_name()) || decModel.getCity_name().equals(decModel.getProvince_name())) {
                addressTv.setText(decModel.getProvince_name());
            } else {
                addressTv.setText(decModel.getProvince_name() + " " + decModel.getCity_name());
            }
            if (decModel.is_self()) {
                trackView.setVisibility(View.GONE);
            } else {
                trackView.setVisibility(View.VISIBLE);
            }
            // The pager is filled last, once the rest of the page is set.
            goodsPageDetailsImagePresenter.initViewPager(decModel.getImages());
        }
    }

    /**
     * Handles all nine clickable views. Each case runs only when CommonUtils.isFastDoubleClick
     * reports no rapid repeat.
     */
    @OnClick({R.id.goods_detalis_back, R.id.more_but, R.id.track_view, R.id.image_text_no_comment, R.id.see_more_comment, R.id.publish_img,
            R.id.edit_send_tv, R.id.love_view, R.id.publisher_view})
    void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.goods_detalis_back:
                    onBackPressed();
                    break;
                case R.id.more_but:
                    //更多操作
                    if (findSelectPopupWindow != null) {
                        findSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case R.id.track_view:
                    // The track, avatar and publisher cases stop with a toast when the post has no
                    // user, before any use of getUser().
                    if (decModel.getUser() == null) {
                        MyToast.showToast(this, "发布人信息丢失");
                        return;
                    }
                    // The label text decides the action: "追踪" follows at once. Any other label
                    // opens a confirm popup, whose "是" item reaches toTrack through
                    // PopWindowListener.
                    if ("追踪".equals(videoTrackText.getText() + "")) {
                        toTrack();
                    } else {
                        bottomSelectPopupWindow.setButtomText("否");
                        bottomSelectPopupWindow.setHintTextState(true, "是否取消追踪该PO友?");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(2));
                    }
                    break;
                case R.id.image_text_no_comment:
                    //展开键盘
                    InputMethodManager imm4 = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard if hidden and hides it if shown, so a
                    // second tap closes it again.
                    imm4.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case R.id.see_more_comment:
                    Intent intent = new Intent(this, MoreCommentActivity.class);
                    // Passes the post id as a string and the current local CommentCount, which
                    // already includes local adds and deletes.
                    intent.putExtra("DecId", "" + decModel.getId());
                    intent.putExtra("commentNumber", CommentCount);
                    intent.putExtra("Type", "3");
                    startActivity(intent);
                    break;
                case R.id.publish_img:
                case R.id.publisher_view:
                    if (decModel.getUser() == null) {
                        MyToast.showToast(this, "发布人信息丢失");
                        return;
                    }
                    JumpCenter.jumepCenter(this, 4, decModel.getUser().getUid());
                    break;
                case R.id.edit_send_tv:
                    // Sends the typed text as type "3", with CommentParentId as parent, so it is a
                    // reply only after "回复" set that id.
                    Comment("3", CommentParentId, "" + decModel.getId());
                    break;
                case R.id.love_view:
                    ///点赞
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
            }
        }
    }

    /**
     * Sets the item taps for both lists. Recommended items open by their type, and comments open
     * the action popup.
     */
    private void AdpteronClick() {
        recommendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Type 1 opens through JumpCenter code 11; any other type uses code 12.
                FindItem findItem = findItems.get(i);
                if (findItem.getType() == 1) {
                    JumpCenter.jumepCenter(ImageTextDetailsActivity.this, 11, findItems.get(i).getId());
                } else {
                    JumpCenter.jumepCenter(ImageTextDetailsActivity.this, 12, findItems.get(i).getId());
                }
            }
        });
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped comment is stored so the popup's later choice acts on it. The popup
                // items depend on whether that comment is the user's own.
                changeCommentsModle = commentsModels.get(i);
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                // Clears the confirm-mode text and hint left by the track flow, since both flows
                // share one popup.
                bottomSelectPopupWindow.setButtomText("");
                bottomSelectPopupWindow.setHintTextState(false, "");
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Handles both popup uses, comment actions and the unfollow confirm, by matching the chosen
     * item's name.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Dismissed first, so the popup closes for every item, even ones that match no case.
            bottomSelectPopupWindow.dismiss();
            BottomSelectModel SelectModel = (BottomSelectModel) adapter.getData().get(position);
            switch (SelectModel.getName()) {
                case "复制":
                    SystemUtils.copyContent(ImageTextDetailsActivity.this, changeCommentsModle.getContent());
                    break;
                case "回复":
                    if (!JumpCenter.JumeLogin(ImageTextDetailsActivity.this)) {
                        if (changeCommentsModle.getUser() != null) {
                            // The reply target is set before the next send: clearing the text and
                            // setting the hint to "@nickname" prepares the box, and
                            // CommentParentId routes the post.
                            CommentParentId = changeCommentsModle.getId();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 显示或者隐藏输入法
                            detaliComment.setText("");
                            detaliComment.setHint("@" + changeCommentsModle.getUser().getNickname());
                        } else {
                            MyToast.showToast(ImageTextDetailsActivity.this, "评论对象为空");
                        }
                    }
                    break;
                case "删除":
                    // Captured now, because a tap on another comment before the response would
                    // change changeCommentsModle.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(ImageTextDetailsActivity.this, "评论删除成功");
                            // Decrements the local total on success, then refreshes header and
                            // list from commentsModels.
                            CommentCount--;
                            commentsModels.remove(deletedComment);
                            setCommentNum();
                            changeCommentList();
                        }
                    });
                    break;
                // "是" is the confirm item of the unfollow popup opened in onClick's track case.
                case "是":
                    toTrack();
                    break;
            }
        }
    };


    /**
     * Pushes commentsModels into the adapter when it has items, else an empty list. The no-comment
     * hint is shown only in the empty case.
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
     * Totals above 9999 show as "9999+"; for example 10000 gives "评论（9999+）". At or below that,
     * the exact number is shown, and the see-all link only when the total is over 3: 5 shows
     * "查看全部5条评论", 3 hides the link.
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
     * Draws the icon and text for isLove. With isFirst false it also moves LikeCountNum: +1 when
     * now liked, -1 when now unliked. It ends by rewriting the count label.
     */
    private void setLoveView(boolean isFirst) {
        if (isLove) {
            videoLoveIc.setText(R.string.zan_select_icon);
            videoLoveIc.setTextColor(getResources().getColor(R.color.homered));
            videoLoveText.setTextColor(getResources().getColor(R.color.homered));
            videoLoveText.setText("已喜欢");
            if (!isFirst) {
                LikeCountNum = LikeCountNum + 1;
            }
        } else {
            videoLoveIc.setTextColor(getResources().getColor(R.color.white));
            videoLoveText.setTextColor(getResources().getColor(R.color.white));
            videoLoveIc.setText(R.string.dz_icon);
            videoLoveText.setText("喜欢");
            if (!isFirst) {
                LikeCountNum = LikeCountNum - 1;
            }
        }
        detailsLoveNumTv.setText(baseUtil.getLikeCount(LikeCountNum));
    }

    /**
     * Retry reloads by calling getDate; the back button leaves the screen.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        //重试刷新
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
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
     * 评论
     *
     * @param type
     */
    private void Comment(String type, String parent_id, String _id) {
        // Reads the box as text; an empty result shows a toast and sends nothing.
        String commentStr = detaliComment.getText() + "";
        if (StringUtils.isEmpty(commentStr)) {
            MyToast.showToast(ImageTextDetailsActivity.this, "请先填写评论内容");
        } else {
            detailsRequest.AddComments(type, _id, parent_id, commentStr, new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    if (ImageTextDetailsActivity.this != null) {
                        // Resets the reply target and the box, so the next comment is top-level
                        // again.
                        CommentParentId = "0";
                        detaliComment.setText("");
                        detaliComment.setHint("我有话想说…");
                        MyToast.showToast(ImageTextDetailsActivity.this, "评论成功");
                        CommentsModel commentsModel = (CommentsModel) boby;
                        CommentCount++;
                        // The new comment goes at index 0, the top of the list, and the total
                        // grows by one before the header and list refresh.
                        commentsModels.add(0, commentsModel);
                        setCommentNum();
                        changeCommentList();
                    }
                }
            });
        }
    }

    /**
     * baseUtil is created in initDate, and its own cleanup runs here after the activity's.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        baseUtil.onDestroy();
    }

    /***
     * 追踪
     */
    private void toTrack() {
        // Follows decModel's user. Callers reach here only after onClick's null-user check. On
        // success the returned Integer is drawn as the new follow state.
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
