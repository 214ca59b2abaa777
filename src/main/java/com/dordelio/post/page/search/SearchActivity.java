/*
 * A search screen with a text field, a server-supplied flow of hot keywords, a locally stored flow
 * of history keywords and four category rows that echo the typed text. onCreate binds the views,
 * and initDate then reads the optional searchWho extra, opens the keyboard, builds the helpers,
 * wires the text and key listeners, fills the history and requests the hot words. Enter, a tag tap
 * or a category row all go through goSearch. goSearch saves the keyword to history, starts
 * SearchResultsActivity with keyword, type and position, and closes this screen. Clearing history
 * goes through a bottom popup, whose "是" choice wipes the stored list.
 */
package com.dordelio.post.page.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.message.HomeNotificationModel;
import com.dordelio.post.page.search.network.SearchRequest;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.KeyboardHelper;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.Mysharedpreference;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.util.List;

/**
 * 全局搜索页面
 */

public class SearchActivity extends BaseActivity {

    /**
     * The fields are package-visible because the binder assigns them directly, and they stay null
     * until ButterKnife.bind runs.
     */
    @Bind(R.id.close_svg_view)
    IconFontTextview closeSvgView;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.search_history)
    FlowLayout searchHistory;
    @Bind(R.id.search_hot)
    FlowLayout searchHot;
    @Bind(R.id.tv_clear)
    IconFontTextview tvClear;
    @Bind(R.id.history_ll)
    LinearLayout historyLl;
    @Bind(R.id.search_hint_tab)
    LinearLayout searchHintTab;
    @Bind(R.id.seach_sell)
    EditText seachSell;
    @Bind(R.id.view_searching)
    LinearLayout viewSearching;
    @Bind(R.id.seach_sell_view)
    LinearLayout seachSellView;
    @Bind(R.id.seach_use)
    EditText seachUse;
    @Bind(R.id.seach_use_view)
    LinearLayout seachUseView;
    @Bind(R.id.seach_share)
    EditText seachShare;
    @Bind(R.id.seach_share_view)
    LinearLayout seachShareView;
    @Bind(R.id.seach_interlocution)
    EditText seachInterlocution;
    @Bind(R.id.seach_interlocution_view)
    LinearLayout seachInterlocutionView;
    @Bind(R.id.to_search_page)
    LinearLayout toSearchPage;

    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;


    /**
     * Holds the latest text from etSearch, and the category rows search with this value; it starts
     * as "".
     */
    private String searchStr = "";
    KeyboardHelper keyboardHelper;
    FlowLayoutUtil flowLayoutUtil;
    SearchRequest searchRequest;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * Stays "" unless the launching intent carries a non-empty searchWho extra, and it decides
     * which panel shows while typing.
     */
    private String searchWho = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initDate, which reads bound views such as etSearch and
        // historyLl.
        ButterKnife.bind(SearchActivity.this);
    }

    @Override
    public void initDate() {
        // The extra is only copied when non-empty, so a missing or blank extra leaves searchWho as
        // "".
        if (!StringUtils.isEmpty(getIntent().getStringExtra("searchWho"))) {
            searchWho = getIntent().getStringExtra("searchWho");
        }
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.openKeyBoard(etSearch);
        flowLayoutUtil = new FlowLayoutUtil(this);
        searchRequest = new SearchRequest(this);
        // PopWindowListener is a field initializer, so it is already set when the popup is built
        // here.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        bottomSelectPopupWindow.setButtomText("否");
        bottomSelectPopupWindow.setHintTextState(true, "是否清除历史搜索？");
        // Listeners are attached first, then the local history is shown, and only then is the
        // network request for hot words sent.
        toListener();
        initHistoryTags();
        hotKeysRequest();
    }


    /*请求热词*/
    private void hotKeysRequest() {
        searchRequest.GetHotList(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                // The body is cast without a check, so GetHotList must deliver a
                // HomeNotificationModel on success.
                HomeNotificationModel hotKeysModel = (HomeNotificationModel) boby;
                Contant.showContent(progressLayout);
                flowLayoutUtil.setLableData(R.layout.hot_keys_item_text, hotKeysModel.getHot(), searchHot, new MyInterface.LableObjectInterface() {
                    @Override
                    public void OnClick(List<String> list, int postion, TextView textView) {
                        // A hot tag searches with type 0 and position 0, the same values a history
                        // tag or the Enter key uses.
                        goSearch(list.get(postion), 0, 0);
                    }
                });
            }

            @Override
            public void onError(Object boby) {
                MyToast.showToast(SearchActivity.this, (String) boby);
                // Error type 10 with an empty button text is shown in progressLayout, and its
                // retry button runs this request again.
                showError(10, "", (String) boby);
            }
        });
    }


    /**
     * 初始化历史搜索标签
     */
    private void initHistoryTags() {
        List<String> HistoryTage = SharedPreferenceCommon.getHistoryTage(this);
        // A null or empty history hides the whole history section instead of showing an empty
        // flow.
        if (HistoryTage == null || HistoryTage.size() <= 0) {
            historyLl.setVisibility(View.GONE);
        } else {
            historyLl.setVisibility(View.VISIBLE);
            flowLayoutUtil.setLableData(R.layout.hot_keys_item_text, HistoryTage, searchHistory, new MyInterface.LableObjectInterface() {
                @Override
                public void OnClick(List<String> list, int postion, TextView textView) {
                    goSearch(list.get(postion), 0, 0);
                }
            });
        }
    }

    private void toListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With searchWho empty, typing shows the category rows and hides the hint tabs;
                // with searchWho set, the rows stay hidden and the hint tabs show.
                if (StringUtils.isEmpty(searchWho)) {
                    viewSearching.setVisibility(View.VISIBLE);
                    searchHintTab.setVisibility(View.GONE);
                } else {
                    viewSearching.setVisibility(View.GONE);
                    searchHintTab.setVisibility(View.VISIBLE);
                }
                String et = etSearch.getText().toString();
                setSeachText(et);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after onTextChanged, so deleting the last character shows
                // the hint tabs whatever searchWho holds. Example: with searchWho "" and "a"
                // deleted, onTextChanged shows viewSearching, then this hides it again.
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    viewSearching.setVisibility(View.GONE);
                    searchHintTab.setVisibility(View.VISIBLE);
                }
            }

        });
        //监听正在搜索键盘enter事件
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter counts, so one press starts one search, and empty text
                // is ignored. Returning false leaves the event unconsumed.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!StringUtils.isEmpty(etSearch.getText().toString())) {
                        goSearch(etSearch.getText().toString(), 0, 0);
                    }
                }
                return false;
            }
        });
    }

    //设置正在搜索内容
    private void setSeachText(String et) {
        // The same text goes into all four category fields, so each row shows what will be
        // searched.
        searchStr = et;
        seachSell.setText(searchStr);
        seachUse.setText(searchStr);
        seachShare.setText(searchStr);
        seachInterlocution.setText(searchStr);
    }

    @OnClick({R.id.tv_clear, R.id.seach_sell_view, R.id.seach_use_view, R.id.seach_share_view, R.id.close_svg_view, R.id.seach_interlocution_view, R.id.to_search_page})
    void onClick(View view) {
        switch (view.getId()) {
            //清除搜索历史
            case R.id.tv_clear:
                bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.getDetails(1));

                break;
            //搜索分享
            case R.id.seach_share_view:
                // Each category row passes its own type and position pair: share 3 and 1,
                // interlocution 4 and 2, use 2 and 3, sell 1 and 4.
                goSearch(searchStr, 3, 1);
                break;
            //搜索询价
            case R.id.seach_interlocution_view:
                goSearch(searchStr, 4, 2);
                break;
            //搜索可用
            case R.id.seach_use_view:
                goSearch(searchStr, 2, 3);
                break;
            //搜索可转
            case R.id.seach_sell_view:
                goSearch(searchStr, 1, 4);
                break;
            //弹出软键盘
            case R.id.to_search_page:
                keyboardHelper.openKeyBoard(etSearch);
                break;
            //清空搜索条件或关闭搜索页面
            case R.id.close_svg_view:
                // The close button first clears the text when there is any, which also fires the
                // text watcher, and only closes the screen when the field is already empty.
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    this.onBackPressed();
                } else {
                    etSearch.setText("");
                }
                break;
        }
    }

    /**
     * 搜索页面跳转
     */
    private void goSearch(String value, int type, int position) {

        // The keyword is saved before leaving, and initHistoryTags redraws the history section
        // from the updated store.
        SharedPreferenceCommon.saveHistoryTags(this, value);
        initHistoryTags();
        Intent intent;
        // Both branches start the same activity, so type only matters as the extra it is sent
        // with.
        if (type == 0) {
            intent = new Intent(SearchActivity.this, SearchResultsActivity.class);
        } else {
            intent = new Intent(SearchActivity.this, SearchResultsActivity.class);
        }
        intent.putExtra("keyword", value);
        // type is sent as a String and position as an int, so the results screen must read them
        // with matching getters.
        intent.putExtra("type", type + "");
        intent.putExtra("position", position);
        // Clearing the text fires the watcher, which resets searchStr and the category fields to
        // "" before the next screen starts.
        etSearch.setText("");
        startActivity(intent);
        // finish removes this screen from the back stack, so backing out of the results does not
        // return here.
        finish();
    }

    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The popup is dismissed before the choice is read, so it closes for every option.
            bottomSelectPopupWindow.dismiss();
            BottomSelectModel bottommodel = (BottomSelectModel) adapter.getData().get(position);
            // Only the "是" option acts; "否" or any other choice just closes the popup.
            switch (bottommodel.getName()) {
                case "是":
                    historyLl.setVisibility(View.GONE);
                    // The stored history is overwritten with an empty value, and the tag views are
                    // removed so the hidden section is also empty if it is shown again.
                    Mysharedpreference.mysharedpreference(SearchActivity.this, "search", "", "history");
                    searchHistory.removeAllViews();
                    break;
            }
        }


    };


    public void showError(int type, String butError, String tvError) {
        // The null check keeps this from failing when it runs before binding or after the views
        // were unbound.
        if (progressLayout != null) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Only the btn_try view reloads: it switches the layout back to loading
                        // and calls hotKeysRequest again.
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            hotKeysRequest();
                            break;
                    }
                }
            });
        }
    }
}
