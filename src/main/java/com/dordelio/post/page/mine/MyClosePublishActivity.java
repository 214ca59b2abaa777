/*
 * Lists published entries fetched with getPersonPublish and the filter value "2" as a paged,
 * pull-to-refresh list. initDate builds the adapter and list, registers a broadcast receiver and
 * starts the first load. Every reload path (pull to refresh, retry, adapter reports, broadcast)
 * resets pageNum to 1 and calls GetDate, while load-more calls GetDate with the current pageNum.
 * pageNum is shared state: GetDate captures it per request and drops replies whose page is no
 * longer current. isChange records certain adapter actions and is handed back to the caller on
 * back.
 */
package com.dordelio.post.page.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.dordelio.post.adapter.mime.MyPublishAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.mine.MyPublishMolde;
import com.dordelio.post.model.mine.OrdeTypeModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;

/*
* 我发布的（已完成/已关闭）
* */
public class MyClosePublishActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.my_publish_recycler)
    RecyclerView myPublishRecycler;
    @Bind(R.id.my_publish_layout)
    SwipeRefreshLayout myPublishLayout;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;//返回箭头
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch; //搜索
    @Bind(R.id.head_title)
    TextView headTitle; //title
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    private MyPublishAdpter myPublishAdpter;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page is shown, so a
     * failed or empty page is requested again on the next load-more.
     */
    private int pageNum = 1;
    private MineNetWork mineRequest;
    /**
     * Set by adapter reports of type 2 and 6, and returned as the "isChage" result extra in
     * onBackPressed.
     */
    private boolean isChange = false;
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        customProgressDialog = new CustomProgressDialog(this);
        headTitle.setText("已完成/已关闭");
        homeToSearch.setVisibility(View.INVISIBLE);
        pageNum = 1;
        // WorkInterfaceS is a field initializer, so it already exists here, and the adapter's
        // reports land in its switch.
        myPublishAdpter = new MyPublishAdpter(WorkInterfaceS);
        mineRequest = new MineNetWork(this);
        myPublishRecycler.setLayoutManager(new LinearLayoutManager(this));
        myPublishRecycler.addItemDecoration(new VerticalItemDecoration(this, 10, true, false));
        myPublishAdpter.isFirstOnly(false);
        myPublishLayout.setColorSchemeColors(Color.RED);
        myPublishLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        myPublishAdpter.setOnLoadMoreListener(this, myPublishRecycler);
        myPublishRecycler.setAdapter(myPublishAdpter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.PublishNetWork");
        // The receiver reloads the list when an EditSuccess broadcast arrives, and it is
        // unregistered in onDestroy.
        registerReceiver(broadcastReceiver, filter);
        // Shows the pull-to-refresh spinner for the first load; GetDate's onFinsh hides it.
        setRefreshing(true);
        GetDate();
        ininListen();
    }

    private void ininListen() {
        myPublishAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is a Releases item, and its redirect's url type and url are
                // handed to JumpCenter to open the target page.
                MyPublishMolde.Releases releases = (MyPublishMolde.Releases) adapter.getData().get(position);
                JumpCenter.jumepCenter(MyClosePublishActivity.this,releases.getRedirect().getUrl_type(),
                        releases.getRedirect().getUrl());
            }
        });
    }
    private void GetDate() {
        // Captures the page this request is for. For example, a load-more for page 3 is in flight
        // when the user pulls to refresh, which sets pageNum to 1. The page-3 reply then sees 3 !=
        // 1 and is ignored, so old rows are not appended to the fresh list.
        final int requestPage = pageNum;
        mineRequest.getPersonPublish(pageNum, "2",new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                MyPublishMolde myPublishMolde = (MyPublishMolde) boby;
                if (myPublishMolde != null && myPublishMolde.getReleases() != null
                        && myPublishMolde.getReleases().size() > 0) {
                    Contant.showContent(progressLayout);
                    // Page 1 replaces the adapter's data; later pages are appended to it.
                    if (pageNum == 1) {
                        myPublishAdpter.setNewData(myPublishMolde.getReleases());
                    } else {
                        myPublishAdpter.addData(myPublishMolde.getReleases());
                    }
                    // Advances only after rows are shown, so the next load-more asks for the
                    // following page.
                    pageNum++;
                    myPublishAdpter.loadMoreComplete();
                } else {
                    // An empty first page shows the empty-state view (type 9). An empty later page
                    // only ends load-more and keeps the rows already shown.
                    if (pageNum == 1) {
                        showError(9, "", "您还没有已完成/已关闭的数据");
                    }
                    myPublishAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // Only a failing first page replaces the list with the error view (type 3, with a
                // retry button). A failing later page marks load-more as failed and leaves pageNum
                // unchanged, so the same page is asked for again.
                if (pageNum == 1) {
                    showError(3, "重试", boby.toString());
                }
                myPublishAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // onFinsh does no requestPage check, so it clears the spinner and the progress
                // dialog for dropped replies too.
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }

    /**
     * Receives OrdeTypeModel reports from the adapter and acts on the type code. Codes 1, 4 and 5
     * reload from page 1. Code 2 does the same, and also shows the progress dialog and sets
     * isChange. Codes 3 and 7 remove the row at the reported position, and 6 removes it and sets
     * isChange. Other codes do nothing.
     */
    public MyInterface.NetWorkInterfaceS WorkInterfaceS = new MyInterface.NetWorkInterfaceS() {
        @Override
        public void Success(Object boby) {
            OrdeTypeModel ordeTypeModel = (OrdeTypeModel) boby;
            switch (ordeTypeModel.getType()) {
                case 1:
                case 4:
                case 5:
                    pageNum = 1;
                    GetDate();
                    break;
                case 2:
                    customProgressDialog.baseViewLoadingshow();
                    isChange = true;
                    pageNum = 1;
                    GetDate();
                    break;
                case 3:
                case 7:
                    myPublishAdpter.remove(ordeTypeModel.getPosition());
                    break;
                case 6:
                    isChange = true;
                    myPublishAdpter.remove(ordeTypeModel.getPosition());
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        pageNum = 1;
        GetDate();
    }

    @Override
    public void onLoadMoreRequested() {
        GetDate();
    }

    /**
     * Posts the change to the layout's message queue rather than applying it at once. The field is
     * checked again inside the runnable because the binder's unbind may null it before the
     * runnable runs.
     */
    public void setRefreshing(final boolean refreshing) {
        if (myPublishLayout != null) {
            myPublishLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (myPublishLayout != null) {
                        myPublishLayout.setRefreshing(refreshing);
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
     * The listener reacts only to the btn_try view: it switches the progress layout back to
     * loading and reloads page 1.
     */
    public void showError(int type, String butError, String tvError) {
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
    public void onBackPressed() {
        Intent intent = new Intent();
        // The key is spelled "isChage", and the caller must read that exact key.
        intent.putExtra("isChage", isChange);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts carrying EditSuccess=true trigger a reload from page 1, with the
            // progress dialog shown until onFinsh.
            if (intent!=null){
                if (intent.getBooleanExtra("EditSuccess",false)){
                    customProgressDialog.baseViewLoadingshow();
                    pageNum = 1;
                    GetDate();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registerReceiver call in initDate.
        unregisterReceiver(broadcastReceiver);
    }
}
