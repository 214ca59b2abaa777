/*
 * A brand picker that shows hot brands at first and replaces them with search results as the user
 * types. Picking a row, or the header that mirrors the typed text, returns a brand id and name to
 * the caller through setResult and closes. Typed text goes from the TextWatcher through
 * startSearch into a PublishSubject, which is debounced and filtered and then switch-mapped to a
 * network search; results reach the adapter on the main thread. The Enter key searches at once,
 * outside that pipeline. HotkindsDate is shared by every path and is shown whenever the field is
 * empty when a reply arrives.
 */
package com.dordelio.post.page.publish.goods;

import android.app.Activity;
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
import android.widget.LinearLayout;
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

public class PublishBrandActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.brand_list)
    RecyclerView brandList;
    @Bind(R.id.close_svg_view)
    IconFontTextview closeSvgView;

    public ModelActivityAdapter modelActivityAdapter;
    private PublishNetWork publishNetWork;
    /**
     * Holds a fresh empty model until getHotBrandDate replaces the whole object with the server's
     * hot brands.
     */
    private KindsModel HotkindsDate = new KindsModel();
    TextView conditionTitle;
    LinearLayout headItemView;
    TextView conditionSubtitle;
    TextView hotHintTv;
    /**
     * Last text seen by onTextChanged; it is only written here, and reads take the text straight
     * from etSearch.
     */
    String SeachString;
    /**
     * Null until SeachUtil runs, so startSearch works only after initDate has built the pipeline.
     */
    private PublishSubject<String> mPublishSubject;
    /**
     * Subscription to the debounced search pipeline, disposed in onDestroy so late replies stop
     * touching the adapter.
     */
    private DisposableObserver<Object> mSearchObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_brand);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The check covers an activity destroyed before SeachUtil created the observer.
        if (mSearchObserver != null) {
            mSearchObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initDate() {
        etSearch.setHint("请输入品牌名");
        publishNetWork = new PublishNetWork(this);

        modelActivityAdapter = new ModelActivityAdapter();
        brandList.setLayoutManager(new LinearLayoutManager(this));
        // false lets the item animation play again each time rows come into view, not only on the
        // first pass.
        modelActivityAdapter.isFirstOnly(false);
        brandList.setAdapter(modelActivityAdapter);
        //头部数据加载
        View PublishBrand = LayoutInflater.from(this).inflate(R.layout.publish_brand_head_item, null);
        conditionTitle = (TextView) PublishBrand.findViewById(R.id.condition_title);
        conditionSubtitle = (TextView) PublishBrand.findViewById(R.id.condition_subtitle);
        headItemView = (LinearLayout) PublishBrand.findViewById(R.id.head_item_view);
        hotHintTv = (TextView) PublishBrand.findViewById(R.id.hot_hint_tv);

        modelActivityAdapter.addHeaderView(PublishBrand);


        getHotBrandDate();

        // SeachUtil must run before Listener, because any text change calls startSearch, which
        // pushes into mPublishSubject.
        SeachUtil();  //搜索工具

        Listener();
    }

    //监听器
    private void Listener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The header offers the typed text as a custom brand. For example, typing "Nike"
                // sets the title to Nike and hides the subtitle and hint, while clearing the field
                // brings back 无品牌 and both views.
                SeachString = s.toString();
                if (StringUtils.isEmpty(SeachString)) {
                    conditionTitle.setText("无品牌");
                    conditionSubtitle.setVisibility(View.VISIBLE);
                    hotHintTv.setVisibility(View.VISIBLE);
                } else {
                    conditionTitle.setText(SeachString);
                    conditionSubtitle.setVisibility(View.GONE);
                    hotHintTv.setVisibility(View.GONE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text restores the hot list at once instead of
                // searching.
                if (s.toString().trim().isEmpty()) {
                    modelActivityAdapter.setNewData(HotkindsDate.getBrands());//刷新内部数据
                } else {
                    startSearch(s.toString());

                }
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {//输入完后按回车键搜索
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up counts, so one press of Enter sends one request. This search skips
                // the debounce and goes straight to the network.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String etSearchStr = etSearch.getText().toString();
                    if (StringUtils.isEmpty(etSearchStr)) {
                        modelActivityAdapter.setNewData(HotkindsDate.getBrands());
                    } else {
                        publishNetWork.getSearchBrand(etSearch.getText().toString(), new MyInterface.NetWorkInterfaceS() {
                            @Override
                            public void Success(Object boby) {
                                // The field is checked again when the reply arrives: if the user
                                // cleared it in the meantime, the hot list is shown instead of
                                // stale results.
                                if (StringUtils.isEmpty(etSearch.getText() + "")) {
                                    modelActivityAdapter.setNewData(HotkindsDate.getBrands());


                                } else {
                                    KindsModel kindsModel = (KindsModel) boby;
                                    modelActivityAdapter.setNewData(kindsModel.getBrands());


                                }

                            }
                        });
                    }
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });

        modelActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen row's id and name go back to the caller under brand_id and
                // brand_name.
                Kinds kinds = (Kinds) adapter.getData().get(position);
                Intent intent = new Intent(PublishBrandActivity.this, GoodsPublishActivity.class);
                intent.putExtra("brand_id", kinds.getId());
                intent.putExtra("brand_name", kinds.getName());
                // The result is set before finish so the caller receives it when this screen
                // closes.
                setResult(Activity.RESULT_OK, intent);

                PublishBrandActivity.this.finish();
            }
        });

        headItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishBrandActivity.this, GoodsPublishActivity.class);
                // The header returns whatever the title shows, which is the typed text or 无品牌,
                // with brand_id 0. The empty-string concatenation turns the CharSequence into a
                // String.
                intent.putExtra("brand_name", "" + conditionTitle.getText());  //查询出来的品牌名
                intent.putExtra("brand_id", "0");
                setResult(Activity.RESULT_OK, intent);
                PublishBrandActivity.this.finish();
            }
        });

    }


    @OnClick({R.id.close_svg_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_svg_view:
                // The first tap clears the text, which through the TextWatcher restores the hot
                // list. A tap on an already empty field leaves the screen.
                if (StringUtils.isEmpty(etSearch.getText() + "")) {

                    onBackPressed();

                } else {
                    etSearch.setText("");
                }
                break;
        }
    }

    /*
    *
    * 防抖动功能搜索
    * */
    private void SeachUtil() {
        mPublishSubject = PublishSubject.create();

        // Debounce emits a query only after 200 ms without a newer one. Typing a, ab and abc
        // within that window sends just abc, 200 ms after the last keystroke.
        mSearchObserver = mPublishSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@NonNull String s) throws Exception {
                        // Empty queries never reach the network.
                        return s.length() > 0;
                    }
                })
                .switchMap(new Function<String, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(String query) throws Exception {
                        // switchMap drops the previous query's request when a newer query arrives,
                        // so an older reply cannot overwrite newer results. onErrorResumeNext
                        // turns a failed search into an empty stream, so the outer subscription
                        // stays alive for later queries.
                        return getSearchObservable(query).onErrorResumeNext(Observable.<Object>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object s) {
                        // Same re-check as the Enter path: a reply that lands after the field was
                        // cleared shows hot brands instead.
                        if (StringUtils.isEmpty(etSearch.getText() + "")) {
                            modelActivityAdapter.setNewData(HotkindsDate.getBrands());


                        } else {
                            // The cast assumes every search reply body is a KindsModel.
                            KindsModel kindsModel = (KindsModel) s;
                            modelActivityAdapter.setNewData(kindsModel.getBrands());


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

    private Observable<Object> getSearchObservable(final String query) {
        // Wraps the callback-style getSearchBrand so a reply is emitted once and then completes;
        // disposal through switchMap stops later delivery. subscribeOn starts the request on an io
        // thread.
        return Observable.create(
                new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<Object> observableEmitter) throws Exception {
                        publishNetWork.getSearchBrand(query, new MyInterface.NetWorkInterfaceS() {
                            @Override
                            public void Success(Object boby) {
                                observableEmitter.onNext(boby);
                                observableEmitter.onComplete();
                            }
                        });
                    }

                }
        ).subscribeOn(Schedulers.io());
    }

    private void startSearch(String query) {
        // Only queues the query; the actual request happens after the debounce window.
        mPublishSubject.onNext(query);
    }


    //获取热门品牌
    private void getHotBrandDate() {
        publishNetWork.getHotBrand(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // The hot list is replaced whole, so later empty-field paths show these brands.
                HotkindsDate = (KindsModel) boby;
                // The list is filled only if the field is still blank, so a search the user
                // already typed is not overwritten.
                if (etSearch.getText().toString().trim().isEmpty()) {
                    modelActivityAdapter.setNewData(HotkindsDate.getBrands());
                }

            }
        });
    }


}
