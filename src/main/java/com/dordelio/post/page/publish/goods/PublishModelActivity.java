/*
 * Lets the user pick a goods model, either from server search results or by taking the typed text
 * itself, and hands the choice back to the caller through setResult. Every edit of the search
 * field updates a header row and is pushed into a PublishSubject. The subject debounces the text,
 * drops empty queries and switches to the newest network search. Pressing Enter instead calls the
 * network at once. Results replace the adapter's data on the main thread, and clearing the field
 * empties the list. Tapping a result or the header row returns RESULT_OK with model_id and
 * model_name, then finishes.
 */
package com.dordelio.post.page.publish.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.ModelActivityAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.publish.Kinds;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.page.publish.network.PublishNetWork;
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

/*
 * 商品型号选择界面
 * */
public class PublishModelActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.model_list)
    RecyclerView modelList;
    TextView conditionTitle, conditionSubtitle;
    View headItemView;
    @Bind(R.id.close_svg_view)
    IconFontTextview closeSvgView;
    String SeachString;
    public ModelActivityAdapter modelActivityAdapter;
    private PublishNetWork publishNetWork;

    /**
     * Source of search queries, created in SeachUtil, so startSearch only works after SeachUtil
     * has run.
     */
    private PublishSubject<String> mPublishSubject;
    private DisposableObserver<Object> mSearchObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_model);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops any pending search, so no result reaches the adapter after the activity
        // is destroyed.
        if (mSearchObserver != null) {
            mSearchObserver.dispose();
        }
        super.onDestroy();
    }

    /**
     * Builds the list and its header before wiring the listeners, because the listeners use
     * conditionTitle, conditionSubtitle and headItemView and would hit null otherwise. SeachUtil
     * then creates the subject that text edits feed.
     */
    @Override
    public void initDate() {
        publishNetWork = new PublishNetWork(this);
        modelActivityAdapter = new ModelActivityAdapter();
        modelList.setLayoutManager(new LinearLayoutManager(this));
        modelActivityAdapter.isFirstOnly(false);
        modelList.setAdapter(modelActivityAdapter);
        View PublishModel = LayoutInflater.from(this).inflate(R.layout.publish_condition_item, null);
        conditionTitle = (TextView) PublishModel.findViewById(R.id.condition_title);
        conditionSubtitle = (TextView) PublishModel.findViewById(R.id.condition_subtitle);
        headItemView = PublishModel.findViewById(R.id.head_item_view);
        // Added as a header, the inflated row stays above the search results as the list's first
        // row.
        modelActivityAdapter.addHeaderView(PublishModel);
        Listener();
        SeachUtil();
    }

    @OnClick({R.id.close_svg_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_svg_view:
                // If the field has text, the button clears it, and afterTextChanged then empties
                // the list. If the field is already empty, it acts like Back.
                if (!StringUtils.isEmpty(etSearch.getText() + "")) {
                    etSearch.setText("");
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    private void Listener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Empty text shows the placeholder title and its subtitle. Any other text becomes the
            // header title, so the header offers the typed text itself as a choice.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SeachString = s.toString();
                if (StringUtils.isEmpty(SeachString)){
                    conditionTitle.setText("无型号");
                    conditionSubtitle.setVisibility(View.VISIBLE);
                }else {
                    conditionTitle.setText(SeachString);
                    conditionSubtitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty here and clears the list, so only text
                // with a visible character reaches startSearch.
                if (s.toString().trim().isEmpty()) {

                    modelActivityAdapter.setNewData(null);
                } else {
                    startSearch(s.toString());
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the Enter search once per key press rather than on
                // both key down and key up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            String etSearchStr = etSearch.getText().toString();
                            if (StringUtils.isEmpty(etSearchStr)) {
                                modelActivityAdapter.setNewData(null);
                            } else {
                                // This path calls the network directly, outside the debounced
                                // chain, so the search starts at once.
                                publishNetWork.getSearchKind(etSearch.getText().toString(), new MyInterface.NetWorkInterfaceS() {
                                    @Override
                                    public void Success(Object boby) {
                                        // A response that arrives after the field was cleared
                                        // leaves the list empty instead of showing old results.
                                        if (StringUtils.isEmpty(etSearch.getText() + "")) {
                                            modelActivityAdapter.setNewData(null);
                                        } else {
                                            KindsModel kindsModel = (KindsModel) boby;
                                            modelActivityAdapter.setNewData(kindsModel.getKinds());
                                        }
                                    }
                                });
                            }
                            break;
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
        modelActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Kinds kinds = (Kinds) adapter.getData().get(position);
                Intent intent = new Intent(PublishModelActivity.this, GoodsPublishActivity.class);
                intent.putExtra("model_id", kinds.getId());
                intent.putExtra("model_name", kinds.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        headItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header result uses the header's current title as the name, which is the
                // placeholder when the field is empty. It passes the fixed string "0" as model_id,
                // while the list path passes the item's own id.
                Intent intent = new Intent(PublishModelActivity.this, GoodsPublishActivity.class);
                intent.putExtra("model_name", "" + conditionTitle.getText());
                intent.putExtra("model_id", "0");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void SeachUtil() {
        mPublishSubject = PublishSubject.create();
        // Typing "a", "ab" and "abc" less than 200 ms apart emits only "abc", 200 ms after the
        // last keystroke. If "abcd" follows while that search is still running, switchMap disposes
        // the "abc" search, so only the newest query's result reaches onNext.
        mSearchObserver = mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@NonNull String s) throws Exception {
                        return s.length() > 0;
                    }
                })
                .switchMap(new Function<String, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(String query) throws Exception {
                        // Swallowing errors per query keeps the outer chain alive: a failed search
                        // emits nothing and later queries still run.
                        return getSearchObservable(query).onErrorResumeNext(Observable.<Object>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object s) {
                        // The same empty-field check as the Enter path, which discards results for
                        // text the user has since cleared.
                        if (StringUtils.isEmpty(etSearch.getText()+"")){
                            modelActivityAdapter.setNewData(null);
                        }else{
                            KindsModel kindsModel= (KindsModel) s;
                            modelActivityAdapter.setNewData(kindsModel.getKinds());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Wraps the callback-based getSearchKind in an Observable that emits the single response and
     * completes. If switchMap has already disposed it, the emitter drops the late response.
     */
    private Observable<Object> getSearchObservable(final String query) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Object> observableEmitter) throws Exception {
                publishNetWork.getSearchKind(query, new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        observableEmitter.onNext(boby);
                        observableEmitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only feeds the subject; the debounce and filter in SeachUtil decide whether and when this
     * query is searched.
     */
    private void startSearch(String query) {
        mPublishSubject.onNext(query);
    }
}
