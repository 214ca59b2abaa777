/*
 * Shows a combined search result page: one request for category "0" and page 1, then a section for
 * each category that has rows. Each section inflates the same item_search_all layout, is inserted
 * as an adapter header and is filled by SearchReutrnPresenter with that list and the keyword. The
 * progress layout shows content when any section exists and the no-results view otherwise. A
 * failed request shows a retry view that repeats the whole request.
 */
package com.dordelio.post.page.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.adapter.search.AllSearchListAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.page.search.network.SearchRequest;
import com.dordelio.post.presenter.SearchReutrnPresenter;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class SearchResultActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * Created in initDate and used in onDestroy, so onDestroy expects initDate to have run.
     */
    public SearchReutrnPresenter searchReutrnPresenter;
    @Bind(R.id.all_seach_list)
    RecyclerView allSeachList;
    private String keysStr;

    AllSearchListAdapter searchListAdapter; //搜索列表
    /**
     * Header views of the last successful response, one for each category that had rows.
     */
    View GoodsView,UsersView,ShareView;
    SearchRequest searchRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        keysStr = getIntent().getStringExtra("keyword");
        headTitle.setText("搜索结果");
        searchReutrnPresenter = new SearchReutrnPresenter(this);
        searchRequest = new SearchRequest(this);
        allSeachList.setLayoutManager(new LinearLayoutManager(this));
        searchListAdapter = new AllSearchListAdapter();
        allSeachList.setAdapter(searchListAdapter);
        setSearchDate();

    }

    private void setSearchDate() {
        // Category "0" with page 1 fetches every category in one request; this screen has no
        // paging or load-more.
        searchRequest.GetSearchList(keysStr, "0", 1, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                SearchModel searchModel = (SearchModel) boby;
                boolean isDate = false;
                // headNum is the index for the next header, so sections keep the order goods,
                // users, shares; example: with no goods but with users and shares, users go to
                // index 0 and shares to index 1.
                int headNum = 0;
                // A null model changes nothing and leaves the progress layout as it was.
                if (searchModel != null) {
                    if (searchModel.getGoods() != null && searchModel.getGoods().size() > 0) {
                        GoodsView = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(GoodsView, headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchgoods(searchModel.getGoods(),keysStr,GoodsView);
                        isDate = true;
                    }
                    if (searchModel.getUsers() != null && searchModel.getUsers().size()>0){
                        UsersView = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(UsersView, headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchUser(searchModel.getUsers(),keysStr,UsersView);
                        isDate = true;
                    }
                    if (searchModel.getShares() != null && searchModel.getShares().size()>0){
                        ShareView = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(ShareView, headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchShare(searchModel.getShares(),keysStr,ShareView);
                        isDate = true;
                    }

                     // isDate is true when at least one category had rows.
                     if (isDate) {
                         Contant.showContent(progressLayout);
                    }else {
                         showError(10, "", "没有搜索到您要的数据");
                     }

                }
            }

            @Override
            public void onError(Object boby) {
                // Any failure shows style 3 with a retry button, and retry repeats the full
                // request.
                showError(3, "重试", boby.toString());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    public void showError(int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the presenter that filled the section views.
        searchReutrnPresenter.onDestroy();
    }
}
