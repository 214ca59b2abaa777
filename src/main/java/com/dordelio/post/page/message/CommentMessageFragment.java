/*
 * Lists comment notifications in a paged, pull-to-refresh list and lets the user reply to one or
 * open it through a bottom popup. initData builds the request, adapter and popup, then loads the
 * first page. Refresh, load-more and the error view's retry all go through getDate, which reads
 * and advances the shared pageNum. Page 1 replaces the list and posts an event setting the comment
 * unread count to 0, while later pages are appended. Tapping an item stores it in mention and
 * opens the popup, whose listener reads mention to start a reply or follow its redirect.
 */
package com.dordelio.post.page.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.message.CommentMessageAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.message.NotificationCommentModel;
import com.dordelio.post.page.details.CommentActivity;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息评论提醒页面
 */

public class CommentMessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    CommentMessageAdpter commentMessageAdpter;
    @Bind(R.id.message_recyclerView)
    RecyclerView messageRecyclerView;
    @Bind(R.id.message_refreshLayout)
    SwipeRefreshLayout messageRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * The notification tapped last. It is set before the popup opens and read by
     * PopWindowListener, and stays null until the first tap, which the listener reports as a data
     * error.
     */
    NotificationCommentModel.NotificationComment mention;

    MessageRequest messageRequest;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives and is
     * reset to 1 by refresh and retry.
     */
    private int pageNum = 1;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    public static CommentMessageFragment newInstance() {
        CommentMessageFragment messageFragment = new CommentMessageFragment();
        return messageFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Resetting here means a rebuilt view starts again from page 1.
        pageNum = 1;
        messageRequest = new MessageRequest(mContext);
        commentMessageAdpter = new CommentMessageAdpter();
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext, PopWindowListener);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        commentMessageAdpter.isFirstOnly(false);
        messageRefreshLayout.setColorSchemeColors(Color.RED);
        messageRefreshLayout.setOnRefreshListener(this);
        commentMessageAdpter.setOnLoadMoreListener(this, messageRecyclerView);
        messageRecyclerView.setAdapter(commentMessageAdpter);
        getDate();
        ininListen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why showError and setRefreshing check them
        // before use.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current pageNum, which the last successful load has already moved on to the
        // next page.
        getDate();
    }


    private void getDate() {
        // Captures the page this request was for, and any reply whose page no longer matches
        // pageNum is dropped. For example, with pageNum 3 a load-more is sent, then a
        // pull-to-refresh sets pageNum to 1. The late page-3 reply sees 3 != 1 and returns without
        // touching the list.
        final int requestPage = pageNum;
        messageRequest.GetCommentList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                NotificationCommentModel notificationModel = (NotificationCommentModel) boby;
                // A null body, a null list or an empty list all count as no data.
                if (notificationModel != null && notificationModel.getNotifications() != null
                        && notificationModel.getNotifications().size() > 0) {
                    Contant.showContent(progressLayout);
                    // Page 1 replaces the adapter data instead of appending, so a refresh does not
                    // duplicate earlier rows.
                    if (pageNum == 1) {
                        commentMessageAdpter.setNewData(notificationModel.getNotifications());
                        PushMessageNumModel pushMessageNumModel = new PushMessageNumModel();
                        // Only comment_no_read is set to 0; the other three counts carry -99 in
                        // the posted event.
                        pushMessageNumModel.setRongcloud_num(-99);
                        pushMessageNumModel.setSystem_no_read(-99);
                        pushMessageNumModel.setRemind_no_read(-99);
                        pushMessageNumModel.setComment_no_read(0);
                        EventBus.getDefault().post(pushMessageNumModel);
                    } else {
                        commentMessageAdpter.addData(notificationModel.getNotifications());
                    }
                    commentMessageAdpter.loadMoreComplete();
                    // pageNum moves on only here, so a failed page keeps its number and the
                    // adapter's load-more retry asks for the same page again.
                    pageNum++;
                } else {
                    // An empty first page shows the empty-state message, while an empty later page
                    // just ends load-more and keeps the items already shown.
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
                    // A first-page failure shows the error view with a retry button and the body's
                    // text, or a fixed message when that text is empty; boby is dereferenced here,
                    // so it must not be null.
                    showError(false, 3, "重试", StringUtils.isEmpty(boby.toString()) ? "网络请求失败" : boby.toString());
                }
                commentMessageAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Not gated by the stale-page check, so a dropped reply still clears the refresh
                // spinner.
                setRefreshing(false);
            }
        });
    }

    public void showError(boolean isHasBack, int type,
                          String butError, final String tvError) {
        // Does nothing once the views are unbound.
        if (progressLayout != null)
            progressLayout.showErrorView(isHasBack, type, butError, tvError,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_try://点击按钮后的操作
                                    // Retry restarts from page 1 and shows the loading state
                                    // before requesting again.
                                    pageNum = 1;
                                    Contant.showReload(progressLayout);
                                    progressLayout.showLoading();
                                    getDate();
                                    break;
                                default://其他點擊事件
                                    break;
                            }
                        }
                    });
    }

    public void setRefreshing(final boolean refreshing) {
        if (messageRefreshLayout != null) {
            // Posting defers the change to the view's message queue; the second check covers the
            // layout being unbound before the runnable executes.
            messageRefreshLayout.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (messageRefreshLayout != null)
                                messageRefreshLayout.setRefreshing(refreshing);
                        }
                    }
            );
        }
    }


    /**
     * Popup listener shared by every item: it dismisses first, then acts on the stored mention by
     * the tapped entry's name, and ignores any other name.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            if (mention != null) {
                switch (((BottomSelectModel) adapter.getData().get(position)).getName()) {
                    // Opens CommentActivity with the notified item's type and id, plus the
                    // comment's id as parent_id and its author's nickname.
                    case "回复":
                        Intent intent = new Intent(getActivity(), CommentActivity.class);
                        intent.putExtra("type", mention.getModel_type());
                        intent.putExtra("id", mention.getModel_id());
                        intent.putExtra("parent_id", mention.getComment().getId());
                        intent.putExtra("commentName", mention.getComment().getUser().getNickname());
                        startActivity(intent);
                        break;
                    case "查看详情":
                        // Hands the redirect's url type and url to JumpCenter.
                        JumpCenter.jumepCenter(mContext, mention.getRedirect().getUrl_type(),
                                mention.getRedirect().getUrl());
                        break;
                }
            } else {
                MyToast.showToast(mContext, "数据错误");
            }
        }
    };

    private void ininListen() {
        commentMessageAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that CommonUtils.isFastDoubleClick flags is ignored, so mention is not
                // overwritten and the popup is not reopened.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // This must be set before the popup opens, because PopWindowListener reads it when
                // an entry is chosen.
                mention = (NotificationCommentModel.NotificationComment) adapter.getData().get(position);
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getMessageBottomModle());
            }
        });
    }
}
