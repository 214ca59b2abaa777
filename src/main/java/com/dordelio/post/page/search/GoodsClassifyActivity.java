/*
 * Shows a two-column, paged grid of goods for the category passed in the intent, with a banner
 * header, pull-to-refresh, load-more, and sort, region and filter controls. initDate wires the
 * adapter, header and sort popup and then calls getDate, which builds each request from shared
 * state: pageNum, category_id, SortType, the province and city fields, and filterHttpParams. The
 * sort popup, the address and filter results, and the retry button change or repeat these
 * criteria, show loading and call getDate; the first three also reset pageNum to 1. A non-empty
 * page advances pageNum. The first page's reply also sets screenModel, which the filter button
 * needs before it can open GoodsFilterActivity.
 */
package com.dordelio.post.page.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HomePageAdpter;
import com.dordelio.post.adapter.search.GoodsClassifySetBaaners;
import com.dordelio.post.adapter.search.TopSelectAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.model.search.GoodsClassifyModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.search.network.SearchRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.HomePageItemDecoration;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.TopSelectPopupWindow;
import com.youth.banner.Banner;

/**
 * Serving as both refresh and load-more listener lets a pull-down restart at page 1 while reaching
 * the list's end asks getDate for the current pageNum.
 */
public class GoodsClassifyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;
    @Bind(R.id.ll_location_city)
    LinearLayout llLocationCity;
    @Bind(R.id.tv_filter_icon)
    IconFontTextview tvFilterIcon;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.sort_tv)
    TextView sortTv;
    @Bind(R.id.sort_icon)
    IconFontTextview sortIcon;
    @Bind(R.id.sort_view)
    LinearLayout sortView;
    @Bind(R.id.goods_class_recyclerView)
    RecyclerView goodsClassRecyclerView;
    @Bind(R.id.goods_class_refreshLayout)
    SwipeRefreshLayout goodsClassRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.sort_icon_one)
    IconFontTextview sortIconOne;
    @Bind(R.id.tv_filter_icon_one)
    IconFontTextview tvFilterIconOne;
    @Bind(R.id.tv_filter_tv)
    TextView tvFilterTv;
    /**
     * Extra criteria returned by GoodsFilterActivity; getDate adds them to every request, and each
     * filter result replaces them.
     */
    private HttpParams filterHttpParams;
    private int category_id;
    private SearchRequest searchRequest;
    private  TopSelectAdapter topSelectAdapter;
    HomePageAdpter homePageAdpter;//列表适配器
    View HomePageHeadView;//商品列表headView
    GoodsClassifySetBaaners goodsClassifySetBaaners;//商品列表headView 轮播图 设置类
    Banner homeBanner;//商品列表headView 轮播图

    private TopSelectPopupWindow topSelectPopupWindow;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_classify);
        ButterKnife.bind(this);
    }
    @Override
    public void initDate() {
        // Read once from the intent; 0 when the extra is missing.
        category_id=getIntent().getIntExtra("category_id",0);
        headTitle.setText(getIntent().getStringExtra("name"));
        // Selecting row 0 up front keeps the popup's highlighted row in step with SortType, which
        // also starts at 0.
        topSelectAdapter=new TopSelectAdapter(GoodsClassifyActivity.this, BottomString.getListSort());
        topSelectAdapter.selectPosition(0);
        searchRequest=new SearchRequest(GoodsClassifyActivity.this);
        goodsClassRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        //设置adapter并固定位置，设置headView
        homePageAdpter=new HomePageAdpter();
        homePageAdpter.isFirstOnly(false);
        goodsClassRecyclerView.setFocusable(false);
        goodsClassRefreshLayout.setColorSchemeColors(Color.RED);//设置刷新框颜色
        goodsClassRefreshLayout.setOnRefreshListener(this);//给下拉刷新添加监听事件
        // The load-more listener is tied to the RecyclerView so the adapter can see when the end
        // of the list is reached and call onLoadMoreRequested.
        homePageAdpter.setOnLoadMoreListener(this,goodsClassRecyclerView);//给列表添加加载更多监听事件
        goodsClassRecyclerView.addItemDecoration(new HomePageItemDecoration(this,3,0));
        goodsClassRecyclerView.setAdapter(homePageAdpter);
        goodsClassifySetBaaners=new GoodsClassifySetBaaners(this);
        // The header is inflated without a parent and handed to the adapter; its banner is looked
        // up first so goodsClassifySetBaaners can fill it when data arrives.
        HomePageHeadView= LayoutInflater.from(this).inflate(R.layout.goods_classify_head_view,null);
        homeBanner=(Banner) HomePageHeadView.findViewById(R.id.home_banner);
        goodsClassifySetBaaners.setHeadView(homeBanner);
        homePageAdpter.addHeaderView(HomePageHeadView);
        // The popup has to exist before any click reaches sort_view, because onClick and listener
        // both use it.
        topSelectPopupWindow=new TopSelectPopupWindow(this,sortIcon,topSelectAdapter,listener);
        // The first request is sent only after the adapter, header and popup are set up, since its
        // callbacks write into them.
        getDate();
        onListener();
    }
    //排序弹框监听
    AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the unsorted entry, so the sort controls go back to COLOR1 and the
            // plain label; any other row shows them in COLOR2 with the sorted label.
            if (position==0){
                sortIcon.setTextColor(COLOR1);
                sortTv.setTextColor(COLOR1);
                sortIconOne.setTextColor(COLOR1);
                sortTv.setText("排序");
            }else{
                sortIcon.setTextColor(COLOR2);
                sortTv.setTextColor(COLOR2);
                sortIconOne.setTextColor(COLOR2);
                sortTv.setText("已排序");
            }
            topSelectPopupWindow.dismiss();
            // getDate uses SortType as an index into BottomString.sortName, so the popup's rows
            // must line up with that array.
            SortType=position;
            ((TopSelectAdapter)parent.getAdapter()).selectPosition(position);
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            // Going back to page 1 makes the reply replace the list, and makes a late reply for
            // any other page be dropped by the requestPage check.
            pageNum=1;
            getDate();

        }
    };
    private void onListener() {
        homePageAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Interest interest= (Interest) adapter.getData().get(position);
                Intent intent=new Intent(GoodsClassifyActivity.this,GoodsDetailsActivity.class);
                // The goods id is sent as a String extra, built by concatenating it with an empty
                // string.
                intent.putExtra("id",""+interest.getId());
                startActivity(intent);
            }
        });
    }

    private int COLOR1= Color.parseColor("#ffffff");
    private int COLOR2= Color.parseColor("#FF1844");

    private int SortType=0;//排序方式，对应BottomString.sortName的下标，0为未排序
    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current sort, region and filter and only rewinds the page.
        pageNum=1;
        getDate();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum already points at the next unloaded page, because a successful non-empty page
        // advances it.
        getDate();

    }

    private void getDate(){
        // The page this request asks for is captured so each callback can tell whether pageNum has
        // moved on since. Example: page 3 is in flight, a refresh sets pageNum to 1, and the late
        // page 3 reply sees 3 != 1 and is ignored.
        final int requestPage=pageNum;
        HttpParams httpParams=new HttpParams();
        httpParams.put("page", pageNum);
        httpParams.put("category_id", category_id);
        httpParams.put("sort", BottomString.sortName[SortType]);
        // Region params are added only once a province or city has been chosen; both start as
        // empty strings, so the first load has no region.
        if (!StringUtils.isEmpty(province)){
            httpParams.put("province_id",provinceId);
            httpParams.put("province_name",province);
        }
        if (!StringUtils.isEmpty(city)){
            httpParams.put("city_id",cityId);
            httpParams.put("city_name",city);
        }

        httpParams.put(filterHttpParams);
        searchRequest.getHomeDate(httpParams, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage!=pageNum){
                    return;
                }
                GoodsClassifyModel goodsClassifyModel= (GoodsClassifyModel) boby;

                // A page counts as loaded only when it has at least one goods item; a null model,
                // a null list and an empty list all take the else branch.
                if (goodsClassifyModel!=null&&goodsClassifyModel.getGoods()!=null&&goodsClassifyModel.getGoods().size()>0){
                    if (pageNum==1){
                        Contant.showContent(progressLayout);
                        homePageAdpter.setNewData(goodsClassifyModel.getGoods());
                        // isShow is false because rows exist, so SetBannerView only completes the
                        // load-more state and updates the banner and screenModel.
                        SetBannerView(false,goodsClassifyModel);
                    }else{
                        homePageAdpter.addData(goodsClassifyModel.getGoods());
                        homePageAdpter.loadMoreComplete();
                    }
                    // Example: page 1 shows, pageNum becomes 2, and the next load-more asks for
                    // page 2.
                    pageNum++;
                }else{
                    // An empty first page clears the rows and still goes through SetBannerView, so
                    // screenModel and the banner are updated and the empty-state view can be shown.
                    if (pageNum==1){
                        homePageAdpter.setNewData(null);
                        SetBannerView(true,goodsClassifyModel);
                    }else{
                        homePageAdpter.loadMoreEnd();//完成所有页面加载
                    }

                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage!=pageNum){
                    return;
                }
                // Only a first-page failure replaces the screen with the retry view; on a later
                // page the rows stay and the footer is marked failed.
                if (pageNum==1){
                    showError(false, 3, "重试", boby.toString());
                }
                homePageAdpter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Stops the pull-to-refresh spinner when the request reports it has finished.
                setRefreshing(false);
            }
        });
    }
    GoodsClassifyModel.Screen screenModel;
    /**
     * isShow is true only for an empty first page. screenModel is taken from the model, or set to
     * null when there is none, which sends the filter button back to its toast. With no banners
     * and isShow true it shows the no-data view and ends load-more; every other case just
     * completes load-more.
     */
    private void SetBannerView(boolean isShow, GoodsClassifyModel homePageModel) {
        screenModel=homePageModel==null?null:homePageModel.getScreen();
        if (homePageModel==null||homePageModel.getBanner()==null||homePageModel.getBanner().size()<=0){
            if (isShow){
                showError(false, 1, "", "没有你要此类数据");
                homePageAdpter.loadMoreEnd();//完成所有页面加载
            }else {
                homePageAdpter.loadMoreComplete();
            }
        }else{
            homePageAdpter.loadMoreComplete();
        }
        //设置banner
        goodsClassifySetBaaners.setBanner(homeBanner, homePageModel==null?null:homePageModel.getBanner());
    }

    /**
     * The change is posted to the layout's message queue instead of being applied directly; the
     * field is checked again inside run because it can be cleared between posting and running.
     */
    public void setRefreshing(final boolean refreshing) {
        if (goodsClassRefreshLayout != null) {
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
     * Besides showing the error view, registers a handler so a tap on btn_try shows loading and
     * repeats the request with the current criteria and pageNum.
     */
    public void showError(boolean IsHasTitle,int type,String butError,String tvError){
        progressLayout.showErrorView(IsHasTitle, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                        break;
                }
            }
        });
    }

    //选择省市返回的数据
    private boolean IsLocation=true;//控制定位问题
    private int provinceId;//省id
    private String province="";//省
    private int cityId;//市id
    private String city="";//市

    @OnClick({R.id.head_back_view, R.id.ll_filter,R.id.ll_location_city,R.id.sort_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.ll_location_city:

                Intent intent=new Intent(GoodsClassifyActivity.this,SelectionAddressActivity.class);
                intent.putExtra("displayTepy",4);
                intent.putExtra("ReturnPage",8);
                // The picker's answer comes back through onActivityResult under
                // CODE_CHOOSE_ADDRESS.
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_top_out);
                break;
            case R.id.sort_view:
                // The popup reports the chosen row to listener, which updates the sort state and
                // reloads the list.
                topSelectPopupWindow.initCommentWindow(topSelectPopupWindow,view);
                sortIcon.setRotation(0x00B4);
                break;
            case R.id.ll_filter:
                // screenModel is set only once a first-page reply has arrived, so before then the
                // button shows a toast instead of opening the filter screen.
                if (screenModel!=null){
                    Intent intentFilter=new Intent(GoodsClassifyActivity.this,GoodsFilterActivity.class);
                    intentFilter.putExtra("screenModel",screenModel);
                    startActivityForResult(intentFilter, ResultCode.CLASSIFY_FILTER_CODE);
                }else {
                    MyToast.showToast(GoodsClassifyActivity.this,"跳转数据还未准备就绪");
                }

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the criteria and the list untouched.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case ResultCode.CODE_CHOOSE_ADDRESS:
                    IsLocation=data.getBooleanExtra("IsLocation",true);
                    province=data.getStringExtra("province");
                    provinceId=data.getIntExtra("provinceid",0);
                    city=data.getStringExtra("city");
                    cityId=data.getIntExtra("cityid",0);
                    // The label shows the province when city is 全省, 全国 when provinceId is -20, and
                    // the city otherwise.
                    if ("全省".equals(city)){
                        tvLocationCity.setText(province);
                    }else{
                        if (provinceId==-20){
                            tvLocationCity.setText("全国");
                        }else{
                            tvLocationCity.setText(city);
                        }
                    }
                    // A new region, like a new sort or filter, ends the same way: loading view,
                    // page 1, new request.
                    Contant.showReload(progressLayout);
                    progressLayout.showLoading();
                    pageNum=1;
                    getDate();
                    break;
                case ResultCode.CLASSIFY_FILTER_CODE:
                    //筛选返回的事件
                    filterHttpParams= (HttpParams) data.getSerializableExtra("filterHttpParams");
                    // An empty string form of the params counts as no active filter, so the filter
                    // controls go back to COLOR1; anything else shows them in COLOR2.
                    if (StringUtils.isEmpty(filterHttpParams.toString())){
                        tvFilterTv.setTextColor(COLOR1);
                        tvFilterIcon.setTextColor(COLOR1);
                        tvFilterIconOne.setTextColor(COLOR1);
                    }else{
                        tvFilterTv.setTextColor(COLOR2);
                        tvFilterIcon.setTextColor(COLOR2);
                        tvFilterIconOne.setTextColor(COLOR2);
                    }
                    Contant.showReload(progressLayout);
                    progressLayout.showLoading();
                    pageNum=1;
                    getDate();
                    break;
            }
        }
    }
    //页数
    private int pageNum=1;



}
