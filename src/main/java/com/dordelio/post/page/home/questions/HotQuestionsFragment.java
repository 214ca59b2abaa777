/*
 * Lists questions for a selected field page by page, with pull-to-refresh, load-more and a retry
 * button, and opens a question's detail when its row is tapped. Every load goes through getDate,
 * which reads the shared pageNum and fieldId and tags the call with a fresh value of
 * latestRequest, so that only the most recent request's callbacks change the list. Callers that
 * want a fresh list set pageNum to 1 first, and each non-empty response advances it. A delete
 * event from the event bus and RefreshForField both restart from page 1; RefreshForField also
 * shows a loading dialog that onFinsh dismisses.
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
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotQuestionsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page to ask for; a value of 1 means the next success replaces the adapter data instead
     * of appending to it.
     */
    int pageNum = 1;

    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    @Bind(R.id.recommend_ask_recycler)
    RecyclerView recommendAskRecycler;
    @Bind(R.id.recommend_ask_refresh)
    SwipeRefreshLayout recommendAskRefresh;


    QuestionsHomeListAdpter questionsHomeListAdpter;
    QuestionsRequest askRequest;

    private Context mContext;

    /**
     * Field filter sent with each request; it starts at "0" and is changed only by
     * RefreshForField.
     */
    private String fieldId = "0";
    /**
     * Counter of issued requests; a callback whose captured number no longer matches it belongs to
     * a superseded request and is ignored.
     */
    private int latestRequest;


    @Override
    public void onAttach(Context context) {
        // Stored for use in initData and in the item click handler.
        mContext = context;
        super.onAttach(context);
    }

    public static HotQuestionsFragment newInstance() {
        HotQuestionsFragment fragment = new HotQuestionsFragment();
        return fragment;
    }

    CustomProgressDialog customProgressDialog;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Registering here pairs with the unregister in onDestroyView; the dialog must exist
        // before getDate runs, because onFinsh dismisses it.
        EventBus.getDefault().register(this);
        customProgressDialog = new CustomProgressDialog(mContext);
        recommendAskRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        questionsHomeListAdpter = new QuestionsHomeListAdpter();
        questionsHomeListAdpter.isFirstOnly(false);
        questionsHomeListAdpter.setLoadMoreView(new CustomLoadMoreView(0));
        recommendAskRefresh.setColorSchemeColors(Color.RED);
        recommendAskRefresh.setOnRefreshListener(this);
        questionsHomeListAdpter.setOnLoadMoreListener(this, recommendAskRecycler);
        recommendAskRecycler.setItemAnimator(null);
        recommendAskRecycler.setAdapter(questionsHomeListAdpter);
        askRequest = new QuestionsRequest(mContext);
        getDate();
        questionsHomeListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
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
        // Releases the bound views and stops delete events for this fragment once its view is
        // gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    public void getDate() {
        // Pre-increment gives each call a unique id: if request 4 is pending when a refresh issues
        // request 5, the late response to request 4 fails the check and is dropped.
        final int requestId = ++latestRequest;
        askRequest.getQuestionsList(
                "0",
                fieldId,
                pageNum, new MyInterface.NetWorkInterface() {
                    @Override
                    public void Success(Object boby) {
                        if (requestId != latestRequest) {
                            return;
                        }
                        QuestionsList questionsList = (QuestionsList) boby;
                        if (questionsList.getQuestions() != null && questionsList.getQuestions().size() > 0) {
                            if (pageNum == 1) {
                                questionsHomeListAdpter.setNewData(questionsList.getQuestions());
                            } else {
                                questionsHomeListAdpter.addData(questionsList.getQuestions());
                            }
                            questionsHomeListAdpter.loadMoreComplete();
                            // pageNum moves only on a non-empty page, so a failed or empty
                            // load-more asks for the same page next time.
                            pageNum++;
                            Contant.showContent(progressLayout);
                        } else {
                            // On an empty first page the layout is reset and set to loading before
                            // the empty view replaces it; later empty pages only end load-more.
                            if (pageNum == 1) {
                                if (progressLayout != null) {
                                    Contant.showReload(progressLayout);
                                    progressLayout.showLoading();
                                }
                                showError(false, 11, "", "一条数据都没有");
                            }
                            questionsHomeListAdpter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Object boby) {
                        if (requestId != latestRequest) {
                            return;
                        }
                        if (pageNum == 1) {
                            // The error body is cast to String, and when StringUtils.isEmpty
                            // reports it empty a fixed fallback message is shown instead.
                            showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                        }
                        questionsHomeListAdpter.loadMoreFail();
                    }

                    @Override
                    public void onFinsh() {
                        // This callback is not guarded by the request id, so every finishing
                        // request stops the spinner and hides the dialog.
                        setRefreshing(false);
                        customProgressDialog.baseViewLoadingdismiss();
                    }
                });
    }


    /**
     * The change is posted to the view's queue, with a second null check because the field may
     * have been cleared by unbind before the task runs.
     */
    public void setRefreshing(final boolean refreshing) {
        if (recommendAskRefresh != null) {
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

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            // Retry reloads with the current pageNum and fieldId after putting the
                            // layout back into its loading state.
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDate();

                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over, so the next success replaces the list.
        pageNum = 1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    /**
     * Switches the field filter and reloads from page 1, showing the dialog until onFinsh closes
     * it; initData must have run first, since this uses the dialog and the request object.
     */
    public void RefreshForField(String field_id) {
        this.fieldId = field_id;
        customProgressDialog.baseViewLoadingshow();
        pageNum = 1;
        getDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)         // 如果当前线程是UI线程，直接处理，如果子线程，切换到UI线程去处理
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
