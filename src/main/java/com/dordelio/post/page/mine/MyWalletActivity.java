/*
 * Shows the wallet balance and a paged list of journal entries under a header, with
 * pull-to-refresh, load-more, a help icon and a withdrawal button. initDate sets up the views and
 * calls getDate, which fetches the page held in pageNum. Refresh, retry, an OK result from the
 * withdrawal screen and a login event on the EventBus each reset pageNum to 1 and call getDate
 * again. The latest response is kept in myWalletModel, which the help icon reads for its link.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.MyWallAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.mine.MyWalletModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.BannerActivity;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.submit_but)
    TextView submitBut;
    @Bind(R.id.wallet_recyclerView)
    RecyclerView walletRecyclerView;
    @Bind(R.id.wallet_refreshLayout)
    SwipeRefreshLayout walletRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    MyWallAdapter myWallAdapter;
    MineNetWork mineNetWork;
    private TextView myMoneyNum;

    MyWalletModel myWalletModel;
    /**
     * Next journal page to fetch; getDate compares it with the value it captured to tell whether a
     * response is still current.
     */
    int pageNum = 1;
    private TextView myMoneyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy so the bus stops delivering
        // events once this activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initDate() {

        mineNetWork = new MineNetWork(this);
        myWallAdapter = new MyWallAdapter();
        headTitle.setText("我的钱包");
        // The right-hand header icon is reused as a help button whose glyph comes from the
        // doubt_zt_ic string.
        homeToSearch.setVisibility(View.VISIBLE);
        homeToSearch.setText(R.string.doubt_zt_ic);
        homeToSearch.setTextSize(20.0f);
        // The loading view stays up until a response calls Contant.showContent or the error view
        // replaces it.
        progressLayout.showLoading();
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myWallAdapter.isFirstOnly(false);

        walletRefreshLayout.setColorSchemeColors(Color.RED);
        walletRefreshLayout.setOnRefreshListener(this);
        myWallAdapter.setOnLoadMoreListener(this,walletRecyclerView);
        walletRecyclerView.setAdapter(myWallAdapter);
        View HeadView = LayoutInflater.from(this).inflate(R.layout.activity_my_wallet_head_view, null);
        myMoneyList = (TextView) HeadView.findViewById(R.id.my_money_list);
        myMoneyNum  = (TextView) HeadView.findViewById(R.id.my_money_num);
        myWallAdapter.setHeaderView(HeadView);
        getDate();
    }

    public void getDate(){
        final int requestPage = pageNum;
        mineNetWork.getWalletDate(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // A response is dropped if pageNum moved after the request was sent. For example,
                // a load-more sent at page 3 followed by a refresh resets pageNum to 1, so the
                // page 3 reply is ignored.
                if (requestPage != pageNum) {
                    return;
                }
                // The model is stored for every page, so the help icon always uses the tip from
                // the newest accepted response.
                myWalletModel=(MyWalletModel)boby;
                // Withdrawal button is only shown when the balance is positive
                if (myWalletModel!=null&&pageNum==1) {if (!StringUtils.isEmpty(myWalletModel.getBalance())&&Double.valueOf(myWalletModel.getBalance())>0){
                    // "12.5" parses above 0 and shows the button, while "0.00" or an empty balance
                    // hides it.
                    submitBut.setVisibility(View.VISIBLE);
                }else { submitBut.setVisibility(View.GONE);}
                    // The header balance is updated only from page 1 responses.
                    myMoneyNum.setText(myWalletModel.getBalance());}

                // A non-empty journal list shows the content and the list label and replaces or
                // appends rows depending on the page. It then advances pageNum so the next
                // load-more asks for the following page.
                if (myWalletModel!=null&&myWalletModel.getJournals()!=null&&myWalletModel.getJournals().size()>0){
                    Contant.showContent(progressLayout);
                    myMoneyList.setVisibility(View.VISIBLE);
                            if (pageNum == 1) {
                                myWallAdapter.setNewData(myWalletModel.getJournals());
                            } else {
                                myWallAdapter.addData(myWalletModel.getJournals());
                            }
                            pageNum++;
                            myWallAdapter.loadMoreComplete();

                        } else {
                    // With no journals, page 1 still shows the content so the header balance stays
                    // visible, but hides the list label; on any page, loading is then marked as
                    // finished.
                    if (pageNum == 1) { Contant.showContent(progressLayout);
                    myMoneyList.setVisibility(View.GONE);}

                    myWallAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {

                // Errors show the error view on any page, with the returned object's text as the
                // message, and mark the pending load-more as failed.
                showError(3,"重试",  boby.toString());
                myWallAdapter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                setRefreshing(false);
            }
        });
    }
    /**
     * The retry button reloads from page 1, so the whole list is rebuilt rather than continuing
     * where it failed.
     */
    public void showError(int type, String butError, String tvError){
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum=1;
                        getDate();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum=1;
        getDate();
    }
    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    public void setRefreshing(final boolean refreshing){
        if (walletRefreshLayout!=null){
            walletRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (walletRefreshLayout!=null){
                        walletRefreshLayout.setRefreshing(refreshing);
                    }

                }
            });}
    }


    @OnClick({R.id.head_back_view, R.id.home_to_search, R.id.submit_but})
    void onClick(View view){
        if (! CommonUtils.isFastDoubleClick()) {
            switch (view.getId()){
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.home_to_search:
                    // Opens BannerActivity with the tip as link_url once a response has supplied
                    // one; before that, a toast is shown instead.
                    if (myWalletModel!=null&&myWalletModel.getTip()!=null){
                        Intent intent = new Intent(this, BannerActivity.class);
                        intent.putExtra("link_url", myWalletModel.getTip());
                        intent.putExtra("type", false);
                        startActivity(intent);
                    }else{
                        MyToast.showToast(this,"跳转数据还在准备");
                    }

                    break;
                case R.id.submit_but:
                    // The withdrawal screen receives the balance text as currently displayed in
                    // the header, and its result comes back under request code 139.
                    Intent intent=new Intent(this,WithdrawalsActivity.class);
                    intent.putExtra("price",myMoneyNum.getText() + "");
                    startActivityForResult(intent,139);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 139 reloads page 1, refreshing both the balance and
        // the journals.
        if (resultCode==RESULT_OK&&requestCode==139){
            pageNum=1;
            getDate();
        }
    }

    /**
     * Delivered on the main thread because the handler touches views; only messages whose isLogin
     * is true trigger a full reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message){
        if (message.isLogin()){Contant.showReload(progressLayout);
            progressLayout.showLoading();
            pageNum=1;
            getDate();

        }
    }
}
