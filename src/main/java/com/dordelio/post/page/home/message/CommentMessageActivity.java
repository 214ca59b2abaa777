/*
 * Shows a paged list of comment notifications with pull-to-refresh and load-more. Tapping an item
 * opens a bottom popup whose options either open the related content or start a reply. The pageNum
 * field drives paging: getDate requests the current page, page 1 replaces the list and posts an
 * unread-count event, and later pages are appended. pageNum advances only after a non-empty page.
 * Refresh and retry reset it to 1, while load-more reuses it, and responses for a page that is no
 * longer current are dropped. initDate relies on the views bound in onCreate.
 */
package com.dordelio.post.page.home.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.message.CommentMessageAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.message.NotificationCommentModel;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.page.details.CommentActivity;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：评论消息
 */
public class CommentMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These fields stay null until ButterKnife.bind in onCreate fills them.
     */
    @Bind(R.id.message_recyclerView)
    RecyclerView messageRecyclerView;
    @Bind(R.id.message_refreshLayout)
    SwipeRefreshLayout messageRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notification_page);
        // Binding must follow setContentView, because the view lookup searches the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Holds the next page to request, starting at 1. It is also the staleness reference that
     * getDate's callbacks compare against.
     */
    private int pageNum = 1;

    @Override
    public void initDate() {
        headTitle.setText("评论消息");
        pageNum = 1;
        // The request helper and adapter must exist before getDate and ininListen use them.
        messageRequest = new MessageRequest(this);
        commentMessageAdpter = new CommentMessageAdpter();

        // PopWindowListener is an instance field initialized at construction, so it is already
        // non-null here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(CommentMessageActivity.this, PopWindowListener);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(CommentMessageActivity.this));
        commentMessageAdpter.isFirstOnly(false);
        messageRefreshLayout.setColorSchemeColors(Color.RED);
        messageRefreshLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        commentMessageAdpter.setOnLoadMoreListener(CommentMessageActivity.this, messageRecyclerView);
        messageRecyclerView.setAdapter(commentMessageAdpter);

        // pageNum was just set to 1, so this first load replaces the list content.
        getDate();
        ininListen();
    }

    /**
     * 初始化item点击回调
     */
    private void ininListen() {
        commentMessageAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-double-click guard stops two taps from opening the popup twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    // The tapped item is kept in mention, because the popup callback reads it
                    // later. It stays set until another item is tapped.
                    mention = (NotificationCommentModel.NotificationComment) adapter.getData().get(position);
                    bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getMessageBottomModle());
                }
            }
        });
    }

    /**
     * pop窗口点击回调
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The popup closes before any option is handled, whatever was chosen.
            bottomSelectPopupWindow.dismiss();
            if (mention != null) {
                //选择结果
                String value = ((BottomSelectModel) adapter.getData().get(position)).getName();
                // Matches on the option's display name. A name that matches neither case does
                // nothing.
                switch (value) {
                    case "查看详情":
                        // For url_type 19 the show data is fetched first, and the jump passes that
                        // model instead of the raw url. Every other type jumps straight to the
                        // url.
                        if (mention.getRedirect().getUrl_type() == 19) {
                            messageRequest.GetShowTimesDes("" + mention.getRedirect().getUrl(), new MyInterface.NetWorkInterface() {
                                @Override
                                public void Success(Object boby) {
                                    ShowTimesModel showTimesModel = (ShowTimesModel) boby;
                                    JumpCenter.jumepCenter(CommentMessageActivity.this, mention.getRedirect().getUrl_type(), showTimesModel.getShow());
                                }

                                @Override
                                public void onError(Object boby) {
                                    // On failure only a toast is shown and no navigation happens.
                                    MyToast.showToast(CommentMessageActivity.this, "showTime数据准备失败");
                                }

                                @Override
                                public void onFinsh() {

                                }
                            });
                        } else {
                            JumpCenter.jumepCenter(CommentMessageActivity.this, mention.getRedirect().getUrl_type(), mention.getRedirect().getUrl());
                        }
                        break;
                    case "回复":
                        // A reply targets the notification's model type and id, with the notified
                        // comment as parent_id and its author's nickname for display.
                        Intent intent = new Intent(CommentMessageActivity.this, CommentActivity.class);
                        intent.putExtra("type", mention.getModel_type());
                        intent.putExtra("id", mention.getModel_id());
                        intent.putExtra("parent_id", mention.getComment().getId());
                        intent.putExtra("commentName", mention.getComment().getUser().getNickname());
                        startActivity(intent);
                        break;
                }
            } else {
                MyToast.showToast(CommentMessageActivity.this, "数据错误");
            }
        }
    };

    /**
     * 消息接口相关的
     */
    MessageRequest messageRequest;

    /**
     * 评论消息recycle数据adpter
     */
    CommentMessageAdpter commentMessageAdpter;
    /**
     * 底部弹窗
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * 选中对象
     */
    NotificationCommentModel.NotificationComment mention;


    private void getDate() {
        // Captures the page this request is for. For example, a load-more for page 3 may be in
        // flight when a refresh resets pageNum to 1. When its reply arrives, 3 != 1, so the
        // callback ignores it.
        final int requestPage = pageNum;
        messageRequest.GetCommentList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                NotificationCommentModel notificationModel = (NotificationCommentModel) boby;
                // Only a non-null, non-empty notification list counts as content.
                if (notificationModel != null && notificationModel.getNotifications() != null
                        && notificationModel.getNotifications().size() > 0) {
                    //展示数据
                    Contant.showContent(progressLayout);
                    // Page 1 replaces the adapter data and announces the new unread counts. Any
                    // other page appends.
                    if (pageNum == 1) {
                        commentMessageAdpter.setNewData(notificationModel.getNotifications());
                        PushMessageNumModel pushMessageNumModel = new PushMessageNumModel();
                        // The posted event sets the comment unread count to 0 and the other three
                        // counters to -99.
                        pushMessageNumModel.setRongcloud_num(-99);
                        pushMessageNumModel.setSystem_no_read(-99);
                        pushMessageNumModel.setRemind_no_read(-99);
                        pushMessageNumModel.setComment_no_read(0);
                        //发送未读数事件
                        EventBus.getDefault().post(pushMessageNumModel);
                    } else {
                        commentMessageAdpter.addData(notificationModel.getNotifications());
                    }
                    commentMessageAdpter.loadMoreComplete();
                    // The page advances only after a successful non-empty load. For example, once
                    // page 1 loads, pageNum becomes 2, and the next load-more requests page 2.
                    pageNum++;
                } else {
                    // An empty result on page 1 shows the empty view. On any page, loadMoreEnd
                    // stops further load-more, and pageNum is left unchanged.
                    if (pageNum == 1) {
                        showError(false, 1, "", "你还没有评论类通知");
                    }
                    commentMessageAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                if (pageNum == 1) {
                    // A page-1 failure shows the full error view with a retry button, using the
                    // error text or a default when that text is empty.
                    showError(false, 3, "重试", StringUtils.isEmpty(boby.toString()) ? "网络请求失败" : boby.toString());
                }
                // pageNum is not advanced, so a load-more retry requests the same page again.
                commentMessageAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Stops the refresh spinner once the request finishes.
                setRefreshing(false);
            }
        });
    }

    /**
     * 开始刷新
     * 结束刷新
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        // The change is posted to the layout's message queue. messageRefreshLayout is checked
        // again when the runnable runs, because the field may have been cleared in between.
        if (messageRefreshLayout != null)
            messageRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (messageRefreshLayout != null)
                        messageRefreshLayout.setRefreshing(refreshing);
                }
            });
    }

    /**
     * 显示错误信息
     *
     * @param isHasBack
     * @param type
     * @param butError
     * @param tvError
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // Nothing is shown when progressLayout is null. The click listener reacts only to the
        // retry button.
        if (progressLayout != null)
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            // Retry always restarts at page 1, so the list is reloaded from the
                            // start and replaced.
                            pageNum = 1;
                            // The loading state is shown before the fetch begins.
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDate();
                            break;
                    }
                }
            });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list. Any in-flight later page is then
        // dropped as stale.
        pageNum = 1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more uses the current pageNum, which already points past the last page loaded.
        getDate();
    }

    @OnClick({R.id.head_back_view})
    void onClick(View v) {
        // Ignores rapid repeat taps, so the back action runs once.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
            }
        }
    }
}
