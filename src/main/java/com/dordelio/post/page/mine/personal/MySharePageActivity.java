/*
 * Lists the user's shares in a pull-to-refresh RecyclerView that loads page by page. initDate sets
 * up the list and starts the first request. getShareDate fetches the page held in pageNum, either
 * replaces the list (page 1) or appends to it, and then advances pageNum. Pull-to-refresh, the
 * retry button and a delete event from EventBus all reset pageNum to 1 and reload, while scrolling
 * to the end fetches the next page. Each response is checked against the page it asked for, and
 * finishing the screen broadcasts Contant.SHAREPAGE.
 */
package com.dordelio.post.page.mine.personal;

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
import com.dordelio.post.adapter.home.TrackFragmentAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.main.track.ReleasesModel;
import com.dordelio.post.model.main.track.TracesModel;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySharePageActivity
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.my_share_recycler)
    RecyclerView myShareRecycler;

    /**
     * Holds the next page to request. It starts at 1, grows by one after each non-empty page, and
     * goes back to 1 on refresh, retry or a delete event.
     */
    private boolean isDel = false;
    private int pageNum = 1;
    @Bind(R.id.my_share_layout)
    SwipeRefreshLayout myShareLayout;
    HomeRequest homeRequest;
    private TrackFragmentAdapter trackFragmentAdapter;
    CustomProgressDialog customProgressDialog;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
    }


    @Override
    public void initDate() {
        // The activity registers here and unregisters in onDestroy, so onMessageEvent can only be
        // delivered between those two calls.
        EventBus.getDefault().register(this);
        headTitle.setText("我的分享");
        // The progress layout shows its loading state until the first page arrives or an error
        // view replaces it.
        progressLayout.showLoading();
        homeRequest = new HomeRequest(this);
        customProgressDialog = new CustomProgressDialog(this);
        myShareRecycler.setLayoutManager(new LinearLayoutManager(this));
        trackFragmentAdapter = new TrackFragmentAdapter();
        trackFragmentAdapter.isFirstOnly(false);
        myShareLayout.setColorSchemeColors(Color.RED);
        myShareLayout.setOnRefreshListener(this);
        trackFragmentAdapter.setOnLoadMoreListener(this, myShareRecycler);
        myShareRecycler.addItemDecoration(new VerticalItemDecoration(this, 10));
        myShareRecycler.setAdapter(trackFragmentAdapter);
        // The refresh spinner is turned on before the first request; onFinsh turns it off again.
        setRefreshing(true);
        getShareDate();
        trackFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Items are read back as ReleasesModel, the type getShareDate puts into the
                // adapter. Each item's redirect type and URL are passed to JumpCenter.
                ReleasesModel container = (ReleasesModel) adapter.getData().get(i);
                JumpCenter.jumepCenter(MySharePageActivity.this, container.getModel().getRedirect().getUrl_type(),
                        container.getModel().getRedirect().getUrl());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        pageNum = 1;
        getShareDate();
    }

    @Override
    public void onLoadMoreRequested() {
        getShareDate();
    }

    /**
     * 设置SwipeRefreshLayout是否是刷新状态
     */
    public void setRefreshing(final boolean isRefresh) {
        // Posting the change to the layout's message queue makes it apply after the current pass,
        // which also covers the call made during setup in initDate.
        myShareLayout.post(new Runnable() {
            @Override
            public void run() {
                myShareLayout.setRefreshing(isRefresh);
            }
        });
    }

    public void getShareDate() {
        // The requested page is captured so each response can be checked against the current
        // pageNum. For example, if page 3 is still loading when a refresh resets pageNum to 1, the
        // page-3 response sees 3 != 1 and is dropped.
        final int requestPage = pageNum;
        homeRequest.getSharesList(pageNum, new MyInterface.NetWorkInterfaceA() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                TracesModel findPageModel = (TracesModel) boby;
                List<ReleasesModel> boby1 = findPageModel.getShares();
                if (null != boby1) {
                    // A non-empty page 1 swaps in the new list and shows the content, while a
                    // later page is appended. In both cases pageNum then advances, so a first load
                    // of page 1 leaves pageNum at 2 for the next load-more.
                    if (boby1.size() > 0) {
                        trackFragmentAdapter.removeAllFooterView();
                        if (pageNum == 1) {
                            Contant.showContent(progressLayout);
                            trackFragmentAdapter.setNewData(boby1);
                        } else {
                            trackFragmentAdapter.addData(boby1);
                        }
                        trackFragmentAdapter.loadMoreComplete();
                        pageNum += 1;
                        return;
                    }
                }
                // A null or empty list ends load-more; the empty-state message replaces the list
                // only when this was page 1.
                trackFragmentAdapter.loadMoreEnd();
                if (pageNum == 1) {
                    if (null != progressLayout) {
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        showError(4, "", "你暂没有分享数据");
                    }
                }
            }

            @Override
            public void onError(Object boby) {
                // This is the same stale-page guard as in Success. A failed page 1 also gets a
                // retry error view, and every failure that passes the guard shows a toast.
                if (requestPage != pageNum) {
                    return;
                }
                trackFragmentAdapter.loadMoreFail();
                if (pageNum == 1) {
                    showError(3, "重试", "加载数据失败，请检查网络");
                }
                MyToast.showToast(MySharePageActivity.this, "加载数据失败，请检查网络");
            }

            @Override
            public void UnLogin() {
                Contant.showReload(progressLayout);
                showError(2, "登录", "您还没有登录呢");
            }

            @Override
            public void onFinsh() {
                // Clears both the pull spinner and the dialog that onMessageEvent may have shown.
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();
            }

        });
    }

    public void showError(final int type, final String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 3, the one sent by onError, gets an action: it resets to page 1 and
                // reloads. Types 2 and 4, also used in this class, leave the button with no effect
                // in this listener.
                switch (type) {
                    case 3:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum = 1;
                        getShareDate();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        // The isDestroyed check stops a reload on a destroyed screen; any event whose isDel is
        // false is ignored.
        if (operationModel.isDel() && !isDestroyed()) {
            customProgressDialog.baseViewLoadingshow();
            pageNum = 1;
            getShareDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Every call to finish first broadcasts an Intent with action Contant.SHAREPAGE and only
        // then closes the screen.
        Intent intent = new Intent();
        intent.setAction(Contant.SHAREPAGE);
        sendBroadcast(intent);
        super.finish();
    }
}
