/*
 * Shows one goods item: a header built by a presenter, a paged list of comments, and a bottom bar
 * whose buttons depend on the item's status and on whether the viewer owns it. initDate reads the
 * item id from the intent and builds the request object, adapter and popups, then getAllDate
 * fetches page pageNum. The first page fills the header, share popup and bottom bar; each
 * non-empty page adds comments and advances pageNum. Load-more, retry, the edit broadcast and
 * OrderMessage events all lead back to getAllDate, the last two after resetting pageNum to 1.
 * Posting and deleting a comment adjust the local CommentCount and header label without
 * refetching.
 */
package com.dordelio.post.page.details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.GoodsDetailsModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.order.SubmitOrderActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.presenter.GoodsDetailsHeadPresenter;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.CustomDialog;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.buttom_view)
    RelativeLayout buttomView;
    @Bind(R.id.details_list)
    RecyclerView detailsList;
    @Bind(R.id.goods_detalis_back)
    FrameLayout goodsDetalisBack;
    @Bind(R.id.more_but)
    FrameLayout moreBut;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.sucess_comment_view)
    LinearLayout sucessCommentView;
    @Bind(R.id.sucess_line_tv)
    TextView sucessLineTv;
    @Bind(R.id.sucess_buy_view)
    LinearLayout sucessBuyView;
    @Bind(R.id.status_sucess_view)
    LinearLayout statusSucessView;
    @Bind(R.id.fail_reason_but)
    TextView failReasonBut;
    @Bind(R.id.fail_hint_tv)
    TextView failHintTv;
    @Bind(R.id.status_fail_view)
    RelativeLayout statusFailView;
    GoodsDetailsAdpter goodsDetailsAdpter;
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;
    GoodsDetailsModel goodsDetailsModel;
    GoodsDetailsHeadPresenter goodsDetailsHeadPresenter;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    Resources resources;
    PublishNetWork publishNetWork;
    /**
     * Taken from the isPublish extra. ShowPublishSuccess clears it on the first successful load,
     * so the publish dialog appears at most once.
     */
    private boolean isShowDialog = false;
    DetailsRequest detailsRequest;
    String id;
    /**
     * Next page to request. It starts at 1 and advances only after a page that returned comments;
     * page 1 is also the case that rebuilds the header and bottom bar.
     */
    int pageNum = 1;
    /**
     * Options currently shown in the comment popup. PopWindowListener reads this list by clicked
     * position, so it must be the same list given to setNewDate.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    /**
     * Comment tapped most recently; the popup actions work on it.
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    /**
     * Comment total shown in the header label. It is seeded from page 1, goes up by one per posted
     * comment and down by one per confirmed delete.
     */
    private int CommentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        resources = getResources();
        isShowDialog = getIntent().getBooleanExtra("isPublish", false);
        // The buy row and its divider start visible; setBottonBar can hide them again for the
        // owner's listing.
        sucessLineTv.setVisibility(View.VISIBLE);
        sucessBuyView.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        publishNetWork = new PublishNetWork(this);
        detailsRequest = new DetailsRequest(this);
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        detailsList.setLayoutManager(new LinearLayoutManager(this));
        // Lets the adapter's item animation run every time an item appears, not just the first
        // time.
        goodsDetailsAdpter.isFirstOnly(false);
        // Scrolling to the end of the list calls onLoadMoreRequested, which fetches page pageNum.
        goodsDetailsAdpter.setOnLoadMoreListener(this, detailsList);
        detailsList.setAdapter(goodsDetailsAdpter);
        View bottomview = LayoutInflater.from(this).inflate(R.layout.goods_detalis_bottom_view, null);
        // Added as a footer, so the bottom view stays after all comments and is not part of
        // getData().
        goodsDetailsAdpter.addFooterView(bottomview);
        // Built after the adapter because it writes the header through it, and before getAllDate
        // because the first response calls setHeadUi.
        goodsDetailsHeadPresenter = new GoodsDetailsHeadPresenter(goodsDetailsAdpter, this);
        AdpteronClick();
        getAllDate();
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // this activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        //注册广播
        IntentFilter filter = new IntentFilter();
        // The receiver below listens on this action and reloads only when the EditSuccess extra is
        // true.
        filter.addAction("action.PublishNetWork");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onLoadMoreRequested() {
        getAllDate();
    }

    /**
     * Fetches one page of details and comments for pageNum. The same callback serves the first
     * load, load-more and every reload, and uses pageNum == 1 to tell a fresh load from an append.
     */
    private void getAllDate() {
        detailsRequest.goodDetailsRequest(pageNum, id, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                goodsDetailsModel = (GoodsDetailsModel) boby;
                if (pageNum == 1) {
                    goodsDetailsHeadPresenter.setHeadUi(goodsDetailsModel);
                    // Operations come from the item's operations list and collection state. The
                    // popup is rebuilt on each page-1 load, so a reload after an edit refreshes
                    // it.
                    recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(GoodsDetailsActivity.this, goodsDetailsModel.getGoods().is_share(), BottomString.getOperations(goodsDetailsModel.getGoods().getOperations(), goodsDetailsModel.getGoods().is_collection()));
                    recyclerSelectPopupWindow.setGoodsDetailsModel(goodsDetailsModel.getGoods(), "goods");
                    recyclerSelectPopupWindow.setShareInfo(goodsDetailsModel.getGoods().getShare(), "2", id);
                    setBottonBar(goodsDetailsModel.getGoods().getStatus(), goodsDetailsModel.getGoods().is_self());
                    // The count is read only from page 1, so later pages do not overwrite local
                    // changes from posting or deleting; a page-1 reload does replace them.
                    CommentCount = goodsDetailsModel.getGoods().getComment_count();
                }
                Contant.showContent(progressLayout);
                // Example: page 1 returns 10 comments, so the list is replaced, the label is shown
                // and pageNum becomes 2. If page 2 then returns none, loadMoreEnd stops further
                // load-more calls and pageNum stays at 2.
                if (goodsDetailsModel.getCommentses() != null && goodsDetailsModel.getCommentses().size() > 0) {
                    if (pageNum == 1) {
                        // setNewData drops any earlier pages, which is what makes a page-1 reload
                        // start the list over.
                        goodsDetailsAdpter.setNewData(goodsDetailsModel.getCommentses());
                        goodsDetailsHeadPresenter.getCommentNumTv().setVisibility(View.VISIBLE);
                    } else {
                        goodsDetailsAdpter.addData(goodsDetailsModel.getCommentses());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    pageNum++;
                } else {
                    // An empty first page hides the comment label; an empty later page leaves it
                    // as it is.
                    if (pageNum == 1)
                        goodsDetailsHeadPresenter.getCommentNumTv().setVisibility(View.GONE);
                    goodsDetailsAdpter.loadMoreEnd();
                }
                // Runs after every successful load, but the flag limits the dialog to one showing.
                ShowPublishSuccess();
            }

            @Override
            public void onError(Object boby) {
                // Swaps in the error view with a retry button. loadMoreFail marks the pending
                // load-more as failed so the adapter can offer it again.
                showError(true, 3, "重试", boby.toString());
                goodsDetailsAdpter.loadMoreFail();
            }
        });

    }

    /**
     * Shared handler for the five bound views. The comment, buy and fail-reason branches read
     * goodsDetailsModel, which is set only by a successful response.
     */
    @OnClick({R.id.goods_detalis_back, R.id.more_but, R.id.sucess_comment_view, R.id.sucess_buy_view, R.id.fail_reason_but})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detalis_back:
                onBackPressed();
                break;
            case R.id.more_but:
                // The popup is created only when page 1 loads, so a tap before that does nothing.
                if (recyclerSelectPopupWindow != null) {
                    recyclerSelectPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.sucess_comment_view:
                // Type "1", parent "0" and an empty name open a top-level comment on this item.
                // The reply path in PopWindowListener instead passes the tapped comment's id and
                // its author's nickname.
                if (!JumpCenter.JumeLogin(this))
                    GotoComment("1", goodsDetailsModel.getGoods().getId() + "", "0", "");
                break;
            case R.id.sucess_buy_view:
                if (!JumpCenter.JumeLogin(this))
                    detailsRequest.getisCanBuy(goodsDetailsModel.getGoods().getId() + "", new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            Intent orderintent = new Intent(GoodsDetailsActivity.this, SubmitOrderActivity.class);
                            orderintent.putExtra("userdate", goodsDetailsModel.getGoods().getUser());
                            orderintent.putExtra("price", goodsDetailsModel.getGoods().getPrice());
                            orderintent.putExtra("goodid", goodsDetailsModel.getGoods().getId() + "");
                            startActivity(orderintent);
                        }

                    });
                break;
            case R.id.fail_reason_but:
                // Shows the stored refusal reason with cancel and edit buttons. Edit hands the
                // item id to publishNetWork; a later EditSuccess broadcast would then reload this
                // page from page 1.
                new CustomDialog.Builder(this)
                        .setTitle("审核失败")
                        .setDisplayView(false)
                        .setMessage(goodsDetailsModel.getGoods().getRefuse_reason())
                        .setPositiveButton("取消", resources.getColor(R.color.titleColor), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("编辑", resources.getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                publishNetWork.getEidt(goodsDetailsModel.getGoods().getId()+"");
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
        }
    }

    /**
     * Replaces the content with an error view. Retry restores the loading state and refetches the
     * current pageNum, not page 1, while the back button leaves the screen.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getAllDate();
                        break;
                    case R.id.erro_back:
                        onBackPressed();
                        break;
                }
            }
        });
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on the action without EditSuccess true is ignored.
            if (intent != null && intent.getBooleanExtra("EditSuccess", false)) {
                pageNum = 1;//重置当前页
                Contant.showReload(progressLayout);
                progressLayout.showLoading();
                getAllDate();
            }
        }
    };

    /**
     * Picks the bottom bar from status and ownership. Statuses 1 and 6 show the success bar, 2 to
     * 5 show the status bar with a fixed label, and any other value keeps the defaults set before
     * the switch. Example: at status 1 a non-owner sees more, comment and buy, and the owner sees
     * more and comment only. At status 3 the owner also gets the refusal-reason button.
     */
    private void setBottonBar(int status, boolean is_self) {
        // Owner defaults: the more button is shown and the status bar replaces the success bar.
        // Only status 3 shows the refusal-reason button.
        if (is_self) {
            moreBut.setVisibility(View.VISIBLE);
            statusSucessView.setVisibility(View.GONE);
            statusFailView.setVisibility(View.VISIBLE);
            switch (status) {
                case 1:
                    statusSucessView.setVisibility(View.VISIBLE);
                    statusFailView.setVisibility(View.GONE);
                    sucessLineTv.setVisibility(View.GONE);
                    sucessBuyView.setVisibility(View.GONE);
                    break;
                case 2:
                    failReasonBut.setVisibility(View.GONE);
                    failHintTv.setText("待审核");
                    break;
                case 3:
                    failReasonBut.setVisibility(View.VISIBLE);
                    failHintTv.setText("审核失败");
                    break;
                case 4:
                    failReasonBut.setVisibility(View.GONE);
                    failHintTv.setText("已关闭");
                    break;
                case 5:
                    failReasonBut.setVisibility(View.GONE);
                    failHintTv.setText("已售出");
                    break;
                case 6:
                    statusSucessView.setVisibility(View.VISIBLE);
                    statusFailView.setVisibility(View.GONE);
                    sucessLineTv.setVisibility(View.GONE);
                    sucessBuyView.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Other viewers never get the refusal-reason button, and they see the more button only
            // for statuses 1 and 6.
            failReasonBut.setVisibility(View.GONE);
            moreBut.setVisibility(View.GONE);
            statusSucessView.setVisibility(View.GONE);
            statusFailView.setVisibility(View.VISIBLE);
            switch (status) {
                case 1:
                    moreBut.setVisibility(View.VISIBLE);
                    statusSucessView.setVisibility(View.VISIBLE);
                    statusFailView.setVisibility(View.GONE);
                    sucessLineTv.setVisibility(View.VISIBLE);
                    sucessBuyView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    failHintTv.setText("待审核");
                    break;
                case 3:
                    failHintTv.setText("审核失败");
                    break;
                case 4:
                    failHintTv.setText("已关闭");
                    break;
                case 5:
                    failHintTv.setText("已售出");
                    break;
                case 6:
                    moreBut.setVisibility(View.VISIBLE);
                    statusSucessView.setVisibility(View.VISIBLE);
                    statusFailView.setVisibility(View.GONE);
                    sucessLineTv.setVisibility(View.VISIBLE);
                    sucessBuyView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(broadcastReceiver);
        goodsDetailsHeadPresenter.onDestroy();
        for (Activity activity : Contant.activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelAll();
        for (Activity activity : Contant.activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        finish();
    }

    /**
     * Uses the hintstr intent extra as the dialog title. The flag is cleared before the dialog is
     * built, so later page loads skip it.
     */
    private void ShowPublishSuccess() {
        if (isShowDialog) {
            isShowDialog = false;
            new CustomDialog.Builder(this)
                    .setTitle(getIntent().getStringExtra("hintstr"))
                    .setMessage("工作人员将在1个工作日内审核并反馈结果，请处理查收消息通知")
                    .setDisplayView(true)
                    .setOneButStr("确认", resources.getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * POSTING delivers on the poster's thread. The reload resets pageNum to page 1.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrderMessage message) {
        // Events without the change flag are ignored. A page-1 load also replaces the list through
        // setNewData and rebuilds the header.
        if (message.isChangeDec()) {
            pageNum = 1;
            getAllDate();
        }
    }

    /**
     * Started for a result; onActivityResult puts the returned comment at the top of the list.
     */
    public void GotoComment(String type, String id, String parent_id, String name) {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("parent_id", parent_id);
        intent.putExtra("commentName", name);
        startActivityForResult(intent, ResultCode.DETAIL_COMMENT_CODE);
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        // Expects a RESULT_OK reply to carry a CommentsModel under the "comment" extra.
        if (resultcode == RESULT_OK) {
            switch (requestcode) {
                case ResultCode.DETAIL_COMMENT_CODE:
                    // Example: a count of 9999 becomes 10000 after one new comment, and
                    // setCommentCountTv then shows the capped label.
                    CommentCount++;
                    CommentsModel comment11 = (CommentsModel) data.getSerializableExtra("comment");
                    goodsDetailsAdpter.addData(0, comment11);
                    detailsList.smoothScrollToPosition(1);
                    setCommentCountTv();
                    break;
            }
        }
    }

    private void AdpteronClick() {
        // Tapping a comment stores it and reloads the popup options based on whether the viewer
        // wrote it, so positions in PopWindowListener match the list on screen.
        goodsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeCommentsModle = (CommentsModel) adapter.getData().get(position);
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Caps the label at 9999+: 9999 shows as itself, 10000 shows the capped form. It does nothing
     * while the presenter has no label view.
     */
    private void setCommentCountTv() {
        if (goodsDetailsHeadPresenter.getCommentNumTv() != null) {
            if (CommentCount > 9999) {
                goodsDetailsHeadPresenter.getCommentNumTv().setText("评论（9999+）");
            } else {
                goodsDetailsHeadPresenter.getCommentNumTv().setText("评论（" + CommentCount + "）");
            }
        }
    }

    /**
     * Chooses the action by the option's name rather than its position, because the option list
     * changes with each tapped comment.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            switch (bottomSelectModles.get(position).getName()) {
                case "删除":
                    // Held in a final local so the callback removes the comment tapped now, even
                    // if another tap replaces changeCommentsModle before the server replies.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(GoodsDetailsActivity.this, "评论删除成功");
                            // Removes the comment captured when the popup opened, and only after
                            // the server confirms the delete.
                            int deletedIndex = goodsDetailsAdpter.getData().indexOf(deletedComment);
                            // indexOf gives -1 when the comment is no longer in the data list.
                            // Removal is then skipped, but the count still drops by one.
                            if (deletedIndex >= 0) {
                                goodsDetailsAdpter.remove(deletedIndex);
                            }
                            CommentCount--;
                            setCommentCountTv();
                        }
                    });
                    break;
                case "复制":
                    // Copies the text of the tapped comment, not the item's description.
                    SystemUtils.copyContent(GoodsDetailsActivity.this, changeCommentsModle.getContent());
                    break;
                case "回复":
                    // A reply reuses GotoComment with the tapped comment as parent and its
                    // author's nickname as the name.
                    if (!JumpCenter.JumeLogin(GoodsDetailsActivity.this)) {
                        GotoComment("1", goodsDetailsModel.getGoods().getId() + "", changeCommentsModle.getId(), changeCommentsModle.getUser().getNickname());
                    }
                    break;
            }
        }
    };
}
