/*
 * Shows one special topic: a header image, a two-column grid of goods loaded page by page,
 * pull-to-refresh, and a share popup. initDate sets up the list, header and listeners, then starts
 * the first getDate. Later load-more and refresh calls go back through getDate and share pageNum
 * and refreshCount with it. The first page's response also fills choice, which the header tap and
 * the share popup depend on, and the end of every request stops the refresh spinner.
 */
package com.dordelio.post.page.selected;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HomePageAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.ChoicesModel;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.decoration.HomePageItemDecoration;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.MyProgressLayout;

public class SpecialPageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.special_recyclerView)
    RecyclerView specialRecyclerView;
    @Bind(R.id.special_refreshLayout)
    SwipeRefreshLayout specialRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.goods_detalis_back)
    FrameLayout goodsDetalisBack;
    @Bind(R.id.more_but)
    FrameLayout moreBut;
    private String SpecialId;
    BaseRequest baseRequest;
    int pageNum= 1;
    HomePageAdpter homePageAdpter;//首页适配器
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;//分享popupWindow
    View SpeciaPageHead;//头部view
    ImageView specialHeadImg;//头部图片
    ChoicesModel.Choice choice;//专题信息
    /**
     * Counts pull-to-refresh calls. A response whose request began before the latest refresh is dropped.
     */
    private int refreshCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_page);
        // initDate reads the bound fields, so it has to run after this bind.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        //获取传过来的id
        SpecialId=getIntent().getStringExtra("SpecialId");

        baseRequest=new BaseRequest(this);//初始化网络请求类

        //初始化分享弹窗
        recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(SpecialPageActivity.this, true, null);
        //设置recyclerview布局样式
        specialRecyclerView.setLayoutManager(new GridLayoutManager(SpecialPageActivity.this, 2));
        //实例化适配器
        homePageAdpter = new HomePageAdpter();
        homePageAdpter.isFirstOnly(false);
        specialRecyclerView.setFocusable(false);
        //设置刷新颜色
        specialRefreshLayout.setColorSchemeColors(Color.RED);
        //设置刷新监听
        specialRefreshLayout.setOnRefreshListener(this);
        // Registering load-more with the recycler view lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        homePageAdpter.setOnLoadMoreListener(this,specialRecyclerView);
        specialRecyclerView.addItemDecoration(new HomePageItemDecoration(SpecialPageActivity.this, 3,0));
        specialRecyclerView.setAdapter(homePageAdpter);

        //获取头部view
        SpeciaPageHead= LayoutInflater.from(SpecialPageActivity.this).inflate(R.layout.special_page_head_view,null);
        specialHeadImg= (ImageView) SpeciaPageHead.findViewById(R.id.special_head_img);
        //为头部图片添加监听
        specialHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // choice is only set once the first page arrives, so taps before then, or after a
                // failed first load, do nothing.
                if (choice == null) {
                    return;
                }
                JumpCenter.jumepCenter(SpecialPageActivity.this,choice.getRedirect().getUrl_type(),choice.getRedirect().getUrl());
            }
        });
        // The header sits above the goods and is filled in later by the first page's response.
        homePageAdpter.addHeaderView(SpeciaPageHead);

        //请求数据
        getDate();

        //为商品条目添加监听
        homePageAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Interest interest= (Interest) adapter.getData().get(position);
                JumpCenter.jumepCenter(SpecialPageActivity.this, 2,interest.getId()+"");
            }
        });
    }

    /**
     * 网络请求获取数据
     */
    public void getDate() {

        // Captures the refresh count at send time. For example, a page-2 load sent with count 0
        // that returns after a refresh raised the count to 1 is ignored, so old goods are not
        // appended to the fresh list.
        final int requestRefresh = refreshCount;
        baseRequest.getChoices(SpecialId, pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                ChoicesModel choicesModel= (ChoicesModel) boby;
                //判断是否第一页
                if(pageNum==1){

                    choice=choicesModel.getChoice();

                    //设置分享信息
                    recyclerSelectPopupWindow.setShareInfo(choice.getShare(),"7",SpecialId);
                    //计算图片大小
                    ViewGroup.LayoutParams params= specialHeadImg.getLayoutParams();
                    // The header size is computed from the topic's scale_x and scale_y values
                    // before the cover is loaded into it.
                    params= ViewUtils.SetViewSize(SpecialPageActivity.this,params,choice.getScale_x(),choice.getScale_y(),0);
                    //为图片设置比例特征
                    specialHeadImg.setLayoutParams(params);
                    //加载图片
                    GlideLoader.load(SpecialPageActivity.this,specialHeadImg,choice.getCover_url());
                }

                //设置或者添加数据
                if (choicesModel.getGoods()!=null&&choicesModel.getGoods().size()>0){
                    if(pageNum==1){
                        homePageAdpter.setNewData(choicesModel.getGoods());
                    }else {
                        homePageAdpter.addData(choicesModel.getGoods());
                    }
                    pageNum++;
                    homePageAdpter.loadMoreComplete();
                }else {
                    homePageAdpter.loadMoreEnd();
                }
                //隐藏背景页面
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                //设置加载更多失败
                homePageAdpter.loadMoreFail();
                showError(true,3,"重试",boby.toString());
            }

            @Override
            public void onFinsh() {
                // Called when the request is over, so the spinner is cleared after success or
                // failure alike.
                setRefreshing(false);
            }
        });
    }


    @OnClick({R.id.goods_detalis_back, R.id.more_but})
    void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.goods_detalis_back:
                onBackPressed();
                break;
            //更多
            case R.id.more_but:
                // The popup's share content comes from the first page; until that arrives,
                // setShareInfo has not been called on it.
                recyclerSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
        }
    }


    /**
     * 出现错误显示
     * @param isHasBack 是否显示返回键
     * @param type 出错类型
     * @param butError 按钮文字
     * @param tvError textview文字
     *
     */
    public void showError(boolean isHasBack, int type,  String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    //重新连接
                    case R.id.btn_try:
                        // Retry shows the loading state and repeats the request at the current
                        // pageNum, so a failed page 3 is asked for again rather than page 1.
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                        break;
                    //返回
                    case R.id.erro_back:
                        onBackPressed();
                        break;
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next Success replace the goods and reload the header.
        // Bumping refreshCount makes any reply still outstanding from before be dropped.
        pageNum=1;
        refreshCount++;
        getDate();
    }

    public void setRefreshing(final boolean refreshing){
        if(specialRefreshLayout!=null){
            // Posting defers the change to the view's message queue. The field is checked again
            // inside because unbind may have set it to null by the time the runnable runs.
            specialRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (specialRefreshLayout!=null){
                        specialRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }
}
