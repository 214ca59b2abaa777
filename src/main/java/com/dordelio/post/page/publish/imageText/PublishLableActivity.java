/*
 * Lets the user choose a tag by typing a search term, then returns the choice to the caller
 * through setResult and finishes. Text changes and the Enter key go to SearchTag, which clears the
 * list for an empty term and otherwise pushes the term into a PublishSubject. The pipeline built
 * in SeachUtil waits for a pause in typing, runs a network search through getSearchObservable and
 * shows the returned tags on the main thread. A header row offers the typed text itself as a new
 * tag, while tapping a list row returns that tag. initDate reads the fields filled by
 * ButterKnife.bind, and onDestroy disposes the search subscription.
 */
package com.dordelio.post.page.publish.imageText;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.PublishLableAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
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

public class PublishLableActivity extends BaseActivity {

    @Bind(R.id.close_svg_view)
    IconFontTextview closeSvgView;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;

    /**
     * modelTitle shows the typed text as a proposed new tag inside the header row.
     */
    private TextView modelTitle;
    private ImageView tagsImg;

    PublishLableAdapter publishLableAdapter;
    View labelHeadView;
    /**
     * The clickable part of the header; it stays hidden while the search box is empty or blank.
     */
    LinearLayout headItemView;

    private ImagePublishNetWork imagePublishNetWork;

    /**
     * Receives every non-empty term from SearchTag and feeds the debounced search pipeline.
     */
    private PublishSubject<String> mPublishSubject;
    /**
     * Kept so onDestroy can dispose the pipeline, stopping results from reaching the adapter after
     * the activity is gone.
     */
    private DisposableObserver<Object> mSearchObserver;
    String SeachString;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_publish_lable);
        ButterKnife.bind(this);
    }

    /**
     * Disposing before super.onDestroy cancels any search still in flight.
     */
    @Override protected void onDestroy() {
        if (mSearchObserver != null) {
            mSearchObserver.dispose();
        }
        super.onDestroy();
    }

    @Override public void initDate() {
        etSearch.setHint("请添加您想要的标签");
        imagePublishNetWork = new ImagePublishNetWork(PublishLableActivity.this);
        publishLableAdapter = new PublishLableAdapter();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Setting this to false lets the adapter's item animation play whenever a row appears, not
        // only the first time.
        publishLableAdapter.isFirstOnly(false);
        homeRecyclerView.setAdapter(publishLableAdapter);
        labelHeadView = LayoutInflater.from(this).inflate(R.layout.publish_lable_item, null);
        modelTitle = (TextView) labelHeadView.findViewById(R.id.model_title);
        tagsImg = (ImageView) labelHeadView.findViewById(R.id.tags_img);
        headItemView = (LinearLayout) labelHeadView.findViewById(R.id.head_item_view);
        // The header starts hidden because the box is empty until the user types.
        headItemView.setVisibility(View.GONE);
        publishLableAdapter.addHeaderView(labelHeadView);
        // SeachUtil has to run before Listener because the text watcher and key listener push into
        // mPublishSubject, which SeachUtil creates.
        SeachUtil();
        Listener();
    }

    private void Listener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                SeachString = s.toString();
            }

            // The header visibility uses the trimmed text, so "  " hides it, but the untrimmed
            // text still goes to SearchTag, which makes its own empty check.
            @Override public void afterTextChanged(Editable s) {
                if (s.toString().trim().isEmpty()) {
                    headItemView.setVisibility(View.GONE);
                } else {
                    headItemView.setVisibility(View.VISIBLE);
                    modelTitle.setText("添加\"" + s.toString() + "\"标签");
                }
                SearchTag(s.toString());
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key-up of Enter the current text is pushed again, which starts a fresh search
                // after the debounce. Returning false leaves normal key handling to the EditText.
                if (event.getAction() == KeyEvent.ACTION_UP) { //点击搜索按键后
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String etSearchStr = etSearch.getText().toString();
                        SearchTag(etSearchStr);
                    }
                }
                return false;
            }
        });
        publishLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold the LableField items that came from KindsModel.getTags, so the cast
                // matches what onNext stores.
                LableField lableField = (LableField) adapter.getData().get(position);
                Intent intent = new Intent(PublishLableActivity.this, GoodsPublishActivity.class);
                intent.putExtra("lableField_id", lableField.getId());
                intent.putExtra("lableField_name", lableField.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        headItemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(PublishLableActivity.this, GoodsPublishActivity.class);
                intent.putExtra("lableField_name", "" + etSearch.getText());
                // A typed tag has no id of its own, so the fixed id "-99" is sent in place of one.
                intent.putExtra("lableField_id", "-99");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void SeachUtil() {
        /**
         * 搜索实现，输入停顿200毫秒后使用getSearchObservable联网拉取数据并显示
         */
        mPublishSubject = PublishSubject.create();
        // Example: if "a", "ab" and "abc" are typed less than 200 ms apart, only "abc" passes the
        // debounce. switchMap then drops any older search still running, so a slow reply for an
        // earlier term cannot overwrite the list. onErrorResumeNext turns a failed search into an
        // empty result, which keeps the subject's subscription alive for later terms.
        mSearchObserver = mPublishSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override public boolean test(@NonNull String s) throws Exception {
                        return s.length() > 0;
                    }
                })
                .switchMap(new Function<String, ObservableSource<Object>>() {
                    @Override public ObservableSource<Object> apply(String query) throws Exception {
                        return getSearchObservable(query).onErrorResumeNext(Observable.<Object>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableObserver<Object>() {
                            @Override public void onNext(Object s) {
                                // The box is checked again when a result arrives. If the user
                                // cleared it while the request was running, the list is emptied
                                // and the late result is ignored.
                                if (StringUtils.isEmpty("" + etSearch.getText())) {
                                    publishLableAdapter.setNewData(null);
                                } else if (s instanceof KindsModel) {
                                    // Only a KindsModel body updates the list.
                                    KindsModel kindsModel = (KindsModel) s;
                                    publishLableAdapter.setNewData(kindsModel.getTags());
                                }
                            }

                            @Override public void onError(Throwable throwable) {

                            }

                            @Override public void onComplete() {

                            }
                        }
                );
    }

    /**
     * Turns the callback-based getSearchTag into an Observable that emits the response body once
     * and then completes. subscribeOn(io) starts the request off the main thread.
     */
    private Observable<Object> getSearchObservable(final String query) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override public void subscribe(@NonNull final ObservableEmitter<Object> observableEmitter)
                    throws Exception {
                imagePublishNetWork.getSearchTag(query, new MyInterface.NetWorkInterfaceS() {
                    @Override public void Success(Object boby) {
                        observableEmitter.onNext(boby);
                        observableEmitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * An empty term clears the list at once instead of going through the pipeline, whose filter
     * would drop it anyway.
     */
    private void SearchTag(String key) {
        if (StringUtils.isEmpty(key)) {
            publishLableAdapter.setNewData(null);
        } else {
            mPublishSubject.onNext(key);
        }

    }

    @OnClick({ R.id.close_svg_view ,})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_svg_view:
                // A first tap on close with text present only clears the box. Clearing fires the
                // text watcher, which hides the header and empties the list. A tap with the box
                // already empty leaves the screen.
                if (StringUtils.isEmpty(etSearch.getText().toString())){
                    onBackPressed();
                }else{
                    etSearch.setText("");
                }
                break;
        }
    }
}
