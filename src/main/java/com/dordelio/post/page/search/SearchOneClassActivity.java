/*
 * Shows one category of search results (goods, users or shares, chosen by the "type" extra) in a
 * paged list with load-more. initDate reads the keyword and type, starts the first request and
 * builds the matching adapter. setSearchDate fetches page pageNum and either replaces the list on
 * page 1 or appends to it on later pages. pageNum advances only after a non-empty page, so an
 * empty or failed fetch repeats the same page on retry. Item clicks pass the row's id to
 * JumpCenter with a code chosen by category.
 */
package com.dordelio.post.page.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.search.SearchGoodsRecyclerAdapter;
import com.dordelio.post.adapter.search.SearchShareRecyclerAdapter;
import com.dordelio.post.adapter.search.SearchUserRecyclerAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.search.SearchGoods;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.model.search.SearchShareModel;
import com.dordelio.post.model.search.SearchUserModel;
import com.dordelio.post.page.search.network.SearchRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class SearchOneClassActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.search_one_list)
    RecyclerView searchOneList;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.view_item)
    LinearLayout viewItem;
    /**
     * Category code from the intent: "1" goods, "2" users, "3" shares; any other value leaves the
     * adapter null.
     */
    private String type;
    private String keysStr;
    private SearchRequest searchRequest;
    private BaseQuickAdapter baseQuickAdapter; //搜索列表
    /**
     * Next page to request, starting at 1; only loadSuccess increments it, so it equals the number
     * of non-empty pages received plus one.
     */
    private int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_search_one_class);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        keysStr = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");

        headTitle.setText("搜索结果");
        searchRequest = new SearchRequest(this);
        // Starts the page-1 request; its callbacks read baseQuickAdapter, which is assigned
        // further down in this method.
        setSearchDate();
        searchOneList.setLayoutManager(new LinearLayoutManager(this));

        // type must be non-null, because switching on a null String throws NullPointerException;
        // an unmatched value skips every case.
        switch (type) {
            case "1":
                tvTitle.setText("转让");
                baseQuickAdapter = new SearchGoodsRecyclerAdapter(keysStr);
                break;
            case "2":
                tvTitle.setText("用户");
                baseQuickAdapter = new SearchUserRecyclerAdapter(keysStr);
                break;
            case "3":
                tvTitle.setText("分享");
                baseQuickAdapter = new SearchShareRecyclerAdapter(keysStr);
                break;
        }
        // Only a recognised type gets an adapter, load-more and item clicks; otherwise the list
        // stays without an adapter.
        if (baseQuickAdapter != null) {
            // Registers this activity so the adapter calls onLoadMoreRequested when the list
            // scrolls near its end.
            baseQuickAdapter.setOnLoadMoreListener(this, searchOneList);
            searchOneList.setAdapter(baseQuickAdapter);
            initListen();
        }
    }

    private void initListen() {
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast must match the adapter built for the same type in initDate, because
                // each adapter is only fed its own category's list in Success.
                switch (type) {
                    case "1":
                        SearchGoods searchGoods = (SearchGoods) adapter.getData().get(position);
                        int index = 2;
                        JumpCenter.jumepCenter(SearchOneClassActivity.this, index, searchGoods.getId());
                        break;
                    case "2":
                        SearchUserModel userModel = (SearchUserModel) adapter.getData().get(position);
                        int index1 = 4;
                        JumpCenter.jumepCenter(SearchOneClassActivity.this, index1, userModel.getUid());
                        break;
                    case "3":
                        SearchShareModel shareModel = (SearchShareModel) adapter.getData().get(position);
                        // A share passes code 11 when its own type is 1 and code 12 for any other
                        // value, both with the share id.
                        if (shareModel.getType() == 1) {
                            JumpCenter.jumepCenter(SearchOneClassActivity.this, 11, shareModel.getId());
                        } else {
                            JumpCenter.jumepCenter(SearchOneClassActivity.this, 12, shareModel.getId());
                        }
                        break;
                }

            }
        });
    }

    private void setSearchDate() {
        // The callback checks pageNum before changing it, because loadSuccess increments it only
        // after the rows have been placed.
        searchRequest.GetSearchList(keysStr, type, pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                SearchModel searchModel = (SearchModel) boby;
                // A null model changes neither the list nor the load-more state.
                if (searchModel != null) {
                    switch (type) {
                        case "1":
                            // Example: page 1 returns 10 goods, so content is shown, the list is
                            // replaced and pageNum becomes 2; if page 2 then comes back empty,
                            // load-more is ended and pageNum stays 2.
                            if (searchModel.getGoods() != null && searchModel.getGoods().size() > 0) {
                                if (pageNum == 1) {
                                    Contant.showContent(progressLayout);
                                    baseQuickAdapter.setNewData(searchModel.getGoods());
                                } else {
                                    baseQuickAdapter.addData(searchModel.getGoods());
                                }
                                loadSuccess();
                            } else {
                                // An empty first page shows the no-results view (style 10, no
                                // button); an empty later page only ends load-more, so the rows
                                // already shown stay.
                                if (pageNum == 1) {
                                    showError(10, "", "没有搜索到您要的数据");
                                }
                                loadEnd();
                            }
                            break;
                        case "2":
                            if (searchModel.getUsers() != null && searchModel.getUsers().size() > 0) {
                                if (pageNum == 1) {
                                    Contant.showContent(progressLayout);
                                    baseQuickAdapter.setNewData(searchModel.getUsers());
                                } else {
                                    baseQuickAdapter.addData(searchModel.getUsers());
                                }
                                loadSuccess();
                            } else {
                                if (pageNum == 1) {
                                    showError(10, "", "没有搜索到您要的数据");
                                }
                                loadEnd();
                            }
                            break;
                        case "3":
                            if (searchModel.getShares() != null && searchModel.getShares().size() > 0) {
                                if (pageNum == 1) {
                                    Contant.showContent(progressLayout);
                                    baseQuickAdapter.setNewData(searchModel.getShares());
                                } else {
                                    baseQuickAdapter.addData(searchModel.getShares());
                                }
                                loadSuccess();
                            } else {
                                if (pageNum == 1) {
                                    showError(10, "", "没有搜索到您要的数据");
                                }
                                loadEnd();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Object boby) {
                // A failure on any page marks load-more as failed; a failure on the first page
                // also shows the error view with a retry button.
                baseQuickAdapter.loadMoreFail();
                if (pageNum == 1) {
                    showError(3, "重试", boby.toString());
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        setSearchDate();
    }

    /**
     * Advances the page only after a non-empty result and re-enables load-more for the next
     * scroll.
     */
    private void loadSuccess() {
        pageNum++;
        baseQuickAdapter.loadMoreComplete();
    }

    /**
     * Tells the adapter that no more pages exist, so it stops requesting load-more.
     */
    private void loadEnd() {
        baseQuickAdapter.loadMoreEnd();
    }

    /**
     * Here the type parameter is the error view's style code and shadows the category field; the
     * listener reacts only to the btn_try button.
     */
    public void showError(int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        // Retry reloads the same pageNum, because a failure never advances it.
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        setSearchDate();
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
}
