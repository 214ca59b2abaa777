/*
 * Shows the paged comments for the item named by the DecId intent extra and lets the user post,
 * reply to, delete or copy comments. initDate reads the extras, wires pull-to-refresh and the
 * adapter's load-more callback to getDate, and starts the first load. getDate requests page
 * pageNum and either replaces or appends the adapter data. Tapping a list item stores that comment
 * in changeCommentsModle and opens a bottom popup whose choices PopWindowListener handles. Comment
 * posts the text with CommentParentId as parent, and each successful add or delete adjusts
 * CommentNumber and redraws the title.
 */
package com.dordelio.post.page.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.PurchaseDetailsPageModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MoreCommentActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.hot_recyclerView)
    RecyclerView hotRecyclerView;
    @Bind(R.id.hot_refreshLayout)
    SwipeRefreshLayout hotRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.edit_send_tv)
    TextView editSendTv;
    @Bind(R.id.detali_comment)
    EditText detaliComment;
    @Bind(R.id.buttom_view)
    LinearLayout buttomView;

    GoodsDetailsAdpter goodsDetailsAdpter;
    /**
     * Next page to request: it starts at 1, is reset to 1 by refresh and retry, and grows by one
     * after each non-empty page.
     */
    int pageNum = 1;
    private String DecId;
    private int CommentNumber;
    private String Type;
    /**
     * Choices currently shown in the popup. It is rebuilt on every item tap, so
     * PopWindowListener's position indexes this list.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
    /**
     * The comment the user last tapped, which is the target of delete, reply and copy.
     */
    private CommentsModel changeCommentsModle = new CommentsModel();
    /**
     * Parent id sent with each new comment. "Reply" sets it to the chosen comment's id, and a
     * successful send puts it back to "0".
     */
    private String CommentParentId = "0";
    private DetailsRequest detailsRequest;
    BaseUtil baseUtil;
    BottomSelectPopupWindow bottomSelectPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.bind(this);

    }

    /**
     * Uses the bound views, so it depends on ButterKnife.bind having already run in onCreate.
     */
    @Override
    public void initDate() {
        DecId = getIntent().getStringExtra("DecId");
        CommentNumber = getIntent().getIntExtra("commentNumber", 0);
        Type = getIntent().getStringExtra("Type");
        baseUtil = new BaseUtil(this);
        detailsRequest = new DetailsRequest(this);
        setCommentView();
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        progressLayout.showLoading();
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsDetailsAdpter = new GoodsDetailsAdpter();
        goodsDetailsAdpter.isFirstOnly(false);
        hotRefreshLayout.setColorSchemeColors(Color.RED);
        hotRefreshLayout.setOnRefreshListener(this);//刷新
        goodsDetailsAdpter.setOnLoadMoreListener(this, hotRecyclerView);//加载
        hotRecyclerView.setAdapter(goodsDetailsAdpter);
        // Shows the refresh spinner for the initial load; getDate's onFinsh hides it again.
        setRefreshing(true); // 第一次进入触发自动刷新
        hotRecyclerView.setAdapter(goodsDetailsAdpter);
        // BaseUtil ties the input box to the send view; its onDestroy is called from this
        // activity's onDestroy.
        baseUtil.setEidtChangeClick(detaliComment, editSendTv);
        getDate();
        onListener();

    }

    @OnClick({R.id.head_back_view, R.id.edit_send_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.edit_send_tv:
                // Every send uses type "3", with the current parent id and this item's id.
                Comment("3",CommentParentId,DecId);
                break;

        }
    }

    private void onListener() {
        goodsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped comment is saved first so the popup's later choice acts on this
                // comment.
                changeCommentsModle = (CommentsModel) adapter.getData().get(position);
                // The options depend on whether the comment is the user's own, via is_self.
                bottomSelectModles = BottomString.getBottomSelectModle(changeCommentsModle.is_self());
                bottomSelectPopupWindow.setNewDate(bottomSelectModles);
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    public void getDate() {
        // One callback handles success, error, not-logged-in and finish, and pageNum decides
        // whether results replace or extend the list.
        detailsRequest.getCommentsList(pageNum, DecId, new MyInterface.NetWorkInterfaceA() {
            @Override
            public void Success(Object boby) {
                PurchaseDetailsPageModel commentsModles = (PurchaseDetailsPageModel) boby;
                // An empty or missing comment list is treated as "no more data" rather than as
                // content.
                if (commentsModles != null && commentsModles.getComments() != null && commentsModles.getComments().size() > 0) {
                    Contant.showContent(progressLayout);
                    // Page 1 replaces the data, so refresh and retry discard old rows. For
                    // example, the first load sets rows and moves pageNum to 2, and a scroll to
                    // the end then appends page 2 and moves it to 3.
                    if (pageNum == 1) {
                        goodsDetailsAdpter.setNewData(commentsModles.getComments());
                    } else {
                        goodsDetailsAdpter.addData(commentsModles.getComments());
                    }
                    goodsDetailsAdpter.loadMoreComplete();
                    pageNum++;
                } else {
                    //没有更多
                    if (pageNum == 1) {
                        // An empty first page leaves nothing to show, so the full-screen retry
                        // error (type 3) replaces the list.
                        showError(3, "重试", "加载数据失败，请检查网络");
                    }
                    // Stops further load-more requests; a later refresh resets pageNum and loads
                    // again.
                    goodsDetailsAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                // Marks the load-more footer as failed so it can be tried again. Only a failure on
                // page 1 also covers the screen with the error view, which shows the message the
                // callback received.
                goodsDetailsAdpter.loadMoreFail();
                if (pageNum == 1) {
                    showError(3, "重试", (String) boby);
                }

            }

            @Override
            public void UnLogin() {
                // Resets the progress layout before showing the type 2 error, whose button opens
                // the login screen.
                Contant.showReload(progressLayout);
                progressLayout.showLoading();
                showError(2, "登录", "您还没有登录呢");
            }

            @Override
            public void onFinsh() {
                // Runs after every outcome, so the refresh spinner never stays on.
                setRefreshing(false);
            }
        });

    }


    @Override
    public void onRefresh() {
        // Restarts paging so that getDate replaces the list instead of appending.
        pageNum = 1;
        getDate();
    }


    @Override
    public void onLoadMoreRequested() {
        // pageNum already points at the next page, because every successful page advanced it.
        getDate();
    }

    public void setRefreshing(final boolean refreshing) {
        if (hotRefreshLayout != null) {
            // The change is posted to the view's queue so that it runs after the current layout
            // pass.
            hotRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the field may have become null by the time the posted
                    // runnable runs.
                    if (hotRefreshLayout != null) {
                        hotRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * type sets the button's action: 2 opens login, and 3 resets to page 1 and reloads. Other
     * values do nothing on click.
     */
    public void showError(final int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    //未登录
                    case 2:
                        Intent intent = new Intent(MoreCommentActivity.this, LoginOrRegisterActivity.class);
                        startActivity(intent);
                        break;
                    //重新加载
                    case 3:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum = 1;
                        getDate();
                        break;
                }
            }
        });
    }

    public void setCommentView() {
        // The count shown in the title is capped: 10000 shows "（9999+）", 42 shows "（42）", and 0 or
        // less shows the plain title.
        if (CommentNumber > 9999) {
            headTitle.setText("更多评论" + "（9999+）");
        } else if (CommentNumber > 0) {
            headTitle.setText("更多评论" + "（" + CommentNumber + "）");
        } else {
            headTitle.setText("更多评论");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets BaseUtil release what it set up for the input box.
        baseUtil.onDestroy();
    }

    private void Comment( String type,String parent_id, String _id) {
        // Concatenating with "" turns the Editable into a String.
        String commentStr = detaliComment.getText() + "";
        if (StringUtils.isEmpty(commentStr)) {
            MyToast.showToast(MoreCommentActivity.this, "请先填写评论内容");
        } else {
            detailsRequest.AddComments( type, _id, parent_id, commentStr, new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    if (MoreCommentActivity.this != null) {
                        // The next comment goes back to top level, and the hint is restored so no
                        // reply target stays visible.
                        CommentParentId="0";
                        detaliComment.setText("");
                        detaliComment.setHint("我有话想说…");
                        MyToast.showToast(MoreCommentActivity.this, "评论成功");
                        CommentsModel commentsModel = (CommentsModel) boby;
                        // The new comment is inserted at index 0 and the list scrolls there. The
                        // count grows by one and the title is recomputed, for example from 9999 to
                        // 10000, which then shows "（9999+）".
                        CommentNumber++;
                        //新评论插到列表顶部
                        goodsDetailsAdpter.addData(0,commentsModel);
                        hotRecyclerView.smoothScrollToPosition(0);
                        setCommentView();


                    }
                }
            });
        }
    }

    /*弹出框的监听*/
    public BaseQuickAdapter.OnItemClickListener PopWindowListener=new BaseQuickAdapter.OnItemClickListener() {
        // Runs after an item tap has filled bottomSelectModles and changeCommentsModle; the chosen
        // option's name selects the action.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            switch (bottomSelectModles.get(position).getName()){
                case "删除":
                    // Kept in a final local, so a later tap that changes changeCommentsModle
                    // before the server answers does not change which row is removed.
                    final CommentsModel deletedComment = changeCommentsModle;
                    detailsRequest.DelComments(changeCommentsModle.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(MoreCommentActivity.this,"评论删除成功");
                            // The row is found again by equality, because refresh or paging may
                            // have moved it. If it is no longer in the list, nothing is removed,
                            // but the count still drops by one.
                            int deletedIndex = goodsDetailsAdpter.getData().indexOf(deletedComment);
                            if (deletedIndex >= 0) {
                                goodsDetailsAdpter.remove(deletedIndex);
                            }
                            CommentNumber--;
                            setCommentView();
                        }
                    });
                    break;
                case "回复":
                    // The reply steps run only when JumpCenter.JumeLogin returns false.
                    if(!JumpCenter.JumeLogin(MoreCommentActivity.this)){
                        if(changeCommentsModle.getUser()!=null) {
                            // The next Comment call sends this id as parent, so the post becomes a
                            // reply until a successful send resets it.
                            CommentParentId=changeCommentsModle.getId();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Toggles the soft keyboard so the user can type the reply, and the
                            // hint shows the target's nickname.
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            detaliComment.setText("");
                            detaliComment.setHint("@" + changeCommentsModle.getUser().getNickname());
                        }else{
                            MyToast.showToast(MoreCommentActivity.this,"评论对象为空");
                        }
                    }
                    break;
                case "复制":
                    // Copies the selected comment's text through SystemUtils.copyContent.
                    SystemUtils.copyContent(MoreCommentActivity.this, changeCommentsModle.getContent());
                    break;
            }
        }
    };
}
