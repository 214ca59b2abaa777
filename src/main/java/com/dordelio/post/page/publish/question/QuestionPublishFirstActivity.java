/*
 * Lets the user type a question title, searches existing questions as they type, and passes the
 * title on to the second publish screen. When the text has two or more characters,
 * afterTextChanged resets pageNum and pushes the text into mPublishSubject. SeachUtil's chain
 * debounces that input, runs one search request at a time through getSearchObservable, and fills
 * or extends the adapter on the main thread. Scrolling to the end of the list calls
 * onLoadMoreRequested, which pushes the same text without resetting pageNum, so the next page is
 * fetched. pageNum is shared by the chain, the request and the result handler.
 */
package com.dordelio.post.page.publish.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.PublishSearchQuestionsAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.search.SearchModel;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class QuestionPublishFirstActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.clean_icon_tv)
    IconFontTextview cleanIconTv;
    @Bind(R.id.input_edit)
    EditText inputEdit;
    @Bind(R.id.seach_list)
    RecyclerView seachList;

    private QuestionPublishRequest questionPublishRequest;
    String SeachString;
    public PublishSearchQuestionsAdapter publishSearchQuestionsAdapter;
    /**
     * Page to request next: set to 1 by startSearch, and raised by one in onNext each time a page
     * brings questions.
     */
    private int pageNum = 1;

    /**
     * Carries query strings from startSearch and onLoadMoreRequested into the chain built in
     * SeachUtil; it is null until SeachUtil runs.
     */
    private PublishSubject<String> mPublishSubject;
    private DisposableObserver<Object> mSearchObserver;

    /**
     * Title as sent to the next screen, with a question mark ensured at its end.
     */
    String titleStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_publish_first);
        ButterKnife.bind(this);
        Contant.activities.add(this);
        // Runs after ButterKnife.bind because setting a click listener during bind makes the view
        // clickable; the button stays inert until afterTextChanged sees enough text.
        homeToSearch.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // Disposing the observer ends the search chain, so a debounced query or a reply still in
        // flight no longer reaches the adapter or views of a destroyed activity.
        if (mSearchObserver != null) {
            mSearchObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initDate() {
        headTitle.setText("提问");
        homeToSearch.setText("下一步");
        homeToSearch.setVisibility(View.VISIBLE);
        homeToSearch.setTextSize(14);
        // The request helper must exist before any search, since getSearchObservable calls it.
        questionPublishRequest = new QuestionPublishRequest(this);

        publishSearchQuestionsAdapter = new PublishSearchQuestionsAdapter();
        seachList.setLayoutManager(new LinearLayoutManager(this));
        publishSearchQuestionsAdapter.isFirstOnly(false);
        publishSearchQuestionsAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        publishSearchQuestionsAdapter.setOnLoadMoreListener(this, seachList);
        seachList.setAdapter(publishSearchQuestionsAdapter);

        // The adapter must be created before Listener, which sets its item click handler;
        // SeachUtil creates mPublishSubject, which startSearch and onLoadMoreRequested both need.
        Listener();
        SeachUtil();
    }

    @OnClick({R.id.head_back_view, R.id.clean_icon_tv, R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.clean_icon_tv:
                inputEdit.setText("");
                break;
            case R.id.home_to_search:
                titleStr = inputEdit.getText() + "";
                // Takes the last character, which needs non-empty text; the button is made
                // clickable only in the afterTextChanged branch where the text has at least two
                // characters.
                String substring = titleStr.substring(titleStr.length() - 1, titleStr.length());
                // Either an ASCII or a full-width question mark counts as an ending; otherwise a
                // full-width one is appended, so "how to start" becomes "how to start？".
                if (!(substring.equals("？") || substring.equals("?"))) {
                    titleStr += "？";
                }

                Intent intent = new Intent(QuestionPublishFirstActivity.this, QuestionPublishSecondActivity.class);
                intent.putExtra("titleStr", titleStr);
                startActivity(intent);

                break;
        }
    }


    private void Listener() {
        /**
         * 文本输入框的监听事件
         */
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SeachString = s.toString();
                // Hides both the result list and the clear icon when the field is empty, and shows
                // them as soon as it holds any text.
                if (StringUtils.isEmpty(SeachString)) {
                    seachList.setVisibility(View.GONE);
                    cleanIconTv.setVisibility(View.GONE);
                } else {
                    seachList.setVisibility(View.VISIBLE);
                    cleanIconTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces-only text clears the results and disables the next button. A search
                // starts at two characters of untrimmed length, so "a" leaves the button disabled
                // and the list unchanged, while "ab" searches and enables it.
                if (s.toString().trim().isEmpty()) {
                    publishSearchQuestionsAdapter.setNewData(null);
                    homeToSearch.setClickable(false);
                    homeToSearch.setTextColor(getResources().getColor(R.color.white));
                } else if (s.toString().length() >= 2) {
                    startSearch(s.toString());
                    homeToSearch.setTextColor(getResources().getColor(R.color.homered));
                    homeToSearch.setClickable(true);
                } else {
                    homeToSearch.setClickable(false);
                    homeToSearch.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });


        /**
         * 列表详情跳转
         */
        publishSearchQuestionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped question through JumpCenter with code 17 and the question's id;
                // the item is cast to SearchQuestionsModel, so the adapter's data must hold that
                // type.
                JumpCenter.jumepCenter(QuestionPublishFirstActivity.this, 17, ((SearchQuestionsModel) adapter.getData().get(position)).getId());
            }
        });
    }

    /**
     * 搜索封装
     */
    private void SeachUtil() {
        mPublishSubject = PublishSubject.create();
        // Texts arriving within 200 ms of each other collapse into the last one; load-more
        // requests share this subject, so typing that follows within that time replaces them too.
        mSearchObserver = mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@NonNull String s) throws Exception {
                        // Drops empty text, such as a load-more request made while the field is
                        // empty.
                        return s.length() > 0;
                    }
                })
                .switchMap(new Function<String, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(String query) throws Exception {
                        // A failed or unreadable reply ends only its own query, as an item onNext
                        // shows as a failed load, so later searches still run.
                        return getSearchObservable(query).onErrorReturnItem("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object s) {
                        // A reply that arrives after the field was cleared empties the list
                        // instead of showing stale results.
                        if (StringUtils.isEmpty(inputEdit.getText() + "")) {
                            publishSearchQuestionsAdapter.setNewData(null);
                        } else if (!(s instanceof SearchModel)) {
                            publishSearchQuestionsAdapter.loadMoreFail();
                        } else {
                            SearchModel searchModel = (SearchModel) s;
                            if (searchModel.getQuestions() != null && searchModel.getQuestions().size() > 0) {
                                // Page 1 replaces the list and later pages append; for example, a
                                // first page with results shows them and sets pageNum to 2, so the
                                // next load-more asks for page 2.
                                if (pageNum == 1) {
                                    publishSearchQuestionsAdapter.setNewData(searchModel.getQuestions());
                                } else {
                                    publishSearchQuestionsAdapter.addData(searchModel.getQuestions());
                                }
                                pageNum++;
                                publishSearchQuestionsAdapter.loadMoreComplete();
                            } else {
                                // An empty page 1 clears old results; an empty later page keeps
                                // the list and marks the end, so no more pages are requested.
                                if (pageNum == 1) {
                                    publishSearchQuestionsAdapter.setNewData(null);
                                }
                                publishSearchQuestionsAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reaching the observer terminates the subscription, so later
                        // queries are no longer handled.
                        publishSearchQuestionsAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private Observable<Object> getSearchObservable(final String query) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Object> observableEmitter) throws Exception {
                // pageNum is read when the request starts on an io thread, so it uses the value
                // set by startSearch or by the previous page's onNext.
                questionPublishRequest.getPublishSearch(query, pageNum, new MyInterface.NetWorkInterfaceT() {
                    @Override
                    public void Success(Object boby) {
                        // Emits the parsed model and completes, giving each query a single result.
                        observableEmitter.onNext(boby);
                        observableEmitter.onComplete();
                    }

                    @Override
                    public void onError(Object boby) {
                        // A query that a newer one has replaced drops its failure.
                        observableEmitter.tryOnError(null);
                    }
                });
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * 开启搜索
     *
     * @param query
     */
    private void startSearch(String query) {
        // A fresh query starts again from page 1; onLoadMoreRequested does not reset pageNum,
        // which is how it gets the following page.
        pageNum = 1;
        mPublishSubject.onNext(query);
    }

    @Override
    public void onLoadMoreRequested() {
        // Re-sends the current text, which is then searched with the current pageNum.
        mPublishSubject.onNext(inputEdit.getText() + "");
    }
}
