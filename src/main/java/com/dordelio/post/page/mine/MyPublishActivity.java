/*
 * Shows the signed-in user's own published items as a paged list with pull-to-refresh and
 * load-more. Pull-to-refresh, the retry button, login events, the edit-success broadcast, the
 * adapter callback and activity results all reset pageNum to 1 and call GetDate. Load-more calls
 * GetDate with the current pageNum. GetDate replaces the list for page 1, appends for later pages
 * and advances pageNum only when a page comes back non-empty. The broadcast receiver is registered
 * in initDate, and EventBus is registered in onCreate. Both are unregistered in onDestroy, so
 * initDate must have run before the activity is destroyed.
 */
package com.dordelio.post.page.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.MyPublishAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.mine.MyPublishMolde;
import com.dordelio.post.model.mine.OrdeTypeModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的发布页
public class MyPublishActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.my_publish_recycler)
    RecyclerView myPublishRecycler;
    @Bind(R.id.my_publish_layout)
    SwipeRefreshLayout myPublishLayout;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * The adapter has one header view, added in initDate, ahead of the data rows.
     */
    private MyPublishAdpter myPublishAdpter;
    /**
     * This is the next page GetDate will request. For example, after page 2 loads with items it
     * becomes 3.
     */
    private int pageNum = 1;
    private MineNetWork mineRequest;
    /**
     * Holds the data index of the last tapped item, so the matching row can be removed when the
     * detail screen returns MY_GOODEDEC_PAGE_CODE.
     */
    int Myposition;
    CustomProgressDialog customProgressDialog;
    /**
     * The adapter calls this when an item's state changes. Some types reload the whole list, while
     * others drop a single row locally without a request.
     */
    public MyInterface.NetWorkInterfaceS WorkInterfaceS = new MyInterface.NetWorkInterfaceS() {
        @Override
        public void Success(Object boby) {
            OrdeTypeModel ordeTypeModel = (OrdeTypeModel) boby;
            // Types 1, 2, 4, 5 and 6 show the loading dialog and refetch from page 1. Any other
            // type outside 3 and 7 is ignored.
            switch (ordeTypeModel.getType()) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                    customProgressDialog.baseViewLoadingshow();
                    pageNum = 1;
                    GetDate();
                    break;
                // The reported position is shifted down by one before removal. For example, a
                // reported 3 removes data index 2.
                case 3:
                case 7:
                    myPublishAdpter.remove(ordeTypeModel.getPosition() - 1);
                    break;
            }

        }
    };
    /**
     * Reloads from page 1 only when an "action.PublishNetWork" broadcast carries EditSuccess=true.
     * Without that extra, the default of false means no reload.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                boolean EditSuccess = intent.getBooleanExtra("EditSuccess", false);
                if (EditSuccess) {
                    customProgressDialog.baseViewLoadingshow();
                    pageNum = 1;
                    GetDate();
                }

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initDate() {
        customProgressDialog = new CustomProgressDialog(this);
        headTitle.setText("我的交易");
        homeToSearch.setVisibility(View.INVISIBLE);
        pageNum = 1;
        myPublishAdpter = new MyPublishAdpter(WorkInterfaceS);
        mineRequest = new MineNetWork(this);
        myPublishRecycler.setLayoutManager(new LinearLayoutManager(this));
        myPublishRecycler.addItemDecoration(new VerticalItemDecoration(this, 10, true, false));
        myPublishAdpter.isFirstOnly(false);
        myPublishLayout.setColorSchemeColors(Color.RED);
        myPublishLayout.setOnRefreshListener(this);
        // Load-more is tied to the recycler so the adapter can trigger onLoadMoreRequested when
        // scrolling reaches the end.
        myPublishAdpter.setOnLoadMoreListener(this, myPublishRecycler);
        myPublishRecycler.setAdapter(myPublishAdpter);
        //动态注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.PublishNetWork");
        registerReceiver(broadcastReceiver, filter);
        // The header is inflated with no parent, and the adapter places it as the list's first
        // row.
        View HeadView = LayoutInflater.from(this).inflate(R.layout.activity_my_publish_head_view, null);
        HeadView.findViewById(R.id.to_complete_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPublishActivity.this, MyClosePublishActivity.class);
                // The closed-list screen reports changes through onActivityResult under
                // MY_PUBLISH_PAGE_CODE.
                startActivityForResult(intent, ResultCode.MY_PUBLISH_PAGE_CODE);
            }
        });
        myPublishAdpter.addHeaderView(HeadView);
        // The spinner is shown before the first request, and onFinsh turns it off again.
        setRefreshing(true);
        GetDate();
        ininListen();
    }

    private void ininListen() {
        myPublishAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Myposition = position;
                // The position here is used directly as a data index, so the header row is not
                // counted.
                MyPublishMolde.Releases releases = (MyPublishMolde.Releases) adapter.getData().get(position);
                JumpCenter.jumepCenter(MyPublishActivity.this, releases.getRedirect().getUrl_type(), releases.getRedirect().getUrl());
            }
        });
    }

    private void GetDate() {
        // The page number is captured at call time so the callbacks can tell which request they
        // belong to, even after pageNum has changed.
        final int requestPage = pageNum;
        mineRequest.getPersonPublish(requestPage, "1", new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                MyPublishMolde myPublishMolde = (MyPublishMolde) boby;
                // Drops stale load-more replies. For example, if pageNum is 3 and a refresh resets
                // it to 1, a late reply for page 3 fails both tests and is ignored. Replies for
                // page 1 are always applied.
                if (requestPage != 1 && requestPage != pageNum) {
                    return;
                }
                Contant.showContent(progressLayout);
                // A null model, a null list or an empty list all end paging through loadMoreEnd,
                // without touching the data already shown.
                if (myPublishMolde != null && myPublishMolde.getReleases() != null && myPublishMolde.getReleases().size() > 0) {
                    if (requestPage == 1) {
                        myPublishAdpter.setNewData(myPublishMolde.getReleases());
                    } else {
                        myPublishAdpter.addData(myPublishMolde.getReleases());
                    }
                    // pageNum is set from requestPage rather than incremented, so a duplicate
                    // reply for the same page still yields the same next page.
                    pageNum = requestPage + 1;
                    myPublishAdpter.loadMoreComplete();
                } else {
                    myPublishAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                // A failed first page shows an error view with a retry button, whose handler
                // reloads from page 1.
                if (requestPage == 1) {
                    showError(3, "重试", boby.toString());
                }
                // This is called on every failure, including page 1, so the adapter's load-more
                // footer shows a failed state.
                myPublishAdpter.loadMoreFail();


            }

            @Override
            public void onFinsh() {
                // Runs after either success or error, clearing both the swipe spinner and any
                // loading dialog a reload opened.
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();

            }

        });

    }

    @Override
    public void onRefresh() {
        // A refresh does not clear the list. The page-1 reply replaces it through setNewData.
        pageNum = 1;
        GetDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset happens here, so this requests the current pageNum, which is the page after the
        // last non-empty one.
        GetDate();
    }

    /**
     * Posts the change to the layout's message queue so it applies after pending layout work, even
     * when called during initDate.
     */
    public void setRefreshing(final boolean refreshing) {
        if (myPublishLayout != null) {
            myPublishLayout.post(new Runnable() {
                @Override
                public void run() {
                    // This check is repeated because the task runs later, and unbind may have
                    // nulled the field by then.
                    if (myPublishLayout != null) {
                        myPublishLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        // Only the back button is handled, and any other id falls through with no action.
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }

    public void showError(int type, String butError, String tvError) {
        // Only the button with id btn_try reacts. It switches the layout back to loading and
        // restarts paging from page 1.
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum = 1;
                        GetDate();

                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all outstanding OkGo requests, not just this screen's, so pending GetDate
        // callbacks are cancelled.
        OkGo.getInstance().cancelAll();
        // unregisterReceiver throws if the receiver was never registered, so this relies on
        // initDate having run.
        unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other result codes are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ResultCode.MY_PUBLISH_PAGE_CODE:
                    if (data != null) {
                        // The closed-list screen sets isChage when something there changed. A
                        // missing extra counts as false, and then no reload happens.
                        boolean isChage = data.getBooleanExtra("isChage", false);
                        if (isChage) {
                            customProgressDialog.baseViewLoadingshow();
                            pageNum = 1;
                            GetDate();
                        }
                    }

                    break;
                case ResultCode.MY_GOODEDEC_PAGE_CODE:
                    // Myposition is the data index saved by the last item tap.
                    myPublishAdpter.remove(Myposition);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        // Only login events trigger a reload, and other OrderMessage events are ignored.
        if (message.isLogin())   //登录
        {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            pageNum = 1;
            GetDate();
        }
    }
}
