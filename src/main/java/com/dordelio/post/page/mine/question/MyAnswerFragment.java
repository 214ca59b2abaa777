/*
 * Shows the user's answers as a paged list with pull-to-refresh and load-more. Every trigger
 * (first load, swipe refresh, scrolling to the end, the retry button, an EditRefreshModel event)
 * ends in getListDate, which requests page pageNum through MyQuestionRequest. On success the page
 * either replaces or extends the adapter data and pageNum advances. An empty or failed first page
 * shows the progress layout's error view instead. pageNum is the shared state: a reset to 1 must
 * come before getListDate is called.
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
import com.dordelio.post.adapter.mime.MyAnswerRecyclerAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.EditRefreshModel;
import com.dordelio.post.model.mine.MyAnswerListModel;
import com.dordelio.post.model.mine.MyAnswerModel;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的回答列表
 */
public class MyAnswerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    int pageNum = 1;
    MyQuestionRequest myQuestionRequest;
    MyAnswerRecyclerAdapter myAnswerRecyclerAdapter;
    @Bind(R.id.my_question_recyclerView)
    RecyclerView myQuestionRecyclerView;
    @Bind(R.id.my_question_refreshLayout)
    SwipeRefreshLayout myQuestionRefreshLayout;
    /**
     * Holds the last tapped item, overwritten on every click.
     */
    MyAnswerModel myAnswerModel;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    public static MyAnswerFragment newInstance() {
        MyAnswerFragment fragment = new MyAnswerFragment();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_question, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView, so each created view holds one
        // subscription.
        EventBus.getDefault().register(this);
        myQuestionRequest = new MyQuestionRequest(mContext);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAnswerRecyclerAdapter = new MyAnswerRecyclerAdapter();
        // false asks the adapter to animate items every time they appear, not just on first
        // display.
        myAnswerRecyclerAdapter.isFirstOnly(false);
        myAnswerRecyclerAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        myQuestionRefreshLayout.setColorSchemeColors(Color.RED);
        myQuestionRefreshLayout.setOnRefreshListener(this);
        myAnswerRecyclerAdapter.setOnLoadMoreListener(this, myQuestionRecyclerView);
        myQuestionRecyclerView.setItemAnimator(null);
        myQuestionRecyclerView.setAdapter(myAnswerRecyclerAdapter);
        // Runs after the adapter and listeners are in place, so the first response has somewhere
        // to go.
        getListDate();

        myAnswerRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position is used directly as an index into the adapter data.
                myAnswerModel = (MyAnswerModel) baseQuickAdapter.getData().get(i);
                JumpCenter.jumepCenter(mContext, 18, myAnswerModel.getId());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求当前页的回答列表
     */
    public void getListDate() {
        // Snapshot of the page this call asks for, compared later to drop stale replies.
        final int requestPage = pageNum;
        myQuestionRequest.getMyAnswerListDate(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // A refresh may reset pageNum while an older request is in flight, e.g. page 3
                // pending when pageNum drops to 1. That reply no longer matches and is ignored, so
                // it cannot append to fresh data.
                if (requestPage != pageNum) {
                    return;
                }
                //成功回调
                MyAnswerListModel myAnswerListModel = (MyAnswerListModel) boby;
                if (myAnswerListModel.getAnswers() != null && myAnswerListModel.getAnswers().size() > 0) {
                    //有数据
                    if (pageNum == 1) {
                        // Page 1 replaces the list, so a refresh discards previously loaded pages.
                        myAnswerRecyclerAdapter.setNewData(myAnswerListModel.getAnswers());
                    } else {
                        myAnswerRecyclerAdapter.addData(myAnswerListModel.getAnswers());
                    }
                    myAnswerRecyclerAdapter.loadMoreComplete();
                    // Example: page 1 arrives, pageNum becomes 2, and the next load-more asks for
                    // page 2; if page 2 is empty, loadMoreEnd fires and pageNum stays 2.
                    pageNum++;
                    Contant.showContent(progressLayout);
                } else {
                    //没有数据了
                    if (pageNum == 1) {
                        // An empty first page means the user has no answers at all, so the list
                        // gives way to the error view.
                        showError(false, 11, "", "一条数据都没有");
                    }
                    myAnswerRecyclerAdapter.loadMoreEnd();

                }


            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                //失败的回调
                if (pageNum == 1) {
                    // A null or empty message from the request falls back to the default
                    // network-failure text.
                    showError(false, 3, "重试", StringUtils.isEmpty((String) boby)?"网络请求失败":(String) boby);
                }
                // Lets the adapter show its retry state for load-more; on page 1 this runs
                // alongside the error view.
                myAnswerRecyclerAdapter.loadMoreFail();

            }

            @Override
            public void onFinsh() {
                // Runs even for stale replies, so the spinner always stops.
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Must precede getListDate so the request and the Success branch both treat it as page 1.
        pageNum = 1;
        getListDate();
    }

    @Override
    public void onLoadMoreRequested() {
        getListDate();
    }

    /**
     * Posting defers the change to the view's message queue. The inner null check covers the view
     * being unbound between post and run.
     */
    public void setRefreshing(final boolean refreshing) {
        if (myQuestionRefreshLayout != null) {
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
     * 显示错误页面，点击重试时重新加载
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // Ignored once unbind has cleared the field.
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the retry button reloads; it reuses the current pageNum, which is 1
                    // whenever this view was shown by an error path.
                    switch (v.getId()) {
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
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onMessageEvent(EditRefreshModel editRefreshModel) {
        if (editRefreshModel.isRefresh()) {
            //收到刷新事件，从第一页重新加载
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            // Same reset-then-request order as onRefresh, with the loading view shown first.
            pageNum = 1;
            getListDate();
        }
    }
}
