/*
 * Shows the user's orders as a paged, pull-to-refresh list and keeps it in step with changes made
 * elsewhere. getDate asks MineNetWork for page pageNum; replies fill or extend the adapter and
 * advance pageNum, and replies for a page that is no longer current are dropped. Rows change
 * through three routes: the adapter's WorkInterfaceS callback, the result from the order details
 * screen, and OrderMessage events from EventBus. EventBus is registered in initDate and
 * unregistered in onDestroy, and every reload sets pageNum to 1 first so that its reply replaces
 * the list.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.MyOrderListAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.mine.OrdeTypeModel;
import com.dordelio.post.model.mine.OrderListModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的订单
public class MyOrderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.my_order_recyclerView)
    RecyclerView myOrderRecyclerView;
    MyOrderListAdapter myOrderListAdapter;
    @Bind(R.id.my_order_Layout)
    SwipeRefreshLayout myOrderLayout;

    MineNetWork mineNetWork;

    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Created first because WorkInterfaceS and the reply callbacks show and dismiss this
        // dialog.
        customProgressDialog = new CustomProgressDialog(this);
        headTitle.setText("我的订单");
        mineNetWork = new MineNetWork(this);
        progressLayout.showLoading();
        myOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // WorkInterfaceS is a field set at construction, so it already exists when it is handed to
        // the adapter here.
        myOrderListAdapter = new MyOrderListAdapter(WorkInterfaceS);
        myOrderListAdapter.isFirstOnly(false);
        myOrderLayout.setColorSchemeColors(Color.RED);
        myOrderLayout.setOnRefreshListener(this);
        myOrderListAdapter.setOnLoadMoreListener(this, myOrderRecyclerView);
        myOrderRecyclerView.addItemDecoration(new VerticalItemDecoration(this, 10));
        myOrderRecyclerView.setAdapter(myOrderListAdapter);
        // Shows the pull-to-refresh spinner for the first load; onFinsh turns it off again.
        setRefreshing(true);
        EventBus.getDefault().register(this);
        getDate();
        Onlistener();
    }

    private void Onlistener() {

        myOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's order id opens OrderDetailsActivity, and its position travels along so
                // the details screen can return it to onActivityResult for removal.
                OrderListModel.ListOrder listOrder = (OrderListModel.ListOrder) adapter.getData().get(position);
                Intent intent = new Intent(MyOrderListActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderId", listOrder.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, ResultCode.TO_ORDER_DEC_CODE);
            }
        });
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:  //返回
                onBackPressed();
                break;
        }

    }

    /**
     * Called from the adapter with an OrdeTypeModel: type 7 removes the row at the given position
     * in place, and any other type reloads the whole list from page 1 behind the progress dialog.
     */
    public MyInterface.NetWorkInterfaceS WorkInterfaceS = new MyInterface.NetWorkInterfaceS() {
        @Override
        public void Success(Object boby) {
            OrdeTypeModel ordeTypeModel = (OrdeTypeModel) boby;
            if (ordeTypeModel.getType() == 7) {
                myOrderListAdapter.remove(ordeTypeModel.getPosition());
            } else {
                customProgressDialog.baseViewLoadingshow();
                pageNum = 1;
                getDate();
            }

        }
    };


    /**
     * Next page to request; it advances only after a non-empty page, so with pages 1 and 2 shown
     * it is 3.
     */
    int pageNum = 1;
    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getDate();
    }

    //控制下拉加载状态
    public void setRefreshing(final boolean isRefreshing) {
        if (myOrderLayout != null) {
            myOrderLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (myOrderLayout != null) {
                        myOrderLayout.setRefreshing(isRefreshing);
                    }
                }
            });
        }
    }


    private void getDate() {
        // Remembers which page this request is for, so a reply arriving after a refresh has reset
        // pageNum is ignored.
        final int requestPage = pageNum;
        mineNetWork.GetOrderList(pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // Example: load-more asks for page 4, then the user refreshes; the page-4 reply
                // finds pageNum at 1 and returns.
                if (requestPage != pageNum) {
                    return;
                }
                OrderListModel orderListModel = (OrderListModel) boby;
                if (orderListModel.getOrders() != null && orderListModel.getOrders().size() > 0) {
                    // Only page 1 switches progressLayout back to the content view; appending
                    // later pages leaves the view as it is.
                    if (pageNum == 1) {
                        myOrderListAdapter.setNewData(orderListModel.getOrders());
                        Contant.showContent(progressLayout);
                    } else {
                        myOrderListAdapter.addData(orderListModel.getOrders());
                    }
                    pageNum++;
                    myOrderListAdapter.loadMoreComplete();
                }else{
                    // An empty first page shows the no-orders view (type 8, with no button text);
                    // an empty later page only ends load-more.
                    if(pageNum==1) {
                        showError(8, "", "您还没有订单");
                    }
                    myOrderListAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (requestPage != pageNum) {
                    return;
                }
                // Only a failed first page replaces the list with the retry view; a failed later
                // page just marks load-more as failed.
                if (pageNum == 1) {
                    showError(3, "重试", boby.toString());
                }
                myOrderListAdapter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // Clears both loading indicators; with no page check, this also runs for a dropped
                // stale reply.
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();
            }
        });
    }

    public void showError(final int type, final String butError, String tvError) {

        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry is chosen by the clicked view's id rather than by the error type, and it
                // resets pageNum to 1 so the reply replaces the list.
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        pageNum=1;
                        getDate();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled details screen leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ResultCode.TO_ORDER_DEC_CODE:
                // -20 is the default when the result carries no position; only a real position
                // removes the row that was opened.
                int position = data.getIntExtra("position", -20);
                if (position != -20) {
                    myOrderListAdapter.remove(position);
                }
                break;
        }
    }



    /**
     * ThreadMode.MAIN delivers events on the UI thread, which the adapter and view calls here
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        // A changed order reloads from page 1. The reposted OrderMessage carries changeDec false,
        // so when it reaches this subscriber again it skips this branch instead of reloading in a
        // loop.
        if (message.isChangeDec()) {
            customProgressDialog.baseViewLoadingshow();
            pageNum=1;
            getDate();
            OrderMessage loginMessage = new OrderMessage();
            loginMessage.setChangeDec(false);
            EventBus.getDefault().post(loginMessage);
        }

        // A login event swaps in the loading view and reloads from page 1.
        if (message.isLogin()) {
            Contant.showReload(progressLayout);
            progressLayout.showLoading();
            pageNum = 1;
            getDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in initDate so EventBus stops holding this activity;
        // cancelAll then cancels every pending OkGo request, not only this screen's.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelAll();
    }
}
