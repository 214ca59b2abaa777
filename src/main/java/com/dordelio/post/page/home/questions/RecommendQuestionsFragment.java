/*
 * Shows the recommended-questions feed: a swipe-to-refresh RecyclerView whose adapter carries a
 * header of featured users from RecommendPresenter, with pages loaded through QuestionsRequest
 * using is_recommend "1". initData sets up the list and fetches page 1. Swipe refresh and delete
 * events reset to page 1, and load-more asks for the current page. Each fetch is tagged with an
 * increasing request number, and only the newest response may change the list, the page counter or
 * the refresh spinner.
 */
package com.dordelio.post.page.home.questions;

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
import com.dordelio.post.adapter.questions.QuestionsHomeListAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.questions.QuestionsList;
import com.dordelio.post.model.questions.QuestionsModel;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 首页问答
 */

public class RecommendQuestionsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;

    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    @Bind(R.id.recommend_ask_recycler)
    RecyclerView recommendAskRecycler;
    @Bind(R.id.recommend_ask_refresh)
    SwipeRefreshLayout recommendAskRefresh;
    private RecommendPresenter recommendPresenter;
    QuestionsHomeListAdpter questionsHomeListAdpter;
    QuestionsRequest askRequest;
    /**
     * Next page to request; starts at 1, is reset to 1 by refresh and delete events, and is
     * incremented after each page that has content.
     */
    int pageNum = 1;
    /**
     * Counter of issued fetches; only the response whose requestId equals its current value is
     * applied.
     */
    private int latestRequest;

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    public static RecommendQuestionsFragment newInstance() {
        RecommendQuestionsFragment fragment = new RecommendQuestionsFragment();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_questions_list, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so delete events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        recommendAskRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        questionsHomeListAdpter = new QuestionsHomeListAdpter();
        // isFirstOnly(false) makes the adapter's item animation run every time an item is shown,
        // not only the first time.
        questionsHomeListAdpter.isFirstOnly(false);
        questionsHomeListAdpter.setLoadMoreView(new CustomLoadMoreView(0));
        recommendAskRefresh.setColorSchemeColors(Color.RED);
        recommendAskRefresh.setOnRefreshListener(this);
        questionsHomeListAdpter.setOnLoadMoreListener(this, recommendAskRecycler);
        recommendAskRecycler.setItemAnimator(null);
        recommendAskRecycler.setAdapter(questionsHomeListAdpter);
        // Both helpers must exist before getDate, which uses askRequest and, on page 1,
        // recommendPresenter; the presenter also needs the adapter to attach its header.
        askRequest = new QuestionsRequest(mContext);
        recommendPresenter = new RecommendPresenter(mContext, questionsHomeListAdpter);
        getDate();
        questionsHomeListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The click position is used directly as an index into the adapter's data list.
                QuestionsModel questionsModel = (QuestionsModel) baseQuickAdapter.getData().get(i);
                JumpCenter.jumepCenter(mContext, 17, questionsModel.getId());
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
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void getDate() {
        // Example: a refresh issues request 3 while load-more request 2 is still running; when 2
        // answers, 2 != 3 and its result is dropped, so a stale page cannot overwrite the fresh
        // list.
        final int requestId = ++latestRequest;
        askRequest.getQuestionsList("1", "", pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestId != latestRequest) {
                    return;
                }
                QuestionsList mask = (QuestionsList) boby;
                // Because && binds tighter than ||, the page counts as having content when it has
                // at least one question, or when a gods list is present at all even if the
                // questions are empty.
                if (mask.getQuestions() != null && mask.getQuestions().size() > 0 || mask.getGods() != null) {
                    // Page 1 replaces both the header users and the whole list; later pages
                    // append.
                    if (pageNum == 1) {
                        recommendPresenter.setDate(mask.getGods());
                        questionsHomeListAdpter.setNewData(mask.getQuestions());
                    } else {
                        questionsHomeListAdpter.addData(mask.getQuestions());
                    }
                    questionsHomeListAdpter.loadMoreComplete();
                    // Advanced only here, so after an empty or failed load the next fetch asks for
                    // the same page again.
                    pageNum++;
                    Contant.showContent(progressLayout);
                } else {
                    // An empty first page shows the no-data view with no retry button; loadMoreEnd
                    // stops further load-more requests in either case.
                    if (pageNum == 1) {
                        showError(false, 11,
                                "", "一条数据都没有");
                    }
                    questionsHomeListAdpter.loadMoreEnd();

                }
            }

            @Override
            public void onError(Object boby) {
                if (requestId != latestRequest) {
                    return;
                }
                // Only a failed first page replaces the list with an error view offering retry,
                // using the server message when there is one; the cast assumes boby is a String.
                if (pageNum == 1) {
                    showError(false, 3,
                            "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                }
                questionsHomeListAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Only the newest request clears the spinner, so an older request that finishes
                // late cannot stop the indicator of a newer one.
                if (requestId == latestRequest) {
                    setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting before getDate makes the fetch load page 1, which replaces the list and the
        // header.
        pageNum = 1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches pageNum, which already points past the last page loaded.
        getDate();
    }

    /**
     * 显示网络错误或者无数据界面
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // progressLayout is null after unbind, so an error that arrives after the view is gone is
        // ignored.
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_try:
                                    // Retry switches back to the loading view and refetches the
                                    // current pageNum.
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
        if (recommendAskRefresh != null) {
            // Posted so the change runs on the view's message queue; the inner null check covers
            // the view having been unbound before the Runnable runs.
            recommendAskRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (recommendAskRefresh != null) {
                        recommendAskRefresh.setRefreshing(refreshing);
                    }
                }
            });

        }
    }

    /**
     * 收到删除事件后重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        // Only delete operations trigger a reload; other operation events are ignored.
        if (operationModel.isDel()) {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            pageNum = 1;
            getDate();
        }
    }
}
