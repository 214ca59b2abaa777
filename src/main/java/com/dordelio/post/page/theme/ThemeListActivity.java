/*
 * Shows a pull-to-refresh, load-more list of theme tags that HomeRequest fetches page by page.
 * After onCreate binds the views, initDate wires the adapter and the refresh and load-more
 * listeners, then requests the first page. pageNum is the shared cursor: refresh resets it to 1,
 * load-more reuses it, and each non-empty successful response advances it. Tapping a tag opens
 * ThemePageActivity with the tag's id and name. Failures replace the list with a retry view in the
 * progress layout.
 */
package com.dordelio.post.page.theme;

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
import com.dordelio.post.adapter.publish.PublishLableAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class ThemeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.my_theme_recycler)
    RecyclerView myThemeRecycler;
    @Bind(R.id.theme_layout)
    SwipeRefreshLayout themeLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    /**
     * The next page to request. It advances only after a non-empty page arrives, so a failed
     * load-more asks for the same page again.
     */
    int pageNum = 1;
    PublishLableAdapter publishLableAdapter;
    private HomeRequest homeRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        homeRequest = new HomeRequest(this);
        headTitle.setText("主题列表");
        publishLableAdapter = new PublishLableAdapter();
        myThemeRecycler.setLayoutManager(new LinearLayoutManager(this));


        /*设置adapter*/
        publishLableAdapter.isFirstOnly(false);
        themeLayout.setColorSchemeColors(
                Color.RED
        );
        themeLayout.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        publishLableAdapter.setOnLoadMoreListener(this, myThemeRecycler);

        myThemeRecycler.setAdapter(publishLableAdapter);
        // The adapter must already be attached and set up here because the response callback
        // writes into it.
        getThemeDate();

        listener();
    }

    private void listener() {
        publishLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    // position indexes the adapter's current data, which holds the LableField
                    // items taken from KindsModel tags.
                    LableField lableField = (LableField) adapter.getData().get(position);
                    Intent intent = new Intent(ThemeListActivity.this, ThemePageActivity.class);
                    intent.putExtra("tagId", lableField.getId());
                    intent.putExtra("tagName", lableField.getName());
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * 获取主题信息
     */
    public void getThemeDate() {
        // Captures the page this request was made for. Example: page 3 is in flight and the user
        // refreshes, so pageNum becomes 1. The late page-3 response then fails 3 == 1 and is
        // dropped instead of being appended.
        final int requestPage = pageNum;
        homeRequest.getdiscoveryTag(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                KindsModel kindsModel = (KindsModel) boby;
                // Example: page 1 with tags replaces the list and pageNum becomes 2. Page 2 with
                // tags appends and pageNum becomes 3. An empty or null page 2 ends load-more
                // without an error view.
                if (kindsModel != null && kindsModel.getTags() != null && kindsModel.getTags().size() > 0) {
                    if (pageNum == 1) {
                        publishLableAdapter.setNewData(kindsModel.getTags());
                    } else {
                        publishLableAdapter.addData(kindsModel.getTags());
                    }
                    Contant.showContent(progressLayout);
                    publishLableAdapter.loadMoreComplete();
                    pageNum++;
                } else {
                    // An empty first page leaves nothing to show, so the retry view is shown
                    // instead of an empty list.
                    if (pageNum == 1) {
                        showError(3, "重试", "加载数据失败，请检查网络");
                    }
                    publishLableAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                // Shows the retry view for any failure, including a failed load-more, and leaves
                // pageNum unchanged.
                showError(3, "重试", boby.toString());
                publishLableAdapter.loadMoreFail();

            }

            @Override
            public void onFinsh() {
                // Stops the pull-to-refresh spinner once the request finishes.
                setRefreshing(false);
            }
        });
    }


    @OnClick(R.id.head_back_view)
    void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()){
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful response replace the list instead of appending
        // to it.
        pageNum = 1;
        getThemeDate();
    }

    @Override
    public void onLoadMoreRequested() {
        getThemeDate();
    }


    public void setRefreshing(final boolean refreshing) {
        if (themeLayout != null) {
            // Posting defers the change to the view's message queue. The field is checked again
            // inside the runnable because it may be null by the time the runnable runs.
            themeLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (themeLayout != null) {
                        themeLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }


    public void showError(final int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 3 has a retry action. It switches the layout back to loading and
                // requests the current pageNum again.
                switch (type) {
                    case 3:
                        /*刷新网络*/
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getThemeDate();
                        break;
                    default:
                        break;
                }

            }
        });

    }
}
