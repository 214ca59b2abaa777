/*
 * Shows a paged, pull-to-refresh list of users: one user's fans, or the users they follow, chosen
 * by the Intent's "type" extra. initDate builds the endpoint and the list, then GetDate requests
 * page pageNum through HomeRequest. A non-empty reply fills or extends the adapter and advances
 * pageNum, while an empty or failed first page swaps in an error view from progressLayout. Refresh
 * resets pageNum to 1 and load-more reuses it, so pageNum is shared state naming the next page to
 * fetch, and replies for any other page are dropped.
 */
package com.dordelio.post.page.mine;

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
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.ResponseUserForUserRelation;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.MyProgressLayout;

//粉丝列表
public class MyFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.my_fans_recycler)
    RecyclerView myFansRecycler;
    @Bind(R.id.my_fans_layout)
    SwipeRefreshLayout myFansLayout;
    private boolean IsChange = false;

    private HotUserAdpter hotUserAdpter;
    HomeRequest homeRequest;
    private int Type = 1;
    private String apiStr = NetworkInterfaceApi.fansUser;
    private String uidStr;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_user);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Any type other than 1 selects the followed-users list; uidStr must be present, because
        // String.replace throws NullPointerException on a null replacement.
        Type = getIntent().getIntExtra("type", 1);
        uidStr = getIntent().getStringExtra("uidStr");
        if (Type == 1) {
            headTitle.setText("粉丝列表");
            // The {uid} placeholder in the endpoint template is filled with this user's uid, so
            // every page request targets that profile.
            apiStr = NetworkInterfaceApi.fansUser.replace("{uid}", uidStr);
        } else {
            headTitle.setText("追踪列表");
            apiStr = NetworkInterfaceApi.followersUser.replace("{uid}", uidStr);
        }

        homeRequest = new HomeRequest(this);
        hotUserAdpter = new HotUserAdpter(this);
        myFansRecycler.setLayoutManager(new LinearLayoutManager(this));
        myFansRecycler.addItemDecoration(new VerticalItemDecoration(this, 10));
        // Once attached, the adapter calls onLoadMoreRequested when the list scrolls to its end.
        hotUserAdpter.setOnLoadMoreListener(this, myFansRecycler);
        hotUserAdpter.isFirstOnly(false);
        myFansLayout.setColorSchemeColors(Color.RED);
        myFansLayout.setOnRefreshListener(this);
        myFansRecycler.setAdapter(hotUserAdpter);
        GetDate();
        ininListen();
    }

    private void ininListen() {

        hotUserAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold the UserRelation items from the reply, so the cast holds; the row's
                // uid decides which profile JumpCenter opens.
                ResponseUserForUserRelation.UserRelation userRelation = (ResponseUserForUserRelation.UserRelation) adapter.getData().get(position);
                JumpCenter.jumepCenter(MyFansActivity.this, 4, userRelation.getUid());
            }
        });
    }


    private void GetDate() {
        // Captures the page this request asks for, so the callbacks can tell whether pageNum moved
        // on before the reply arrived.
        final int requestPage = pageNum;
        homeRequest.getUsersList(pageNum, apiStr, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // Drops stale replies: if a refresh reset pageNum to 1 while page 3 was loading,
                // the page-3 reply sees 3 != 1 and returns without touching the list.
                if (requestPage != pageNum) {
                    return;
                }
                ResponseUserForUserRelation userForUserRelation = (ResponseUserForUserRelation) boby;
                if (userForUserRelation != null && userForUserRelation.getUsers() != null
                        && userForUserRelation.getUsers().size() > 0) {
                    // Page 1 replaces the list, which covers both the first load and a refresh;
                    // later pages append.
                    if (pageNum == 1) {
                        hotUserAdpter.setNewData(userForUserRelation.getUsers());
                    } else {
                        hotUserAdpter.addData(userForUserRelation.getUsers());
                    }
                    Contant.showContent(progressLayout);
                    // Advances only after a non-empty page, so once pages 1 and 2 are shown
                    // pageNum is 3 and the next load-more asks for page 3.
                    pageNum++;
                    hotUserAdpter.loadMoreComplete();
                } else {
                    // A null or empty reply on page 1 means there are no users, so the empty view
                    // replaces the list; on a later page it only ends load-more.
                    if (pageNum == 1) {
                        showError(1, "重试", Type == 1 ? "还没有粉丝" : "没有追踪用户");
                    }
                    hotUserAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // Only a failure on the first page replaces the list with the error view. Its
                // retry refetches the current pageNum without resetting it.
                if (pageNum == 1) {
                    showError(3, "重试", boby.toString());
                }
                hotUserAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Has no page check, so the refresh spinner is stopped even when a stale reply was
                // dropped.
                setRefreshing(false);
            }
        });
    }


    private int pageNum = 1;

    @Override
    public void onRefresh() {
        // Resetting before fetching makes the reply replace the list and turns any reply still in
        // flight for a later page stale.
        pageNum = 1;
        GetDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current pageNum, which the last successful page already advanced.
        GetDate();
    }


    public void setRefreshing(final boolean isRefreshing) {//控制下拉加载状态
        if (myFansLayout != null) {
            // Posting defers the change to the view's message queue; the field is checked again
            // inside because unbind can null it before the Runnable runs.
            myFansLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (myFansLayout != null) {
                        myFansLayout.setRefreshing(isRefreshing);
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


    public void showError(final int type, final String butError, String tvError) {

        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only type 2 (open login) and type 3 (retry) act on the button; the type 1 empty
                // view that GetDate shows has no click action here.
                switch (type) {
                    case 2:
                        JumpCenter.judgeJumeLogin(MyFansActivity.this);
                        break;
                    case 3:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        GetDate();
                        break;
                }
            }
        });
    }
}
