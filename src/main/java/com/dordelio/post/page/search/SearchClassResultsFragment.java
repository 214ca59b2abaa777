/*
 * Shows one category of search results in a paged list with pull-to-refresh and load-more. The
 * type argument picks one of four adapters in initData, and the same value later picks the item
 * class on click, the list read from each reply, and the adapter cast when the keyword changes.
 * setSearchDate is the single request path: the first load, refresh, load-more, retry, a keyword
 * change and becoming visible all lead to it. pageNum is the shared state that decides whether a
 * reply replaces or extends the list, and a keyword change made while hidden waits in
 * isChangeSearch until the fragment is shown.
 */
package com.dordelio.post.page.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.search.SearchGoodsRecyclerAdapter;
import com.dordelio.post.adapter.search.SearchQuestionsRecyclerAdapter;
import com.dordelio.post.adapter.search.SearchShareRecyclerAdapter;
import com.dordelio.post.adapter.search.SearchUserRecyclerAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.search.SearchGoods;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.model.search.SearchShareModel;
import com.dordelio.post.model.search.SearchUserModel;
import com.dordelio.post.page.search.network.SearchRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.view.MyProgressLayout;

public class SearchClassResultsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the generated view binder when ButterKnife.bind runs and set to null by unbind in
     * onDestroyView, so code that can run after the view is gone checks them for null.
     */
    @Bind(R.id.search_one_list)
    RecyclerView searchOneList;
    @Bind(R.id.search_one_refresh)
    SwipeRefreshLayout searchOneRefresh;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    /**
     * Stays null when type matches none of the four cases; then no listener is set and no request
     * is ever made.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private SearchRequest searchRequest;

    /**
     * Page to ask for next: it starts at 1, goes up by one after each non-empty reply, and is
     * reset to 1 by refresh and keyword changes. While it is 1 a reply replaces the list and an
     * empty result shows the error view.
     */
    private int pageNum = 1;
    private String keysStr = "";
    private String type = "";

    /**
     * Set when the keyword changes while the fragment is not visible to the user. Only an accepted
     * reply clears it, so after a failed reload the fragment tries again the next time it becomes
     * visible.
     */
    private boolean isChangeSearch = false;

    /**
     * Saved in onAttach and used for the request, the layout manager and item navigation.
     */
    private Context mContext;

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    /**
     * Fields are kept in the arguments and read in onCreate, so keysStr and type are in place
     * before initData runs. Type must be "1" to "4" or the list stays empty.
     */
    public static SearchClassResultsFragment newInstance(String keysStr, String type) {

        SearchClassResultsFragment resultsFragment = new SearchClassResultsFragment();
        Bundle args = new Bundle();
        args.putString("keysStr", keysStr);//赋值
        args.putString("type", type);
        resultsFragment.setArguments(args);
        return resultsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to empty strings, which match no case in initData.
        if (getArguments() != null) {
            keysStr = getArguments().getString("keysStr", "");
            type = getArguments().getString("type", "");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_class_results, container, false);
        // Fills the bound fields from the inflated layout; onCreateView binds again on the root
        // returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        // Created before the type check, so it exists even when no adapter is chosen.
        searchRequest = new SearchRequest(mContext);
        switch (type) {
            case "1"://商品
                baseQuickAdapter = new SearchGoodsRecyclerAdapter(keysStr);
                break;
            case "2"://用户
                baseQuickAdapter = new SearchUserRecyclerAdapter(keysStr);
                break;
            case "3"://晒单
                baseQuickAdapter = new SearchShareRecyclerAdapter(keysStr);
                break;
            case "4"://问答
                baseQuickAdapter = new SearchQuestionsRecyclerAdapter(keysStr);
                break;
        }
        // With no matching type nothing below runs: the list gets no adapter, no listeners and no
        // first request.
        if (baseQuickAdapter != null) {
            searchOneList.setLayoutManager(new LinearLayoutManager(mContext));
            // False lets the adapter's item animation run each time an item is shown, not only the
            // first time.
            baseQuickAdapter.isFirstOnly(false);


            searchOneRefresh.setColorSchemeColors(Color.RED);
            searchOneRefresh.setOnRefreshListener(this);

            baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView(0));
            // Makes onLoadMoreRequested run when the list reaches its end.
            baseQuickAdapter.setOnLoadMoreListener(this,searchOneList);
            searchOneList.setAdapter(baseQuickAdapter);

            initListen();
            // First load: pageNum is still 1 here, so the reply replaces the list.
            setSearchDate();
        }
    }

    //数据跳转
    private void initListen() {
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A rapid second tap is ignored.
                if (!CommonUtils.isFastDoubleClick()) {
                    // Each item is cast to the model that matches the adapter chosen for the same
                    // type in initData, so the two switches must stay in step.
                    switch (type) {
                        case "1":
                            SearchGoods searchGoods= (SearchGoods) adapter.getData().get(position);
                            JumpCenter.jumepCenter(mContext,2,searchGoods.getId());
                            break;
                        case "2":
                            SearchUserModel userModel = (SearchUserModel) adapter.getData().get(position);
                            JumpCenter.jumepCenter(mContext,4,userModel.getUid());
                            break;
                        case "3":
                            SearchShareModel shareModel = (SearchShareModel) adapter.getData().get(position);
                            // A share of type 1 is passed on with 11, any other type with 12.
                            if (shareModel.getType() == 1) {
                                JumpCenter.jumepCenter(mContext, 11, shareModel.getId());
                            }else {
                                JumpCenter.jumepCenter(mContext, 12, shareModel.getId());
                            }
                            break;
                        case "4":
                            SearchQuestionsModel searchQuestionsModel= (SearchQuestionsModel) adapter.getData().get(position);
                            JumpCenter.jumepCenter(mContext,17,searchQuestionsModel.getId());
                            break;
                    }
                }
            }
        });
    }

    private void setSearchDate() {
        if (searchRequest!=null) {

            // The page is captured at send time, and each reply is dropped if pageNum has moved
            // since. Example: a page-3 load is in flight when the user pulls to refresh; pageNum
            // becomes 1 and a new request goes out, so the late page-3 reply sees 3 != 1 and is
            // ignored instead of being appended to the fresh list.
            final int requestPage = pageNum;
            searchRequest.GetSearchList(keysStr, type, pageNum, new MyInterface.NetWorkInterface() {
                @Override
                public void Success(Object boby) {
                    if (requestPage != pageNum) {
                        return;
                    }
                    // Any accepted reply ends a pending keyword reload, even one with no results.
                    isChangeSearch=false;
                    SearchModel searchModel = (SearchModel) boby;
                    // A null model changes nothing, so the load-more footer and the error view
                    // stay as they were.
                    if(searchModel!=null) {
                        switch (type) {
                            case "1":
                                if (searchModel.getGoods() != null && searchModel.getGoods().size() > 0) {
                                    // Page 1 swaps in the new list and shows the content; later
                                    // pages append to what is shown.
                                    if (pageNum == 1) {

                                        Contant.showContent(progressLayout);
                                        baseQuickAdapter.setNewData(searchModel.getGoods());
                                    } else {
                                        baseQuickAdapter.addData(searchModel.getGoods());
                                    }
                                    // Only a non-empty page advances pageNum.
                                    loadSuccess();
                                } else {
                                    // An empty first page shows the no-results message; an empty
                                    // later page only ends load-more and keeps the items already
                                    // shown.
                                    if (pageNum == 1) {

                                        showError(10, "", "没有搜索到您要的数据");
                                    }
                                    loadEnd();
                                }
                                break;
                            // The remaining cases repeat the same steps for the user, share and
                            // question lists.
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
                            case "4":
                                if (searchModel.getQuestions() != null && searchModel.getQuestions().size() > 0) {
                                    if (pageNum == 1) {

                                        Contant.showContent(progressLayout);
                                        baseQuickAdapter.setNewData(searchModel.getQuestions());
                                    } else {
                                        baseQuickAdapter.addData(searchModel.getQuestions());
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
                    if (requestPage != pageNum) {
                        return;
                    }
                    // pageNum is not advanced on failure, so the next load-more or a retry asks
                    // for the same page. Only a failed first page shows the error view, with the
                    // reply's text as its message and a retry button.
                    baseQuickAdapter.loadMoreFail();
                    if (pageNum == 1) {
                        showError(3, "重试", boby.toString());
                    }
                }

                @Override
                public void onFinsh() {
                    // Runs without the requestPage check, so a stale request still turns the
                    // refresh spinner off.
                    setRefreshing(false);
                }
            });
        }
    }
    private void loadSuccess() {
        // Example: after page 1 loads, pageNum becomes 2 and the next load-more asks for page 2.
        pageNum++;
        baseQuickAdapter.loadMoreComplete();
    }
    private void loadEnd() {
        baseQuickAdapter.loadMoreEnd();
    }



    //显示错误
    public void showError(int type, String butError, String tvError) {

        // The parameter type hides the field of the same name and is passed to the progress layout
        // as the error kind, 10 for no results and 3 for a failed request in this class. A null
        // progressLayout means the view is unbound, so nothing is shown.
        if (progressLayout != null) {
            Contant.showReload(progressLayout);
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Retry re-sends the current pageNum, which a failure or an empty page
                        // left unchanged.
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the fields to the view built by the base class; onDestroyView undoes it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields through the generated binder, which is why
        // setRefreshing and showError check them.
        ButterKnife.unbind(this);
    }



    @Override
    public void onLoadMoreRequested() {

        // pageNum was already advanced by the last non-empty page, so this fetches the next one.
        setSearchDate();
    }


    @Override
    public void onRefresh() {
        // Reset before the request so the reply replaces the list and older in-flight replies fail
        // the page check.
        pageNum=1;
        setSearchDate();
    }

    public void setRefreshing(final boolean refreshing) {

        if(searchOneRefresh!=null){
            // Posted to the refresh view's queue; the field is checked again because the view may
            // be unbound before the runnable runs.
            searchOneRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if(searchOneRefresh!=null) {
                        searchOneRefresh.setRefreshing(refreshing);
                    }
                }
            });
        }
    }


    //更新搜索数据
    public void UpSearchDate(String keysStr) {
        this.keysStr = keysStr;
        // Each adapter class takes the keyword through its own setter, so the cast follows the
        // type chosen in initData.
        if (baseQuickAdapter != null) {
            switch (type) {
                case "1"://商品
                    ((SearchGoodsRecyclerAdapter) baseQuickAdapter).setKeyWord(keysStr);
                    break;
                case "2"://用户
                    ((SearchUserRecyclerAdapter) baseQuickAdapter).setKeyWord(keysStr);
                    break;
                case "3"://晒单
                    ((SearchShareRecyclerAdapter) baseQuickAdapter).setKeyWord(keysStr);
                    break;
                case "4"://问答
                    ((SearchQuestionsRecyclerAdapter) baseQuickAdapter).setKeyWord(keysStr);
                    break;
            }
            // Visible: reload from page 1 with the spinner now. Hidden: only mark the change, and
            // setUserVisibleHint reloads when the fragment is shown.
            if(getUserVisibleHint()) {
                setRefreshing(true);
                pageNum =1;
                setSearchDate();
            }else {
                isChangeSearch=true;
            }
        }
    }

    //变为可见时，若搜索关键字已更改则重新加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing happens before initData has made the adapter and request, or when no keyword
        // change is pending, so plain visibility changes do not reload.
        if (getUserVisibleHint() && baseQuickAdapter!=null&&searchRequest!=null&&isChangeSearch) {
            setRefreshing(true);
            pageNum =1;
            setSearchDate();
        }
    }
}
