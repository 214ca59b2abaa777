/*
 * Shows one answer with its paged comment list, and lets the user vote on the answer and post,
 * reply to, copy and delete comments. Loading runs as a chain: initDate builds the requests,
 * adapter and popups and calls getDecDate. Its success stores the vote counts, builds the share
 * and options popup, then calls getDecList for page pageNum; later pages come from the adapter's
 * load-more callback. Vote results pass through setAgreeNum, which adjusts the local counts from
 * the previous state, and comment changes keep CommentNumber in step with the presenter's display.
 * changeCommentsModle and bottomSelectModles are shared between the list's item click and the
 * options popup's handler, so a tap must set them before an option is chosen.
 */
package com.dordelio.post.page.details.answer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.answer.AnswerDetailsModel;
import com.dordelio.post.model.answer.AnswerObjModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.evenbus.AnswerChangeModel;
import com.dordelio.post.page.details.image.InputBoxPopupWindow;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.answer_dec_recycler)
    RecyclerView answerDecRecycler;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    @Bind(R.id.dec_disagree_svg)
    IconFontTextview decDisagreeSvg;
    @Bind(R.id.dec_disagree_tv)
    TextView decDisagreeTv;
    @Bind(R.id.disagree_view)
    LinearLayout disagreeView;
    @Bind(R.id.dec_agree_svg)
    IconFontTextview decAgreeSvg;
    @Bind(R.id.dec_agree_tv)
    TextView decAgreeTv;
    @Bind(R.id.agree_view)
    LinearLayout agreeView;
    @Bind(R.id.bottom_view)
    RelativeLayout bottomView;
    @Bind(R.id.to_comment_tv)
    TextView toCommentTv;
    /**
     * Id of the answer shown, read from the launching intent in initDate and sent with every
     * request; it becomes null if the intent lacks the extra.
     */
    String AnswerId = "";
    /**
     * Next comment page to request: it starts at 1, rises only after a non-empty page arrives, and
     * is reset to 1 before a full reload so that the first page replaces the list rather than
     * being appended to it.
     */
    private int pageNum = 1;//加载更多的分页
    //弹窗有关
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;            //底部选项弹窗
    BottomSelectPopupWindow bottomSelectPopupWindow;                //底部评论操作弹窗
    /**
     * Options currently shown in the comment popup; PopWindowListener reads the chosen option's
     * name by position from this list, so it must match what the popup displays.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    /**
     * The comment last tapped in the list; the copy, reply and delete options all act on it.
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    //其他
    AnswerRequest answerRequest;//获取回答详情及评论列表
    QuestionsRequest questionsRequest;//操作回答
    GoodsDetailsAdpter goodsDetailsAdpter;
    AnswerDetailsPresenter answerDetailsPresenter;
    InputBoxPopupWindow inputBoxPopupWindow;//输入框
    DetailsRequest detailsRequest;
    CustomProgressDialog customProgressDialog;
    /**
     * Comment count passed to the presenter for display: seeded from the details response,
     * incremented when a comment is posted and decremented when one is deleted.
     */
    private int CommentNumber = 0;
    /**
     * COLOR2 marks the user's current vote, while COLOR1 and COLOR3 are the neutral icon and label
     * colours used by setAnswerOperations.
     */
    private int COLOR1 = Color.parseColor("#999999");
    private int COLOR2 = Color.parseColor("#FF1844");
    private int COLOR3 = Color.parseColor("#333333");
    /**
     * Local copies of the vote counts and of the user's vote state (0 highlights neither button, 1
     * agree, 2 oppose); after each vote they are adjusted locally instead of being refetched.
     */
    private long AgreeCount = 0;
    private long OpposeCount = 0;
    private int IsOperation = 0;
    private boolean IsFromDec = false;
    private boolean isChage = false;
    /**
     * Empty-comment footer created by noComment; kept so that posting the first comment can remove
     * it again.
     */
    View noDataView;

    /**
     * ButterKnife.bind runs the generated binder, which looks views up in the layout, so
     * setContentView must come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
    }

    /**
     * Uses the bound views, so it depends on ButterKnife.bind having already run; it ends by
     * starting the details request and installing the list's item-click handler.
     */
    @Override
    public void initDate() {
        AnswerId = getIntent().getStringExtra("AnswerId");
        IsFromDec = getIntent().getBooleanExtra("IsFromDec", false);
        answerRequest = new AnswerRequest(this);
        questionsRequest = new QuestionsRequest(this);
        detailsRequest = new DetailsRequest(this);
        customProgressDialog = new CustomProgressDialog(this);
        headTitle.setText("回答详情");
        homeToSearch.setVisibility(View.VISIBLE);
        homeToSearch.setText(R.string.details_more_icon);
        // PopWindowListener is a field initializer, so it is already set when it is passed here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        //列表初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        answerDecRecycler.setLayoutManager(layoutManager);
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        goodsDetailsAdpter.isFirstOnly(false);
        // Ties the adapter's load-more trigger to this activity, whose onLoadMoreRequested fetches
        // the page held in pageNum.
        goodsDetailsAdpter.setOnLoadMoreListener(this, answerDecRecycler);
        goodsDetailsAdpter.setLoadMoreView(new CustomLoadMoreView(1));
        answerDecRecycler.setAdapter(goodsDetailsAdpter);

        //回答主体界面管理器
        answerDetailsPresenter = new AnswerDetailsPresenter(this, goodsDetailsAdpter, IsFromDec);
        //评论框
        inputBoxPopupWindow = new InputBoxPopupWindow(this, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // Runs when a comment is posted: the new comment goes to the top of the list and
                // the count rises by one, so a count of 4 becomes 5 and the presenter redraws it.
                if (answerDetailsPresenter != null && boby != null) {
                    CommentsModel commentsModel = (CommentsModel) boby;
                    //更改评论数
                    CommentNumber++;
                    answerDetailsPresenter.setCommentView(CommentNumber);
                    //评论列表新增
                    goodsDetailsAdpter.addData(0, commentsModel);
                    // If the list was empty, the no-comment footer is still attached; its removal
                    // is attempted and any exception is ignored, so the new comment still shows.
                    if (noDataView != null) {
                        try {
                            goodsDetailsAdpter.removeFooterView(noDataView);
                        } catch (Exception e) {

                        }
                    }
                    answerDecRecycler.scrollToPosition(1);
                    inputBoxPopupWindow.dismiss();
                }
            }
        });


        // Comments are requested from getDecDate's success, so they load only after the answer
        // details have arrived.
        getDecDate();
        listener();
    }

    /**
     * Fetches the answer details. On success it hands them to the presenter, stores the counts and
     * vote state, paints the vote buttons, builds the options popup for the header's more button,
     * then requests the current comment page. On failure the progress layout shows an error whose
     * retry button calls this method again.
     */
    public void getDecDate() {
        answerRequest.getAnswerDec(AnswerId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                AnswerDetailsModel answerDetailsModel = (AnswerDetailsModel) boby;
                answerDetailsPresenter.setDate(answerDetailsModel);
                AgreeCount = answerDetailsModel.getAgree_count();
                OpposeCount = answerDetailsModel.getOppose_count();
                IsOperation = answerDetailsModel.getIs_operation();
                CommentNumber = answerDetailsModel.getComment_count();
                setAnswerOperations(IsOperation, AgreeCount);
                // The options popup exists only after the details arrive, which is why the
                // home_to_search click checks it for null.
                recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(AnswerDetailsActivity.this, answerDetailsModel.isIs_share(), BottomString.getOperations(answerDetailsModel.getOperations(), false));
                recyclerSelectPopupWindow.setGoodsDetailsModel(answerDetailsModel.getId(), "answer");
                // Share data is given to the popup only when the answer allows sharing.
                if (answerDetailsModel.isIs_share()) {
                    recyclerSelectPopupWindow.setShareInfo(answerDetailsModel.getShare(), "4", answerDetailsModel.getId());
                }
                getDecList();
            }

            @Override
            public void onError(Object boby) {
                showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
            }
        });

    }

    /**
     * Requests comment page pageNum and merges it: page 1 replaces the list, later pages are
     * appended, and pageNum then advances. A null or empty result on page 1 shows the no-comment
     * footer; on a later page it only ends load-more. Example: pages 1 and 2 return comments and
     * page 3 is empty, leaving pageNum at 3 and load-more ended.
     */
    public void getDecList() {
        answerRequest.getComments(pageNum, AnswerId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                AnswerObjModel answerObjModel = (AnswerObjModel) boby;
                Contant.showContent(progressLayout);
                if (answerObjModel != null && answerObjModel.getComments() != null && answerObjModel.getComments().size() > 0) {
                    if (pageNum == 1) {
                        goodsDetailsAdpter.setNewData(answerObjModel.getComments());
                    } else {
                        goodsDetailsAdpter.addData(answerObjModel.getComments());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    pageNum++;
                    Contant.showContent(progressLayout);
                } else if (pageNum == 1) {
                    noComment();
                    goodsDetailsAdpter.loadMoreEnd();
                } else {
                    goodsDetailsAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                // pageNum is not advanced on failure, so a later load-more request asks for the
                // same page again.
                goodsDetailsAdpter.loadMoreFail();
            }
        });
    }


    /**
     * Shows an error view with a retry button in place of the content; when progressLayout is
     * null, nothing is shown. Retrying reloads from the details request, so the whole chain runs
     * again.
     */
    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDecDate();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Single handler for the five clickable views. The agree and oppose buttons send "1" and "2"
     * and then apply the state the server returns. The comment button opens the input box with no
     * nickname and "0" in the slot where a reply passes the target comment's id.
     */
    @OnClick({R.id.disagree_view, R.id.agree_view, R.id.to_comment_tv, R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.disagree_view:
                questionsRequest.AnswersOperations(AnswerId, "2", new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        // The response body is cast to int and treated as the user's new vote
                        // state.
                        setAgreeNum((int) boby);
                    }
                });
                break;
            case R.id.agree_view:
                questionsRequest.AnswersOperations(AnswerId, "1", new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        setAgreeNum((int) boby);
                    }
                });
                break;
            case R.id.to_comment_tv://评论
                inputBoxPopupWindow.setUpDate("", AnswerId, "0", "4", view);
                break;
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:
                if (recyclerSelectPopupWindow != null)
                    recyclerSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Called by the adapter when the list reaches its load-more point; it fetches the page held in
     * pageNum.
     */
    @Override
    public void onLoadMoreRequested() {
        getDecList();
    }

    /**
     * 无评论时显示空视图
     */
    private void noComment() {
        // Clearing the data and all footers first keeps repeated calls from stacking several empty
        // views.
        goodsDetailsAdpter.setNewData(null);
        goodsDetailsAdpter.removeAllFooterView();
        noDataView = LayoutInflater.from(this).inflate(R.layout.layout_no_comment_view, null);
        TextView noDateText = (TextView) noDataView.findViewById(R.id.no_date_text);
        noDateText.setText("暂无评论");
        goodsDetailsAdpter.addFooterView(noDataView);
        // Tapping the empty-list text opens the comment box in the same way as the bottom comment
        // button.
        noDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputBoxPopupWindow.setUpDate("", AnswerId, "0", "4", v);
            }
        });
    }


    /**
     * Passes the screen's teardown on to the presenter created in initDate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        answerDetailsPresenter.onDestroy();
    }

    /**
     * Writes both vote labels and colours them by vote state: 1 highlights agree, 2 highlights
     * oppose and 0 resets both; any other value leaves the colours unchanged. The agree count
     * comes from the parameter, while the oppose count is read from the field.
     */
    private void setAnswerOperations(int IsOperation, Long Agree_count) {
        decAgreeTv.setText("膜拜 " + StringUtils.getNumFormat(Agree_count, true));
        decDisagreeTv.setText("反对 " + StringUtils.getNumFormat(OpposeCount, true));
        switch (IsOperation) {
            case 0:
                decAgreeTv.setTextColor(COLOR3);
                decAgreeSvg.setTextColor(COLOR1);
                decDisagreeTv.setTextColor(COLOR3);
                decDisagreeSvg.setTextColor(COLOR1);
                break;
            case 1:
                decAgreeTv.setTextColor(COLOR2);
                decAgreeSvg.setTextColor(COLOR2);
                decDisagreeTv.setTextColor(COLOR3);
                decDisagreeSvg.setTextColor(COLOR1);
                break;
            case 2:
                decAgreeTv.setTextColor(COLOR3);
                decAgreeSvg.setTextColor(COLOR1);
                decDisagreeTv.setTextColor(COLOR2);
                decDisagreeSvg.setTextColor(COLOR2);
                break;
        }
    }

    /**
     * Applies the vote state returned by the server to the local counts, undoing the previous vote
     * where needed, then repaints. Example: with IsOperation 1, AgreeCount 10 and OpposeCount 3, a
     * result of 2 gives AgreeCount 9 and OpposeCount 4; a following result of 0 brings OpposeCount
     * back to 3.
     */
    private void setAgreeNum(int boby) {
        isChage = true;
        AnswerChangeModel answerChangeModel = new AnswerChangeModel();
        answerChangeModel.setChange(true);
        // Posts a change event on the default EventBus so that subscribers elsewhere learn that
        // this answer's votes changed.
        EventBus.getDefault().post(answerChangeModel);
        switch (boby) {
            case 0:
                if (IsOperation == 1)
                    AgreeCount = AgreeCount - 1;
                else if (IsOperation == 2)
                    OpposeCount = OpposeCount - 1;
                break;
            case 1:
                if (IsOperation == 2)
                    OpposeCount = OpposeCount - 1;
                AgreeCount = AgreeCount + 1;
                break;
            case 2:
                if (IsOperation == 1)
                    AgreeCount = AgreeCount - 1;
                OpposeCount = OpposeCount + 1;
                break;
        }
        // Stored only after the counts are adjusted, because each case above compares against the
        // previous state.
        IsOperation = boby;
        setAnswerOperations(IsOperation, AgreeCount);
    }

    //----------------------------------------底部弹窗有关操作----------------------------------

    private void listener() {
        // Records which comment was tapped and offers options based on is_self. PopWindowListener
        // acts on this stored comment.
        goodsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's entries are cast to CommentsModel, so every item in its data list
                // must be a comment.
                changeCommentsModle = (CommentsModel) adapter.getData().get(position);
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Acts on the option chosen for the comment stored by the list's item click. It matches on the
     * option's display name, so these case labels must equal the names BottomString supplies.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            switch (bottomSelectModles.get(position).getName()) {
                case "复制":
                    SystemUtils.copyContent(AnswerDetailsActivity.this, changeCommentsModle.getContent());
                    break;
                case "回复":
                    // The reply box opens only when JumeLogin returns false; if the comment has no
                    // user, a toast is shown instead.
                    if (!JumpCenter.JumeLogin(AnswerDetailsActivity.this)) {
                        if (changeCommentsModle.getUser() != null)
                            inputBoxPopupWindow.setUpDate(changeCommentsModle.getUser().getNickname(), AnswerId, changeCommentsModle.getId(), "4", view);
                        else
                            MyToast.showToast(AnswerDetailsActivity.this, "评论对象为空");
                    }
                    break;
                case "删除":
                    // Captured in a final local so the success callback removes the comment tapped
                    // now, even if another tap replaces changeCommentsModle before the server
                    // answers.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            if (answerDetailsPresenter != null) {
                                MyToast.showToast(AnswerDetailsActivity.this, "评论删除成功");
                                // indexOf finds the comment by equals; when it is no longer in the
                                // list, the index of -1 skips the removal but the count still
                                // drops by one.
                                int deletedIndex = goodsDetailsAdpter.getData().indexOf(deletedComment);
                                if (deletedIndex >= 0) {
                                    goodsDetailsAdpter.remove(deletedIndex);
                                }
                                CommentNumber--;
                                answerDetailsPresenter.setCommentView(CommentNumber);
                                // Deleting the last comment brings the empty-list footer back.
                                if (goodsDetailsAdpter.getData() == null || goodsDetailsAdpter.getData().size() <= 0) {
                                    noComment();
                                }
                            }
                        }
                    });
                    break;
            }
        }
    };


    /**
     * When an answer publish returns with RESULT_OK, the screen shows loading and reloads from the
     * details request; resetting pageNum to 1 makes getDecList replace the comment list instead of
     * appending to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case ResultCode.ANSWER_PUBLISH:
                    Contant.showReload(progressLayout);
                    progressLayout.showLoading();
                    pageNum = 1;
                    getDecDate();
                    break;
            }
    }
}
