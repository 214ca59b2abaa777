/*
 * Shows one purchase request with a paged list of comments. initDate builds the requests, popups
 * and adapter, then getAllDate fetches page pageNum. The first page fills the header through the
 * presenter, builds the "more" popup, sets the bottom bar from the status and seeds the comment
 * count. Every non-empty page adds comments and advances pageNum, and the adapter's load-more
 * callback calls getAllDate again. Tapping a comment stores it and its option list in fields that
 * the bottom popup's listener reads, so the popup only works after such a tap.
 */
package com.dordelio.post.page.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.PurchaseDetailsPageModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.purchase.network.PurchaseRequest;
import com.dordelio.post.presenter.PurchaseDetailsHeadPresenter;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.share.PurchaseSelectPopupWindow;
import com.dordelio.post.view.CustomDialog;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onLoadMoreRequested when the list's end comes into view.
 */
public class PurchaseDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.purchase_details_recyclerView)
    RecyclerView purchaseDetailsRecyclerView;
    GoodsDetailsAdpter goodsDetailsAdpter;
    private PurchaseRequest purchaseRequest;
    DetailsRequest detailsRequest;
    PurchaseDetailsPageModel purchaseDetailsPageModel;
    /**
     * Raised only after a non-empty page, so a failed or empty page is asked for again with the
     * same number.
     */
    int pageNum = 1;// 当前页的页码

    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * Stays null until the first page arrives; the more button checks for this.
     */
    PurchaseSelectPopupWindow recyclerSelectPopupWindow;

    private PurchaseDetailsHeadPresenter purchaseDetailsHeadPresenter;
    @Bind(R.id.sucess_comment_view)
    LinearLayout sucessCommentView;
    @Bind(R.id.fail_reason_but)
    TextView failReasonBut;
    @Bind(R.id.fail_hint_tv)
    TextView failHintTv;
    @Bind(R.id.status_fail_view)
    RelativeLayout statusFailView;
    @Bind(R.id.buttom_view)
    RelativeLayout buttomView;
    /**
     * Read from the intent extra "id" in initDate and sent with every page request.
     */
    String PurchaseId;
    BottomSelectPopupWindow bottomSelectPopupWindow;//弹出窗
    /**
     * Shared by the comment tap handler and PopWindowListener: the tap fills it and the popup
     * indexes it by the chosen position.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    private CommentsModel changeCommentsModle = new CommentsModel();
    /**
     * Seeded from the server on page 1, then adjusted locally: plus one per returned comment,
     * minus one per delete.
     */
    private int CommentCount;
    /**
     * Set from the "isPublish" extra and cleared on the first successful response.
     */
    private boolean isShowDialog=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        // Must run before any @Bind field is used.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("求购详情");
        homeToSearch.setVisibility(View.VISIBLE);
        homeToSearch.setText(R.string.details_more_icon);

        // The requests, adapter and presenter must exist before getAllDate, because its callbacks
        // use all of them.
        purchaseRequest = new PurchaseRequest(this);
        detailsRequest=new DetailsRequest(this);
        isShowDialog = getIntent().getBooleanExtra("isPublish", false);
        PurchaseId = getIntent().getStringExtra("id");

        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        purchaseDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsDetailsAdpter.isFirstOnly(false);
        // Registering with the RecyclerView lets the adapter trigger onLoadMoreRequested from
        // scrolling.
        goodsDetailsAdpter.setOnLoadMoreListener(this, purchaseDetailsRecyclerView);
        goodsDetailsAdpter.setLoadMoreView(new CustomLoadMoreView());
        purchaseDetailsRecyclerView.setAdapter(goodsDetailsAdpter);

        // The presenter draws the header into this adapter and supplies the comment count view
        // used by setCommentCountTv.
        purchaseDetailsHeadPresenter = new PurchaseDetailsHeadPresenter(goodsDetailsAdpter, this);

        getAllDate();
        AdpteronClick();
    }

    /**
     * Asynchronous; the callback decides from pageNum whether this was the first page or a later
     * one.
     */
    private void getAllDate() {
        purchaseRequest.GetPurchaseDetails(pageNum, PurchaseId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                purchaseDetailsPageModel = (PurchaseDetailsPageModel) boby;
                // Header, popup, bottom bar and count are built only once; later pages add
                // comments and nothing else.
                if (pageNum == 1) {
                    purchaseDetailsHeadPresenter.setHeadUi(purchaseDetailsPageModel.getPurchase());
                    CommentCount=purchaseDetailsPageModel.getPurchase().getComment_count();
                    recyclerSelectPopupWindow = new PurchaseSelectPopupWindow(PurchaseDetailsActivity.this,
                             purchaseDetailsPageModel.getPurchase().is_share(),BottomString.getOperations(purchaseDetailsPageModel.getPurchase().getOperations(),purchaseDetailsPageModel.getPurchase().is_collection()));
                    recyclerSelectPopupWindow.setGoodsDetailsModel(purchaseDetailsPageModel.getPurchase(),"Purchase");
                    setBottonBar(purchaseDetailsPageModel.getPurchase().getStatus());
                    setCommentCountTv();
                }
                Contant.showContent(progressLayout);
                // A non-empty page replaces the list on page 1 and appends otherwise. For example,
                // a first page with 10 comments sets pageNum to 2, and the next load-more asks for
                // page 2. An empty or null list ends load-more, and on page 1 also hides the count
                // view.
                if (purchaseDetailsPageModel.getComments() != null && purchaseDetailsPageModel.getComments().size() > 0) {
                    if (pageNum == 1) {
                        goodsDetailsAdpter.setNewData(purchaseDetailsPageModel.getComments());
                        purchaseDetailsHeadPresenter.getCommentNumTv().setVisibility(View.VISIBLE);
                    } else {
                        goodsDetailsAdpter.addData(purchaseDetailsPageModel.getComments());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    pageNum++;
                } else {
                    if (pageNum == 1) {
                        purchaseDetailsHeadPresenter.getCommentNumTv().setVisibility(View.GONE);
                    }
                    goodsDetailsAdpter.loadMoreEnd();
                }
                // This runs after every successful response, including later pages, and shows only
                // once, when opened with isPublish true.
                ShowPublishSuccess();
            }

            @Override
            public void onError(Object boby) {
                // Only a first-page failure replaces the screen with the error view; a later
                // failure just marks the load-more footer as failed.
                if (pageNum == 1) {
                    showError(false, 3, "重试", boby.toString());
                }
                goodsDetailsAdpter.loadMoreFail();
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        getAllDate();
    }

    /**
     * The retry button (btn_try) shows loading and calls getAllDate again with the unchanged
     * pageNum.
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
                }
            }
        });

    }


    /**
     * The result comes back in onActivityResult under DETAIL_COMMENT_CODE.
     */
    public void GotoComment(String type, String id, String parent_id) {
        Intent intent = new Intent(PurchaseDetailsActivity.this, CommentActivity.class);
        intent.putExtra("type", type);// 评论类别
        intent.putExtra("id", id);// 求购信息ID
        intent.putExtra("parent_id", parent_id);//上级评论ID，无上级时为0
        startActivityForResult(intent, ResultCode.DETAIL_COMMENT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the new comment in the "comment" extra. It inserts the comment at the top and
        // raises the count locally instead of reloading.
        if (resultCode == RESULT_OK) {//评论返回结果
            switch (requestCode) {
                case ResultCode.DETAIL_COMMENT_CODE:
                    CommentCount++;
                    CommentsModel commentsmodel = (CommentsModel) data.getSerializableExtra("comment");
                    goodsDetailsAdpter.addData(0, commentsmodel);
                    purchaseDetailsRecyclerView.smoothScrollToPosition(1);
                    setCommentCountTv();
                    break;
            }
        }
    }

    /**
     * Skips the update if the presenter has no count view. Counts above 9999 are capped: 10000
     * shows "9999+", while 42 shows 42.
     */
    private void setCommentCountTv() {
        if (purchaseDetailsHeadPresenter.getCommentNumTv() != null) {
            if (CommentCount>9999) {
                purchaseDetailsHeadPresenter.getCommentNumTv().setText("评论（9999+）");
            }else {
                purchaseDetailsHeadPresenter.getCommentNumTv().setText("评论（" + CommentCount + "）");
            }
        }
    }

    /**
     * Stores the tapped comment and builds its option list, which depends on whether the comment
     * is the user's own, before showing the popup.
     */
    private void AdpteronClick() {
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
     * Chooses the action by matching the option's name text, so these labels must equal the ones
     * BottomString produces; any other name does nothing. The popup is dismissed first in every
     * case.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            switch (bottomSelectModles.get(position).getName()) {
                case "复制":
                    SystemUtils.copyContent(PurchaseDetailsActivity.this, changeCommentsModle.getContent());
                    break;
                case "回复":
                    // A reply uses the purchase id with the tapped comment's id as the parent.
                    GotoComment("2", purchaseDetailsPageModel.getPurchase().getId() + "", changeCommentsModle.getId());
                    break;
                case "删除":
                    // Captured now because changeCommentsModle may be replaced by another tap
                    // before the delete response arrives.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(PurchaseDetailsActivity.this,"评论删除成功");
                            // Removes the row of the comment stored when it was tapped, then
                            // lowers the count.
                            int deletedIndex = goodsDetailsAdpter.getData().indexOf(deletedComment);
                            // indexOf gives -1 when the row is no longer in the list; the count is
                            // still lowered in that case.
                            if (deletedIndex >= 0) {
                                goodsDetailsAdpter.remove(deletedIndex);
                            }
                            CommentCount--;
                            setCommentCountTv();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Defaults to the fail bar being visible. Status 1 swaps in the comment bar, and 2, 3 and 4
     * set the hint text and show the reason button only for 3. Any other status keeps the fail bar
     * with its previous text.
     */
    private void setBottonBar(int status) {
        System.out.println("--dddddd"+status);
        sucessCommentView.setVisibility(View.GONE);
        statusFailView.setVisibility(View.VISIBLE);
        switch (status) {
            case 1:
                sucessCommentView.setVisibility(View.VISIBLE);
                statusFailView.setVisibility(View.GONE);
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
        }
    }

    /**
     * Reached through the listeners installed by the view binder for these four ids.
     */
    @OnClick({R.id.head_back_view, R.id.sucess_comment_view, R.id.home_to_search, R.id.fail_reason_but})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.sucess_comment_view:
                // A top-level comment, so the parent id is "0".
                GotoComment("2", purchaseDetailsPageModel.getPurchase().getId() + "", "0");
                break;
            case R.id.home_to_search:
                // Null until the first page has loaded.
                if (recyclerSelectPopupWindow != null) {
                    recyclerSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.fail_reason_but:
                // Shows the refusal reason from the loaded purchase; both buttons only dismiss the
                // dialog.
                new CustomDialog.Builder(PurchaseDetailsActivity.this)
                        .setTitle("审核失败")
                        .setDisplayView(false)
                        .setMessage(purchaseDetailsPageModel.getPurchase().getRefuse_reason())
                        .setPositiveButton("取消", getResources().getColor(R.color.titleColor), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("编辑", getResources().getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
        }
    }

    /**
     * Called after every successful page. Clearing the flag before building the dialog limits it
     * to one showing, titled from the "hintstr" extra.
     */
    private void ShowPublishSuccess() {
        if (isShowDialog) {
            isShowDialog = false;
            final CustomDialog.Builder ss = new CustomDialog.Builder(PurchaseDetailsActivity.this);
            ss.setTitle(getIntent().getStringExtra("hintstr"))
                    .setMessage("工作人员将在1个工作日内审核并反馈结果，请处理查收消息通知")
                    .setDisplayView(true)
                    .setOneButStr("确认", getResources().getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }
}
