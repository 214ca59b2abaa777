/*
 * Shows the user's collected items as a paged, pull-to-refresh list whose rows have a swipe menu.
 * The right menu action sends a request through BaseRequest.Collections and removes the row when
 * it succeeds. GetDate pages through getCollectionList using the shared pageNum and drops replies
 * for a page that is no longer current. Between onCreate and onDestroy the activity is an EventBus
 * subscriber, and it reloads from page 1 when a login or info-change event finds a stored token
 * and user. Retry, pull to refresh and that event all reset pageNum to 1 before calling GetDate.
 */
package com.dordelio.post.page.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.MyCollectionAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.mine.MyCollectionMolde;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 我的收藏
* */
public class MyCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.my_collection_recycler)
    SwipeMenuRecyclerView myCollectionRecycler;
    @Bind(R.id.my_collection_layout)
    SwipeRefreshLayout myCollectionLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    private MyCollectionAdpter myCollectionAdpter;
    private MineNetWork mineRequest;
    private BaseRequest baseRequest;
    /**
     * Next page to request. It advances only after a non-empty page is shown.
     */
    private int pageNum = 1;

    /**
     * Replaced by the stored login each time onMessageEvent handles a login or info-change event.
     */
    LoginModel loginModel = new LoginModel();
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initDate() {
        // The first load is shown through the progress layout's loading view rather than the
        // refresh spinner.
        progressLayout.showLoading();
        headTitle.setText("我的收藏");
        pageNum = 1;
        mineRequest = new MineNetWork(this);
        baseRequest = new BaseRequest(this);
        // itemTouchListener is a field initializer, so it already exists when it is handed to the
        // adapter here.
        myCollectionAdpter = new MyCollectionAdpter(itemTouchListener);
        myCollectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        myCollectionAdpter.isFirstOnly(false);
        myCollectionLayout.setColorSchemeColors(Color.RED);
        myCollectionLayout.setOnRefreshListener(this);
        myCollectionAdpter.setOnLoadMoreListener(this, myCollectionRecycler);
        myCollectionRecycler.addItemDecoration(new VerticalItemDecoration(this, 1));
        myCollectionRecycler.setAdapter(myCollectionAdpter);
        GetDate();
        ininListen();
    }

    private void GetDate() {
        // Stale-reply guard. After a page-1 reply moves pageNum to 2, another page-1 reply still
        // in flight sees 1 != 2 and is ignored instead of replacing the list again.
        final int requestPage = pageNum;
        mineRequest.getCollectionList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                MyCollectionMolde myCollectionMolde = (MyCollectionMolde) boby;
                if (myCollectionMolde != null && myCollectionMolde.getCollections() != null
                        && myCollectionMolde.getCollections().size() > 0) {
                    // The content view is restored only when page 1 arrives; later pages are just
                    // appended.
                    if (pageNum == 1) {
                        Contant.showContent(progressLayout);
                        myCollectionAdpter.setNewData(myCollectionMolde.getCollections());
                    } else {
                        myCollectionAdpter.addData(myCollectionMolde.getCollections());
                    }
                    pageNum++;
                    myCollectionAdpter.loadMoreComplete();
                } else {
                    // An empty first page shows the empty-state view (type 1). An empty later page
                    // ends load-more and keeps the rows already shown.
                    if (pageNum == 1) {
                        showError(1, "", "您的收藏列表为空");
                    }
                    myCollectionAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // A first-page failure shows the error view with the reply cast to String as its
                // message. Later failures only mark load-more as failed, and pageNum is left
                // unchanged so the same page is retried.
                if (pageNum == 1) {
                    showError(3, "重试", (String) boby);
                }
                myCollectionAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Only the pull-to-refresh spinner is cleared here; Success and onError switch the
                // progress layout.
                setRefreshing(false);
            }
        });
    }

    private void ininListen() {
        myCollectionAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's redirect url type and url are passed to JumpCenter.
                MyCollectionMolde.Collection favorites = (MyCollectionMolde.Collection) adapter.getData().get(position);
                JumpCenter.jumepCenter(MyCollectionActivity.this,favorites.getRedirect().getUrl_type(),
                        favorites.getRedirect().getUrl());
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        GetDate();
    }

    @Override
    public void onLoadMoreRequested() {
        GetDate();
    }

    public void setRefreshing(final boolean refreshing) {
        if (myCollectionLayout != null) {
            myCollectionLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (myCollectionLayout != null) {
                        myCollectionLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }


    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }

    /**
     * Swipe-menu callbacks from the adapter; the left menu action does nothing.
     */
    MyInterface.ItemTouchListener itemTouchListener = new MyInterface.ItemTouchListener() {
        @Override
        public void onLeftMenuClick(Object obj, int position) {
        }

        @Override
        public void onRightMenuClick(Object obj, final int position) {
            final MyCollectionMolde.Collection favorites = (MyCollectionMolde.Collection) obj;
            String Type;
            // Type "4" is sent to Collections as "3", and every other type is sent unchanged. For
            // example, a row of type "4" goes out as "3", and a row of type "2" goes out as "2".
            if (favorites.getType().equals("4")){
                Type = "3";
            }else {
                Type = favorites.getType();
            }
            baseRequest.Collections(true, favorites.getModel().getId(), Type, new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    // The row is looked up again when the request succeeds, since earlier
                    // removals may have shifted it.
                    int index = myCollectionAdpter.getData().indexOf(favorites);
                    if (index >= 0) {
                        myCollectionAdpter.remove(index);
                    }
                    // When the last row is removed, the progress layout is reset and the
                    // empty-state view is shown, just as for an empty first page.
                    if (myCollectionAdpter.getData().size() <= 0) {
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        showError(1, "", "您的收藏列表为空");
                    }
                }
            });
        }
    };

    /**
     * type is final so the listener can read it. Only the error view (type 3) reloads page 1 on
     * click; the empty-state view (type 1) ignores clicks.
     */
    public void showError(final int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 3:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum = 1;
                        GetDate();
                        break;
                }

            }
        });
    }

    /**
     * Runs on the main thread, and only login or info-change events are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage event) {
        if (event.isLogin() || event.isChangeInfo()) {
            loginModel = SharedPreferenceCommon.GetLoginDate(this);
            // A stored token and user set isLogin and trigger a reload from page 1. Otherwise
            // isLogin is cleared and the list is left as it is.
            if (loginModel != null && loginModel.getAccess_token() != null
                    && loginModel.getUser() != null) {
                isLogin = true;
                loginModel.getUser();
                Contant.showReload(progressLayout);
                progressLayout.showLoading();
                pageNum = 1;
                GetDate();
            } else {
                isLogin = false;
            }
        }
    }

}
