/*
 * Shows a pull-to-refresh list of users fetched by HomeRequest.getTracesUsers, and opens a user's
 * page when a row is tapped. onCreate inflates the layout and binds the views. initDate then sets
 * up the list and adapter, starts the first load through GetDate and attaches the row listener.
 * GetDate's callbacks either fill the adapter or show an error view. The error view's button
 * either reloads through GetDate or goes to login. A swipe gesture also reloads through onRefresh.
 */
package com.dordelio.post.page.home;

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
import com.dordelio.post.adapter.home.HotUserAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.ResponseUserForUserRelation;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.MyProgressLayout;

/**
 * 名人录
 */

public class HotUserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.my_fans_recycler)
    RecyclerView myFansRecycler;
    @Bind(R.id.my_fans_layout)
    SwipeRefreshLayout myFansLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * Created in initDate, so it is null until then; GetDate and ininListen both depend on it.
     */
    private HotUserAdpter hotUserAdpter;
    HomeRequest homeRequest;
    private boolean IsChange = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_user);
        // Binding must come after setContentView, because the required lookups search the inflated
        // layout and would fail on an empty window.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("用户列表");
        homeRequest = new HomeRequest(this);
        hotUserAdpter = new HotUserAdpter(this);
        myFansRecycler.setLayoutManager(new LinearLayoutManager(this));
        myFansRecycler.addItemDecoration(new VerticalItemDecoration(this, 10));
        // BaseQuickAdapter's isFirstOnly(false) replays the item animation every time a row
        // scrolls into view, not only the first time.
        hotUserAdpter.isFirstOnly(false);
        myFansLayout.setColorSchemeColors(Color.RED);
        // Makes a swipe-down call onRefresh, which simply reruns GetDate.
        myFansLayout.setOnRefreshListener(this);
        myFansRecycler.setAdapter(hotUserAdpter);
        GetDate();
        ininListen();
    }

    private void ininListen() {
        hotUserAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, which holds the UserRelation items
                // given to setNewData, so the cast matches.
                ResponseUserForUserRelation.UserRelation userRelation = (ResponseUserForUserRelation.UserRelation) adapter.getData().get(position);
                JumpCenter.jumepCenter(HotUserActivity.this, 4, userRelation.getUid());
            }
        });

    }

    private void GetDate() {
        homeRequest.getTracesUsers(new MyInterface.NetWorkInterfaceA() {
            @Override
            public void Success(Object boby) {
                ResponseUserForUserRelation userForUserRelation = (ResponseUserForUserRelation) boby;
                // A null body, a null list or an empty list are all treated as failure. Each shows
                // a retry error (type 3), so the screen never shows an empty list.
                if (userForUserRelation == null || userForUserRelation.getUsers() == null || userForUserRelation.getUsers().size() <= 0) {
                    showError(3, "重试", "加载数据失败，请检查网络");
                    hotUserAdpter.loadMoreEnd();
                } else {
                    // setNewData replaces the rows instead of appending them, so repeated
                    // refreshes do not duplicate users.
                    hotUserAdpter.setNewData(userForUserRelation.getUsers());
                    Contant.showContent(progressLayout);
                    hotUserAdpter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Object boby) {
                showError(3, "重试", boby.toString());
                hotUserAdpter.loadMoreFail();
            }

            @Override
            public void UnLogin() {
                // Type 2 makes the error button open the login flow in showError.
                showError(2, "登录", "无效登录状态");
                hotUserAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Turns off the spinner that a swipe-down started.
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        GetDate();
    }


    /**
     * The change is posted to the view's queue. The inner null check covers the case where unbind
     * clears myFansLayout before the runnable runs.
     */
    public void setRefreshing(final boolean refreshing) {
        if (myFansLayout != null)
            myFansLayout.post(new Runnable() {
                @Override
                public void run() {
//              设置刷新
                    if (myFansLayout != null)
                        myFansLayout.setRefreshing(refreshing);
                }
            });
    }

    /**
     * type is passed to the error view and is also captured to pick the button's action. For
     * example, 3 reloads, 2 jumps to login, and any other value does nothing.
     */
    public void showError(final int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 3:
//                        重新加载
                        Contant.showReload(progressLayout);
                        // The loading view replaces the error view before the request starts, so
                        // the user sees progress while GetDate runs.
                        progressLayout.showLoading();
                        GetDate();
                        break;
                    case 2:
//                        跳转登录中心
                        JumpCenter.judgeJumeLogin(HotUserActivity.this);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        // Only the back view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }
}
