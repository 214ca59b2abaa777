/*
 * Shows a paged, pull-to-refresh list of questions fetched from the endpoint chosen through
 * newInstance, with an error view when the first page is empty or fails. initData wires the
 * adapter, the refresh and load-more listeners, and the item click, then requests page 1.
 * getListDate sends pageNum through MyQuestionRequest; its callback replaces the list for page 1
 * or appends for later pages, then advances pageNum. Refresh and the delete event reset to page 1,
 * while load-more and retry request the current pageNum. The fragment registers with EventBus in
 * initData and unregisters in onDestroyView.
 */
package com.dordelio.post.page.mine.question;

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
import com.dordelio.post.adapter.mime.MyQuestionsRecyclerAdapter;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.mine.MyQuestionModel;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    @Bind(R.id.my_question_recyclerView)
    RecyclerView myQuestionRecyclerView;
    @Bind(R.id.my_question_refreshLayout)
    SwipeRefreshLayout myQuestionRefreshLayout;
    MyQuestionsRecyclerAdapter myQuestionsRecyclerAdapter;
    MyQuestionRequest myQuestionRequest;
    SearchQuestionsModel searchQuestionsModel;
    /**
     * Endpoint path appended to the base URL on every request; it stays the my-questions API
     * unless newInstance sets another.
     */
    private String ApiType = NetworkInterfaceApi.myQuestionsApi;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    /**
     * Next page to request: it starts at 1, grows by one after each non-empty page, and goes back
     * to 1 on refresh or a delete event.
     */
    int pageNum = 1;

    @Override
    public void onAttach(Context context) {
        // Stored first because initData later builds the request helper and the layout manager
        // from this context.
        mContext = context;
        super.onAttach(context);
    }

    public static MyQuestionFragment newInstance(String Type) {
        MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
        // ApiType is set directly on the new instance, so getListDate queries this endpoint
        // instead of the default.
        myQuestionFragment.ApiType = Type;
        return myQuestionFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_question, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        myQuestionRequest = new MyQuestionRequest(mContext);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myQuestionsRecyclerAdapter = new MyQuestionsRecyclerAdapter();
        myQuestionsRecyclerAdapter.isFirstOnly(false);
        myQuestionsRecyclerAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        myQuestionRefreshLayout.setColorSchemeColors(Color.RED);
        myQuestionRefreshLayout.setOnRefreshListener(this);
        myQuestionsRecyclerAdapter.setOnLoadMoreListener(this, myQuestionRecyclerView);
        myQuestionRecyclerView.setItemAnimator(null);
        myQuestionRecyclerView.setAdapter(myQuestionsRecyclerAdapter);
        // pageNum is still 1 here, so a successful response goes through setNewData.
        getListDate();
        myQuestionsRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast expects the adapter's items to be SearchQuestionsModel; only the
                // clicked item's id is passed on to JumpCenter.
                searchQuestionsModel = (SearchQuestionsModel) adapter.getData().get(position);
                JumpCenter.jumepCenter(mContext, 17, searchQuestionsModel.getId());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why setRefreshing and showError check for
        // null.
        ButterKnife.unbind(this);
        // Pairs with the register call in initData, so onMessageEvent stops firing once the views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取列表数据
     */
    public void getListDate() {
        final int requestPage = pageNum;
        myQuestionRequest.getMyQuestionListDate(pageNum, ApiType, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // Drops answers to outdated requests: if a refresh set pageNum back to 1 while a
                // page-3 request was pending, requestPage is 3 and pageNum is 1, so the page-3
                // data is not appended to the fresh list.
                if (requestPage != pageNum) {
                    return;
                }
                MyQuestionModel questionsList = (MyQuestionModel) boby;
                // A null or empty list is treated as the end of the data.
                if (questionsList.getQuestions() != null && questionsList.getQuestions().size() > 0) {
                    if (pageNum == 1) {
                        myQuestionsRecyclerAdapter.setNewData(questionsList.getQuestions());
                    } else {
                        myQuestionsRecyclerAdapter.addData(questionsList.getQuestions());
                    }
                    myQuestionsRecyclerAdapter.loadMoreComplete();
                    // Advanced only after a non-empty page, so after pages 1 and 2 load, pageNum
                    // is 3 and the next load-more asks for page 3.
                    pageNum++;
                    Contant.showContent(progressLayout);
                } else {
                    // Only an empty first page replaces the list with the empty view; an empty
                    // later page just ends load-more and keeps the loaded items.
                    if (pageNum == 1) {
                        showError(false, 11, "", "一条数据都没有");
                    }
                    myQuestionsRecyclerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // Only a failed first page shows the retry view; for later pages pageNum is
                // unchanged, so the adapter's next load-more asks for the same page again. An
                // empty error text falls back to a generic message.
                if (pageNum == 1) {
                    showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                }
                myQuestionsRecyclerAdapter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Runs for success and failure, including responses dropped as outdated, so the
                // pull-down spinner always stops.
                setRefreshing(false);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Reset before the request so the response replaces the list through setNewData rather
        // than being appended.
        pageNum = 1;
        getListDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum already points past the last loaded page, so this fetches the next one.
        getListDate();
    }

    /**
     * 下拉动画
     */
    public void setRefreshing(final boolean refreshing) {
        if (myQuestionRefreshLayout != null) {
            // post defers the change to the view's message queue; the second null check covers the
            // views being unbound before the Runnable runs.
            myQuestionRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (myQuestionRefreshLayout != null) {
                        myQuestionRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * 显示失败原因
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Only the retry button reloads: it shows the loading state and requests
                        // pageNum again, which is 1 when this view comes from getListDate.
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getListDate();
                            break;
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //ThreadMode 在主线程中执行
    public void onMessageEvent(OperationModel operationModel) {
        // Only operations flagged as deletions trigger a reload, and the list is rebuilt from page
        // 1 with the loading view shown meanwhile.
        if (operationModel.isDel()) {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            pageNum = 1;
            getListDate();
        }
    }
}
