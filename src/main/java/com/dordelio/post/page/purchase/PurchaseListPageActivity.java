/*
 * Shows a paged list of purchase requests that the user can filter by region and by a two-level
 * category, reload by pulling down, extend by scrolling, open in a detail screen, or add to
 * through a publish screen. initDate sets up the list, adapter and refresh layout, then starts
 * loading page 1 and the category data. Every load goes through getDate, which builds its query
 * from the shared fields category_id, pageNum and the chosen province and city. Each filter change
 * resets pageNum to 1 before calling getDate, and only a successful non-empty page advances
 * pageNum.
 */
package com.dordelio.post.page.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.R;
import com.dordelio.post.adapter.purchase.PurchaseListAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.publish.CategoriesModel;
import com.dordelio.post.model.publish.ChildrenModel;
import com.dordelio.post.model.purchase.PurchaseModel;
import com.dordelio.post.model.purchase.PurchasesListModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.details.PurchaseDetailsActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.page.publish.purchase.PurchasePublishActivity;
import com.dordelio.post.page.purchase.network.PurchaseRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.PickerUtil;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.MyProgressLayout;

import java.util.List;

/**
 * The activity is both the pull-to-refresh listener and the adapter's load-more listener, and both
 * paths end in getDate.
 */
public class PurchaseListPageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;
    @Bind(R.id.ll_location_city)
    LinearLayout llLocationCity;
    @Bind(R.id.tv_filter_icon)
    IconFontTextview tvFilterIcon;
    @Bind(R.id.tv_filter_tv)
    TextView tvFilterTv;
    @Bind(R.id.tv_filter_icon_one)
    IconFontTextview tvFilterIconOne;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.goods_class_recyclerView)
    RecyclerView goodsClassRecyclerView;
    @Bind(R.id.goods_class_refreshLayout)
    android.support.v4.widget.SwipeRefreshLayout goodsClassRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.publsh_img)
    ImageView publshImg;
    PurchaseListAdapter purchaseListAdapter;
    PurchaseRequest purchaseRequest;
    /**
     * category_id is sent as 0 until a category is picked. pageNum is the next page to request and
     * starts at 1.
     */
    private long category_id = 0;
    private int pageNum = 1;
    OptionsPickerView optionsPickerView;
    PickerUtil pickerUtil;
    PublishNetWork publishNetWork;
    /**
     * An empty province or city means no region filter, because getDate adds the id and name to
     * the query only when the name is non-empty.
     */
    private String province = "";
    private String city = "";
    private int provinceId;
    private int cityId;
    /**
     * COLOR1 marks the category filter as active and COLOR2 as inactive; ChangeFilterRed switches
     * between them.
     */
    private int COLOR1 = Color.parseColor("#FF1844");
    private int COLOR2 = Color.parseColor("#ffffff");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_page);
        ButterKnife.bind(this);
    }

    /**
     * setRefreshing(true) shows the spinner before the first request, and the onFinsh callback of
     * getDate hides it. getDate and setCategoriesView both start asynchronous requests, so the
     * list and the picker can become ready in either order.
     */
    @Override
    public void initDate() {
        headTitle.setText("求购");
        purchaseRequest = new PurchaseRequest(this);
        publishNetWork = new PublishNetWork(this);
        goodsClassRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsClassRecyclerView.addItemDecoration(new VerticalItemDecoration(this, 10, true, false));
        purchaseListAdapter = new PurchaseListAdapter(this);
        purchaseListAdapter.isFirstOnly(false);
        goodsClassRefreshLayout.setColorSchemeColors(Color.RED);
        goodsClassRefreshLayout.setOnRefreshListener(this);//设置下拉刷新
        // This makes scrolling near the end of goodsClassRecyclerView call onLoadMoreRequested.
        purchaseListAdapter.setOnLoadMoreListener(this, goodsClassRecyclerView);
        goodsClassRecyclerView.setAdapter(purchaseListAdapter);
        setRefreshing(true);
        getDate();
        setCategoriesView();
        onListener();
    }

    /**
     * A tap reads the PurchaseModel at that position from the adapter's data and passes its id to
     * the detail screen as the "id" extra.
     */
    private void onListener() {
        purchaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaseModel purchaseModel= (PurchaseModel) adapter.getData().get(position);
                Intent intent=new Intent(PurchaseListPageActivity.this,PurchaseDetailsActivity.class);
                intent.putExtra("id",purchaseModel.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The ViewBinder listeners route clicks on these four ids here.
     */
    @OnClick({R.id.ll_location_city, R.id.ll_filter, R.id.head_back_view,R.id.publsh_img})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location_city://区域
                Intent intent = new Intent(this, SelectionAddressActivity.class);
                // The result comes back through onActivityResult under
                // ResultCode.CODE_CHOOSE_ADDRESS.
                intent.putExtra("displayTepy", 4);
                intent.putExtra("ReturnPage", 8);
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
            case R.id.ll_filter://分类
                // optionsPickerView stays null until the category request in setCategoriesView
                // succeeds, so a tap before then only shows a toast.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                } else {
                    MyToast.showToast(this, "分类数据还未加载完成");
                }
                break;
            case R.id.head_back_view://返回
                onBackPressed();
                break;
            case R.id.publsh_img://发布求购
                Intent intent1=new Intent(this,PurchasePublishActivity.class);
                startActivity(intent1);
                break;
        }
    }

    public void getDate() {
        // requestPage records which page this call asked for. Example: page 3 is in flight and the
        // user pulls to refresh, which sets pageNum to 1. When the page 3 reply arrives, 3 != 1,
        // so the callbacks discard it and it cannot be appended to the fresh list.
        final int requestPage = pageNum;
        HttpParams map = new HttpParams();
        map.put("page", pageNum);
        map.put("category_id", category_id);
        if (!StringUtils.isEmpty(province)) {
            map.put("province_id", provinceId);
            map.put("province_name", province);
        }
        if (!StringUtils.isEmpty(city)) {
            map.put("city_id", cityId);
            map.put("city_name", city);
        }
        purchaseRequest.GetPurchaseList(map, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                PurchasesListModel purchasesListModel = (PurchasesListModel) boby;
                // A null model, a null list or an empty list are all handled as "no more data".
                if (purchasesListModel == null||purchasesListModel.getPurchases() ==null ||purchasesListModel.getPurchases().size()<=0){
                    if (pageNum == 1) {
                        // Only an empty first page replaces the list with the empty-result view;
                        // an empty later page just ends paging.
                        showError(1, "", "没有你要此类数据");
                    }
                    purchaseListAdapter.loadMoreEnd();
                    return;
                }
                Contant.showContent(progressLayout);
                // Page 1 replaces the adapter data, and later pages append to it.
                if (pageNum == 1) {
                    purchaseListAdapter.setNewData(purchasesListModel.getPurchases());
                } else {
                    purchaseListAdapter.addData(purchasesListModel.getPurchases());
                }
                // Example: page 1 returns items, so pageNum becomes 2, and the next load-more
                // request asks for page 2. Because empty or failed pages leave pageNum unchanged,
                // a retry asks for the same page again.
                pageNum ++;
                purchaseListAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // A failure on the first page shows the error view with a retry button. A failure
                // on a later page keeps the list and only marks the load-more as failed.
                if (pageNum == 1) {
                    showError(3, "重试", boby.toString());
                }
                purchaseListAdapter.loadMoreFail();
            }

            // onFinsh does not check requestPage, so even a discarded reply stops the refresh
            // spinner.
            @Override
            public void onFinsh() {
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum before the request makes the reply take the replace path and discards
        // any older reply still in flight.
        pageNum = 1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // This uses the current pageNum, which the last successful Success call has already
        // advanced.
        getDate();
    }

    public void setRefreshing(final boolean refreshing) {
        if (goodsClassRefreshLayout != null) {
            // The change is posted to the view's message queue rather than applied directly. The
            // field is checked again inside run because unbind may null it between post and run.
            goodsClassRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (goodsClassRefreshLayout != null) {
                        goodsClassRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * typr is passed through to MyProgressLayout: getDate uses 1 with no button text for an empty
     * result and 3 with a retry label for a failure.
     */
    public void showError(int typr, final String butError, final String tvError) {
        progressLayout.showErrorView(typr, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Retry reloads from page 1 and shows the loading state until the reply
                    // arrives.
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum = 1;
                        getDate();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the address screen keeps the current region
        // filter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CODE_CHOOSE_ADDRESS:
                    province = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid", 0);
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid", 0);
                    // When city is "全省" the label shows the province name, when provinceId is -20
                    // it shows "全国", and otherwise it shows the city name.
                    if ("全省".equals(city)) {
                        tvLocationCity.setText(province);
                    } else if (provinceId == -20) {
                        tvLocationCity.setText("全国");
                    } else {
                        tvLocationCity.setText(city);
                    }
                    // A region change reloads from page 1: it shows the loading view, resets the
                    // page, scrolls to the top and fetches.
                    Contant.showReload(progressLayout);
                    progressLayout.showLoading();
                    pageNum=1;
                    goodsClassRecyclerView.smoothScrollToPosition(0);
                    getDate();//搜索
                    break;
            }
        }
    }

    public void setCategoriesView() {
        pickerUtil = new PickerUtil(this);
        publishNetWork = new PublishNetWork(this);
        publishNetWork.GetCategories("screen", new PublishNetWork.CategoriesInterface() {
            @Override
            public void Success(final List<CategoriesModel.Categorie> options1Items, final List<List<ChildrenModel>> options2Items) {
                // The picker is built from two option levels with no third level. options2Items is
                // indexed first by the top-level position, then by the child position.
                optionsPickerView = pickerUtil.initOptionPicker(options1Items, options2Items, null, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Choosing the top-level "全部" entry stores that entry's id and shows the
                        // filter in the inactive colour.
                        if ("全部".equals(options1Items.get(options1).getName())) {
                            category_id = options1Items.get(options1).getId();
                            tvFilterTv.setText("全部");
                            ChangeFilterRed(false);
                        } else {
                            ChangeFilterRed(true);
                            // A child named "全部" selects its parent category. Example: parent A
                            // with children ["全部", B] and the choice (0, 0) gives category_id = id
                            // of A and the label A; the choice (0, 1) gives the id and name of B.
                            if ("全部".equals(options2Items.get(options1).get(options2).getName())) {
                                category_id = options1Items.get(options1).getId();
                                tvFilterTv.setText(options1Items.get(options1).getName());
                            } else {
                                category_id = options2Items.get(options1).get(options2).getId();
                                tvFilterTv.setText(options2Items.get(options1).get(options2).getName());
                            }
                        }
                        // Any category choice restarts the list from page 1, in the same sequence
                        // as a region change.
                        pageNum=1;
                        goodsClassRecyclerView.smoothScrollToPosition(0);
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                    }
                });
            }
        });
    }

    /**
     * true colours the filter label and both of its icons with COLOR1, and false restores COLOR2.
     */
    private void ChangeFilterRed(boolean b) {
        if (b) {
            tvFilterTv.setTextColor(COLOR1);
            tvFilterIcon.setTextColor(COLOR1);
            tvFilterIconOne.setTextColor(COLOR1);
        } else {
            tvFilterTv.setTextColor(COLOR2);
            tvFilterIcon.setTextColor(COLOR2);
            tvFilterIconOne.setTextColor(COLOR2);
        }
    }
}
