/*
 * Shows the combined results for a keyword: one request returns every category, and each category
 * with entries is inflated as a header section in the RecyclerView and filled in by the presenter.
 * A sequence counter drops replies from older searches, so only the latest keyword's reply changes
 * the screen. When the keyword changes while the page is hidden, a flag puts off the reload until
 * setUserVisibleHint reports the page as visible. Loading, content, empty and error states all go
 * through the progress layout, whose retry button runs the search again.
 */
package com.dordelio.post.page.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.search.AllSearchListAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.page.search.network.SearchRequest;
import com.dordelio.post.presenter.SearchReutrnPresenter;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyProgressLayout;

public class SearchResultsFragment extends BaseFragment {

    private String keysStr;
    SearchRequest searchRequest;
    View ShareView;
    View QuestionsView;
    View UsersView;
    View GoodsView;
    /**
     * Set by UpSearchDate while the page is hidden and cleared only in a current Success reply.
     */
    private boolean isChangeSearch = false;
    /**
     * Each search increments this and its callbacks keep their own copy; if "a" takes 1 and "ab"
     * then takes 2, a late reply for "a" compares 1 with 2 and is dropped.
     */
    private int searchSeq = 0;
    private SearchReutrnPresenter searchReutrnPresenter;
    AllSearchListAdapter searchListAdapter;
    @Bind(R.id.all_seach_list)
    RecyclerView allSeachList;
    private Context mContext;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Override
    public void onAttach(Context context) {
        // Kept for initData, which uses it for the presenter, the request, the layout manager and
        // for inflating the sections.
        mContext=context;
        super.onAttach(context);
    }

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public SearchResultsFragment() {
    }

    public static SearchResultsFragment newInstance() {
        SearchResultsFragment fragment = new SearchResultsFragment();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        searchReutrnPresenter=new SearchReutrnPresenter(mContext);
        searchRequest=new SearchRequest(mContext);
        allSeachList.setLayoutManager(new LinearLayoutManager(mContext));
        searchListAdapter = new AllSearchListAdapter();
        allSeachList.setAdapter(searchListAdapter);
        // Requires the host to be SearchResultsActivity; if its keyword is empty, no request is
        // made and the list stays blank.
        keysStr = ((SearchResultsActivity) getActivity()).keysStr;
        if(!StringUtils.isEmpty(keysStr)){
            setSearchDate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if(searchReutrnPresenter!=null){
            searchReutrnPresenter.onDestroy();
        }
    }

    private void setSearchDate(){
        // Switches the layout to loading before the request starts.
        Contant.showReload(progressLayout);
        progressLayout.showLoading();
        // Clears the previous sections so a new search does not stack them on top of the old ones.
        searchListAdapter.removeAllHeaderView();
        final int seq = ++searchSeq;
        searchRequest.GetSearchList(keysStr, "0", 1, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (seq != searchSeq) {
                    return;
                }
                isChangeSearch=false;
                boolean isDate=false;
                // Places sections in the order share, questions, users, goods with no gaps; if
                // only questions and goods have entries, they go to positions 0 and 1.
                int headNum=0;
                SearchModel searchModel = (SearchModel) boby;
                // A null model is shown the same way as an empty result.
                if (searchModel != null) {
                    if (searchModel.getShares()!=null&&searchModel.getShares().size()>0){
                        ShareView = LayoutInflater.from(mContext).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(ShareView,headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchShare(searchModel.getShares(), keysStr, ShareView);
                        isDate=true;
                    }
                    if (searchModel.getQuestions()!=null&&searchModel.getQuestions().size()>0){
                        QuestionsView = LayoutInflater.from(mContext).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(QuestionsView,headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchInterlocution(searchModel.getQuestions(), keysStr, QuestionsView);
                        isDate=true;
                    }

                    if (searchModel.getUsers()!=null&&searchModel.getUsers().size()>0){
                        UsersView = LayoutInflater.from(mContext).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(UsersView,headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchUser(searchModel.getUsers(), keysStr, UsersView);
                        isDate=true;
                    }


                    if(searchModel.getGoods()!=null&&searchModel.getGoods().size()>0){
                        GoodsView = LayoutInflater.from(mContext).inflate(R.layout.item_search_all, null);
                        searchListAdapter.addHeaderView(GoodsView,headNum);
                        headNum++;
                        searchReutrnPresenter.setSearchgoods(searchModel.getGoods(), keysStr, GoodsView);
                        isDate=true;
                    }
                    // isDate is true once any section has been added; if none was added, the empty
                    // message is shown instead.
                    if(isDate){
                        Contant.showContent(progressLayout);
                    }else {
                        showError(10,"","没有搜索到您要的数据");
                    }
                } else {
                    showError(10,"","没有搜索到您要的数据");
                }
            }

            @Override
            public void onError(Object boby) {
                if (seq != searchSeq) {
                    return;
                }
                // Shows the error text with a retry button that runs the search again.
                showError(3,"重试",boby.toString());
            }

            @Override
            public void onFinsh() {

            }
        });
    }



    /**
     * Retry uses the current keysStr, so it repeats the most recent keyword.
     */
    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null) {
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
    }


    /**
     * The keyword is always stored, but nothing is loaded until initData has created the adapter.
     */
    public void UpSearchDate(String keysStr) {
        this.keysStr = keysStr;
        if(searchListAdapter!=null){
            // A visible page searches at once; a hidden page is only marked so it reloads when it
            // is shown.
            if(getUserVisibleHint()){
                setSearchDate();
            }else{
                isChangeSearch=true;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //页面变为可见时，若关键词已变更则重新搜索
        if (getUserVisibleHint() && searchListAdapter!=null&&searchRequest!=null&&isChangeSearch) {
          setSearchDate();
        }
    }
}
