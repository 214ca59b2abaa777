/*
 * Shows a paged list of remind notifications with pull-to-refresh and load-more, and opens each
 * item's redirect target when it is tapped. initDate wires the adapter and listeners and fetches
 * page 1. GetDate is the single fetch path for the initial load, refresh, load-more and the retry
 * button, and all of them share pageNum: callers reset it to 1 for a fresh list, and each
 * non-empty response advances it by one. A response fills or extends the adapter, or switches the
 * progress layout to an empty or error view when page 1 yields nothing.
 */
package com.dordelio.post.page.home.message;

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
import com.dordelio.post.adapter.home.RemindMessageAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.model.message.NotificationRemind;
import com.dordelio.post.model.message.RemindModel;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息提醒
 */

public class RemindActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page to request; it starts at 1 and advances only after a page arrives with at least
     * one item.
     */
    int pageNum = 1;

    RemindMessageAdpter remindMessageAdpter;
    MessageRequest messageRequest;

    @Bind(R.id.remind_recyclerView)
    RecyclerView remindRecyclerView;
    @Bind(R.id.remind_refreshLayout)
    SwipeRefreshLayout remindRefreshLayout;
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
        setContentView(R.layout.fragment_remind);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Reset here so that setting the screen up again starts from the first page.
        pageNum=1;

        headTitle.setText("提醒消息");
        messageRequest = new MessageRequest(this);
        remindMessageAdpter = new RemindMessageAdpter();
        remindRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        remindMessageAdpter.isFirstOnly(false);
        remindRefreshLayout.setColorSchemeColors(Color.RED);
        remindRefreshLayout.setOnRefreshListener(this);
        remindMessageAdpter.setOnLoadMoreListener(this, remindRecyclerView);
        remindRecyclerView.setAdapter(remindMessageAdpter);
        // The spinner is turned on before the first request, and onFinsh turns it off when that
        // request ends.
        setRefreshing(true);
        ininListen();
        GetDate();
    }


    private void ininListen() {
        remindMessageAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item carries its own redirect type and URL, which are passed straight to
                // the jump helper.
                NotificationRemind notificationRemind= (NotificationRemind) adapter.getData().get(position);
                JumpCenter.jumepCenter(RemindActivity.this,notificationRemind.getRedirect().getUrl_type(),notificationRemind.getRedirect().getUrl());
            }
        });
    }

    private void GetDate() {

        // Captures the page this request is for, so the callbacks can tell whether pageNum moved
        // on while the request was in flight; for example, if page 3 is loading and the user pulls
        // to refresh, pageNum drops to 1 and the late page 3 response is discarded.
        final int requestPage = pageNum;
        messageRequest.GetRemindList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // A response for a page other than the current one is outdated and is dropped.
                if (requestPage != pageNum) {
                    return;
                }
                RemindModel remindModel= (RemindModel) boby;
                if (remindModel != null&&remindModel.getNotifications()!=null&&remindModel.getNotifications().size() > 0) {
                    // On the first page the list is replaced and an event is posted with the
                    // remind unread count set to 0 and the other three counts set to -99.
                    if (pageNum == 1) {
                        PushMessageNumModel pushMessageNumModel = new PushMessageNumModel();
                        pushMessageNumModel.setRongcloud_num(-99);
                        pushMessageNumModel.setSystem_no_read(-99);
                        pushMessageNumModel.setRemind_no_read(0);
                        pushMessageNumModel.setComment_no_read(-99);
                        EventBus.getDefault().post(pushMessageNumModel);
                        remindMessageAdpter.setNewData(remindModel.getNotifications());
                    } else {
                        remindMessageAdpter.addData(remindModel.getNotifications());
                    }
                    // Because pageNum advances only on a non-empty page, an empty or failed load
                    // asks for the same page next time.
                    pageNum++;
                    Contant.showContent(progressLayout);
                    remindMessageAdpter.loadMoreComplete();
                } else {
                    // An empty page after the first only ends load-more; only an empty first page
                    // shows the empty view.
                    if (pageNum == 1) {
                        showError(false, 1, "", "你还没有提醒信息");
                    }
                    remindMessageAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // The error view is shown only for the first page, with the text of the error body.
                if (pageNum == 1) {
                    showError(false, 3, "重试", boby.toString());
                }
                remindMessageAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // This callback has no page check, so the refresh spinner is hidden whenever any
                // request finishes.
                setRefreshing(false);
            }
        });
    }


    /**
     * Does nothing when the progress layout is not bound; the retry button resets to page 1 and
     * switches the layout back to loading before it fetches again.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            pageNum = 1;
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            GetDate();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * The change is posted to the view's queue so it applies after pending layout work; the field
     * is checked again when the task runs because it may be null by then.
     */
    public void setRefreshing(final boolean refreshing) {
        if (remindRefreshLayout != null) {
            remindRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (remindRefreshLayout != null) {
                        remindRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets to page 1, so the next success replaces the list rather than
        // appending to it.
        pageNum=1;
        GetDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reuses the current pageNum, which already points at the next unloaded page.
        GetDate();
    }

    @OnClick(R.id.head_back_view)
    void onClick(View view) {
        // Quick repeated clicks are ignored, so the back action fires once per burst of taps.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;

                default:
                    break;
            }

        }
    }
   }
