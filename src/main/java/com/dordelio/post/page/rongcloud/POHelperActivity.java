/*
 * Shows the paged list of PO assistant messages, clears the unread status of that private
 * conversation and opens a message's redirect when it is tapped. initDate wires the list, the
 * refresh and load-more callbacks and sends the first request. getDate fetches the page held in
 * pageNum, replaces or appends the adapter data, and advances pageNum only when a page comes back
 * non-empty. Pull-to-refresh resets pageNum to 1, load-more reuses the current value, and
 * responses for a page that is no longer current are dropped. An empty or failed first page swaps
 * the list for an error view whose retry button calls getDate again.
 */
package com.dordelio.post.page.rongcloud;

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
import com.dordelio.post.adapter.POHelperAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.mine.AssistantsModel;
import com.dordelio.post.page.rongcloud.network.RongCloudRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyPersonalProgressLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 融云PO助手聊天
 */
public class POHelperActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.page_recycler)
    RecyclerView pageRecycler;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;

    POHelperAdapter poHelperAdapter;
    RongCloudRequest rongCloudRequest;
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh and rises by one after each
     * non-empty page.
     */
    int pageNum = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_helper);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Clears the unread status of the private conversation with the PO account, so opening
        // this screen counts as reading those messages.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, Contant.PoID, null);
        headTitle.setText("PO助手");
        rongCloudRequest = new RongCloudRequest(this);
        pageRecycler.setLayoutManager(new LinearLayoutManager(this));
        poHelperAdapter = new POHelperAdapter();
        // With false, the adapter's item animation plays each time a row comes into view, not only
        // the first time.
        poHelperAdapter.isFirstOnly(false);
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(this);
        poHelperAdapter.setOnLoadMoreListener(this, pageRecycler);
        poHelperAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        pageRecycler.setAdapter(poHelperAdapter);
        getDate();
        poHelperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps too close together are ignored. The item is cast to
                // AssistantsModel.Assistants, so the adapter must hold only that type, and the
                // redirect's url type and url decide where JumpCenter sends the user.
                if (!CommonUtils.isFastDoubleClick()){
                    BaseRedirect baseRedirect = ((AssistantsModel.Assistants) adapter.getData().get(position)).getRedirect();
                    JumpCenter.jumepCenter(POHelperActivity.this, baseRedirect.getUrl_type(), baseRedirect.getUrl());
                }
            }
        });
    }

    private void getDate() {
        // Captures the page at request time. Example: a load-more for page 3 is in flight, the
        // user refreshes and pageNum becomes 1; when the page 3 reply arrives, 3 != 1 and it is
        // discarded instead of being appended to the fresh list.
        final int requestPage = pageNum;
        rongCloudRequest.GetPoDateList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                AssistantsModel assistantsModel = (AssistantsModel) boby;
                if (assistantsModel != null && assistantsModel.getAssistants() != null && assistantsModel.getAssistants().size() > 0) {
                    Contant.showContent(progressLayout);
                    // Only the first page sets the PO's avatar and name from the response and
                    // replaces the list, so a refresh drops the old rows; later pages are
                    // appended.
                    if (pageNum==1){
                        poHelperAdapter.setAvatarUrl(assistantsModel.getPo().getAvatar_url());
                        headTitle.setText(assistantsModel.getPo().getName());
                        poHelperAdapter.setNewData(assistantsModel.getAssistants());
                    }else {
                        poHelperAdapter.addData(assistantsModel.getAssistants());
                    }
                    pageNum++;
                    // Lets the adapter ask for the next page when the user reaches the end again.
                    poHelperAdapter.loadMoreComplete();
                }else {
                    // An empty or missing list ends paging. Only on the first page does the whole
                    // screen show the error view, because later pages already have rows on screen.
                    if (pageNum == 1) {
                        showError(false, 3, "重试", "暂时没有数据");
                    }
                    poHelperAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // A failure is handled like an empty page, so after a failed later page no more
                // pages load until a refresh.
                if (pageNum == 1) {
                    showError(false, 3, "重试", "暂时没有数据");
                }
                poHelperAdapter.loadMoreEnd();
            }

            @Override
            public void onFinsh() {
                // Not guarded by requestPage, so the refresh spinner is hidden when any request
                // finishes, stale ones included.
                POHelperActivity.this.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before fetching so the reply is treated as page 1 and replaces the list; any
        // load-more reply still in flight is then ignored.
        pageNum =1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        // Only the back view is handled; a fast repeated tap does nothing.
        if (!CommonUtils.isFastDoubleClick()){
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
            }
        }
    }

    /**
     * The retry handler reacts only to btn_try and refetches with pageNum, which is still 1
     * because this view is only shown for the first page.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        //重试
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDate();
                            break;
                    }
                }
            });
        }
    }
    public void setRefreshing(final boolean refreshing) {
        if (refreshLayout != null) {
            // Posting queues the change on the view's message queue instead of applying it at
            // once. The second null check covers the field being cleared, for example by the
            // binder's unbind, between posting and running.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }
}
