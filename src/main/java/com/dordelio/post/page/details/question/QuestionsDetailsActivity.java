/*
 * Shows one question and a paged list of its answers. initDate reads the question id from the
 * intent, sets up the adapter with load-more, builds the presenter and calls getDecObj. Only when
 * the question request succeeds does getDecList load the answers. The question data goes to the
 * presenter and the bottom popup. pageNum is shared state: each non-empty page moves it forward,
 * and a sort change, a published answer or an event-bus refresh sets it back to 1, so the next
 * load replaces the list instead of appending. initDate registers on EventBus and onDestroy
 * unregisters.
 */
package com.dordelio.post.page.details.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.questions.QuestionsDetailsAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.evenbus.AnswerChangeModel;
import com.dordelio.post.model.evenbus.EditRefreshModel;
import com.dordelio.post.model.questions.AnswersDetailsModel;
import com.dordelio.post.model.questions.QuestionsList;
import com.dordelio.post.model.questions.QuestionsObjectModel;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyPersonalProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionsDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    @Bind(R.id.ask_dec_recycler)
    RecyclerView askDecRecycler;
    QuestionsDetailsAdpter questionsDetailsAdpter;
    QuestionsDetailsPresenter questionsDetailsPresenter;
    QuestionsRequest questionsRequest;
    CustomProgressDialog customProgressDialog;
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;
    /**
     * Starts empty, then takes the intent extra in initDate, which is null if the extra is absent.
     */
    String QuestionsId = "";
    /**
     * The next 1-based page to request. Page 1 replaces the adapter data; higher pages append to
     * it.
     */
    private int pageNum = 1;
    View noDataView;
    /**
     * Sent unchanged with every list request. Only setSort changes it.
     */
    String sort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_details);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Registers before any request so the two onMessageEvent handlers can receive refreshes.
        EventBus.getDefault().register(this);
        QuestionsId = getIntent().getStringExtra("QuestionsId");
        questionsRequest = new QuestionsRequest(this);
        customProgressDialog = new CustomProgressDialog(this);
        headTitle.setText("问题详情");
        homeToSearch.setVisibility(View.VISIBLE);
        homeToSearch.setText(R.string.details_more_icon);
        askDecRecycler.setLayoutManager(new LinearLayoutManager(this));
        questionsDetailsAdpter = new QuestionsDetailsAdpter();
        questionsDetailsAdpter.isFirstOnly(false);
        questionsDetailsAdpter.setLoadMoreView(new CustomLoadMoreView(0));
        questionsDetailsAdpter.setOnLoadMoreListener(this, askDecRecycler);
        // A null animator turns off the item change animations when data is replaced or appended.
        askDecRecycler.setItemAnimator(null);
        askDecRecycler.setAdapter(questionsDetailsAdpter);
        questionsDetailsPresenter = new QuestionsDetailsPresenter(this, questionsRequest, QuestionsId, questionsDetailsAdpter);
        getDecObj();
        questionsDetailsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Skips the tap when CommonUtils reports a fast double click, so the answer page
                // does not open twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    AnswersDetailsModel answersDetailsModel = (AnswersDetailsModel) baseQuickAdapter.getData().get(position);
                    Intent intent = new Intent(QuestionsDetailsActivity.this, AnswerDetailsActivity.class);
                    intent.putExtra("AnswerId", answersDetailsModel.getId());
                    intent.putExtra("IsFromDec", true);
                    startActivity(intent);
                }

            }
        });

    }

    public void getDecObj() {
        questionsRequest.getQuestionsDec(QuestionsId, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // The answer list is requested first, and only from this success path. If the
                // question request fails, the error view is shown and no list request is made.
                getDecList();
                QuestionsObjectModel questionsModel = (QuestionsObjectModel) boby;
                // The popup is rebuilt on each successful fetch, including refreshes from
                // EditRefreshModel. Before the first success it stays null.
                recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(QuestionsDetailsActivity.this, questionsModel.getQuestion().isIs_share(), BottomString.getOperations(questionsModel.getQuestion().getOperations(), false));
                recyclerSelectPopupWindow.setGoodsDetailsModel(questionsModel.getQuestion().getId(), "question");
                // Share info is attached only when the question allows sharing.
                if (questionsModel.getQuestion().isIs_share())
                    recyclerSelectPopupWindow.setShareInfo(questionsModel.getQuestion().getShare(),"3",questionsModel.getQuestion().getId());
                questionsDetailsPresenter.setDate(questionsModel.getQuestion());
            }

            @Override
            public void onError(Object boby) {
                customProgressDialog.baseViewLoadingdismiss();
                // The error body is cast to String. An empty message falls back to a fixed failure
                // text.
                showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    public void getDecList() {
        questionsRequest.getDecAnswersList(pageNum, QuestionsId, sort, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                Contant.showContent(progressLayout);
                QuestionsList questionsList = (QuestionsList) boby;
                // A null or empty answers list is treated as the end of the data.
                if (questionsList.getAnswers() != null && questionsList.getAnswers().size() > 0) {
                    if (pageNum == 1) {
                        questionsDetailsAdpter.setNewData(questionsList.getAnswers());
                    } else {
                        questionsDetailsAdpter.addData(questionsList.getAnswers());
                    }
                    questionsDetailsAdpter.loadMoreComplete();
                    // After page 1 loads, pageNum is 2. The next onLoadMoreRequested then fetches
                    // page 2 and appends it.
                    pageNum += 1;
                    Contant.showContent(progressLayout);

                } else {
                    // An empty first page shows the no-answer footer through noComment. An empty
                    // later page only ends load-more.
                    if (pageNum == 1)
                        noComment();
                    questionsDetailsAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                // A first-page failure replaces the screen with the error view. A later-page
                // failure only marks load-more as failed. pageNum is unchanged, so the next
                // attempt requests the same page.
                if (pageNum == 1)
                    showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                questionsDetailsAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Dismisses the loading dialog that setSort, onActivityResult or the event
                // handlers showed.
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current pageNum, which the last successful page already advanced.
        getDecList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        questionsDetailsPresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // Does nothing when progressLayout is null.
        if (progressLayout != null)
            progressLayout.showErrorView(isHasBack
                    , type
                    , butError
                    , tvError
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the retry button is handled. It restarts from getDecObj, so the
                            // question reloads and then the list. pageNum is still at the page
                            // that failed, because it advances only on success.
                            switch (v.getId()) {
                                case R.id.btn_try:
                                    Contant.showReload(progressLayout);
                                    progressLayout.showLoading();
                                    getDecObj();
                                    break;
                            }
                        }
                    });
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:
                // The popup is null until the question has loaded, so a tap before then is
                // ignored.
                if (recyclerSelectPopupWindow != null)
                    recyclerSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    public void setSort(String sort) {
        this.sort = sort;
        // Resetting to page 1 makes the newly sorted list replace the old one.
        pageNum = 1;
        customProgressDialog.baseViewLoadingshow();
        getDecList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.ANSWER_PUBLISH:
                    // Removes the no-answer footer from noComment, so it is not shown next to the
                    // newly published answer.
                    questionsDetailsAdpter.removeAllFooterView();
                    customProgressDialog.baseViewLoadingshow();
                    pageNum = 1;
                    getDecList();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditRefreshModel editRefreshModel) {
        // Reloads both the question and its answers, from page 1.
        if (editRefreshModel.isRefresh()) {
            customProgressDialog.baseViewLoadingshow();
            pageNum = 1;
            getDecObj();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnswerChangeModel answerChangeModel) {
        if (answerChangeModel.isChange()) {
            // Same reload as after publishing: clear the footer, show loading, fetch page 1.
            questionsDetailsAdpter.removeAllFooterView();
            customProgressDialog.baseViewLoadingshow();
            pageNum = 1;
            getDecList();

        }
    }

    private void noComment() {
        // Clears the items. Removing the footers first keeps repeated calls from stacking several
        // no-answer views.
        questionsDetailsAdpter.setNewData(null);
        questionsDetailsAdpter.removeAllFooterView();
        noDataView = LayoutInflater.from(this).inflate(R.layout.layout_no_comment_view, null);
        TextView rightName = (TextView) noDataView.findViewById(R.id.no_date_text);
        rightName.setText("暂无回答，来抢个沙发呗");
        questionsDetailsAdpter.addFooterView(noDataView);
    }
}
