/*
 * Shows one order's details and lets the buyer or the seller act on it according to the order's
 * status. initDate reads the order id from the Intent and calls GetDate. Its success callback
 * stores the order, runs statusOperation to set the status text, buttons and countdown, then runs
 * ChangeUi to fill the other views. onClick routes each button by view id, and the operation
 * buttons also by mStatus and IsBuyers, to other screens, to chat, or to a bottom popup whose
 * choice sends a cancel, confirm or delete request. After any change the order is reloaded, except
 * a delete, which returns the caller's list position and finishes.
 */
package com.dordelio.post.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.User;
import com.dordelio.post.model.order.OrderDecModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页
 * */
public class OrderDetailsActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    /**
     * The three operation buttons change label and meaning with status and role; statusOperation
     * decides which are visible and what they say.
     */
    @Bind(R.id.operation_but_three)
    TextView operationButThree;
    @Bind(R.id.operation_but_two)
    TextView operationButTwo;
    @Bind(R.id.operation_but_one)
    TextView operationButOne;
    @Bind(R.id.view_operation)
    LinearLayout viewOperation;
    /**
     * Status line, written by statusOperation and, for statuses 1 to 3, rewritten on each
     * countdown tick.
     */
    @Bind(R.id.status_str_time_tv)
    TextView statusStrTimeTv;
    @Bind(R.id.express_name)
    TextView expressName;
    @Bind(R.id.express_num)
    TextView expressNum;
    @Bind(R.id.express_view)
    LinearLayout expressView;
    @Bind(R.id.transfer_photo_img)
    RoundImageView transferPhotoImg;
    @Bind(R.id.transfer_chat)
    TextView transferChat;
    @Bind(R.id.send_name)
    TextView sendName;
    @Bind(R.id.last_visit)
    TextView lastVisit;
    @Bind(R.id.instrument_img)
    ImageView instrumentImg;
    @Bind(R.id.instrument_title)
    TextView instrumentTitle;
    @Bind(R.id.instrument_pice)
    TextView instrumentPice;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.order_address_tv)
    TextView orderAddressTv;
    @Bind(R.id.remarks_tv)
    TextView remarksTv;
    @Bind(R.id.ll_goods_details)
    LinearLayout llGoodsDetails;
    @Bind(R.id.create_order_num)
    TextView createOrderNum;
    @Bind(R.id.payment_time)
    TextView paymentTime;
    @Bind(R.id.create_order_time)
    TextView createOrderTime;
    @Bind(R.id.create_order_view)
    LinearLayout createOrderView;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.express_view_tracking)
    LinearLayout expressViewTracking;
    @Bind(R.id.service_charge_tv)
    TextView serviceChargeTv;
    @Bind(R.id.contact_text)
    TextView contactText;

    /**
     * Status code as a string: 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4
     * complete, 5 cancelled, 6 closed, per the labels in statusOperation. It is null until the
     * first load succeeds.
     */
    private String mStatus;
    /**
     * The loaded order, replaced on each successful GetDate; most click branches read it directly.
     */
    OrderDecModel.DecOrder orderDecModel;
    StringUtils stringUtils;
    /**
     * Seconds left on the countdown, seeded from the order's expired_in and decremented once per
     * handler tick.
     */
    private long mSeconds = 0;
    /**
     * True when the order's user_role is "1"; the buyer and the seller get different buttons and
     * actions.
     */
    private boolean IsBuyers = false;
    String orderId;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    RongCouldToChat rongCouldToChat;
    OrderRequest orderRequest;
    /**
     * List position sent by the caller, or -20 when the extra is missing; it is only handed back
     * in the result after a delete.
     */
    int position=-20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every binding is required and is
        // looked up in this layout.
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

    }

    /**
     * The helpers are created before the first request, because GetDate uses orderRequest and
     * later clicks use the popup and the chat helper. The first load passes false, so no dialog is
     * shown.
     */
    @Override
    public void initDate() {
        stringUtils = new StringUtils();
        headTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        position=getIntent().getIntExtra("position",-20);

        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        rongCouldToChat = new RongCouldToChat(this);
        orderRequest = new OrderRequest(this);
        GetDate(false);
    }

    /**
     * Dispatches on view id; the three operation buttons then dispatch on mStatus, and in some
     * statuses on IsBuyers, matching the labels statusOperation gave them. Example: a seller
     * viewing status "1" sees operationButOne labelled 更改价格, and its click opens
     * OrderChangePriceActivity.
     */
    @OnClick({R.id.head_back_view, R.id.operation_but_three, R.id.operation_but_two, R.id.operation_but_one,
            R.id.express_view_tracking, R.id.transfer_photo_img, R.id.transfer_chat,R.id.ll_goods_details})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_details://商品详情
                JumpCenter.jumepCenter(this,2,orderDecModel.getGoods().getId());
                break;
            case R.id.transfer_chat://聊天
                // isFastDoubleClick is checked first so repeated taps do not open the chat twice;
                // chat also needs a user with a non-empty id.
                if (!CommonUtils.isFastDoubleClick()&&orderDecModel.getUser() != null && !StringUtils.isEmpty(orderDecModel.getUser().getId())) {
                    rongCouldToChat.ToChat(orderDecModel.getUser().getId(), orderDecModel.getUser().getNickname(), orderDecModel.getId());
                }
                break;
            case R.id.transfer_photo_img://个人主页
                JumpCenter.jumepCenter(this, 4, orderDecModel.getUser().getUid());
                break;
            case R.id.head_back_view://返回
                onBackPressed();
                break;

            case R.id.express_view_tracking://物流跟踪
                // Both the order and its express record are checked, so a tap before loading, or
                // on an order without shipping data, does nothing.
                if (orderDecModel != null && orderDecModel.getExpress() != null) {
                    Intent intent = new Intent(this, LogisticsTrackingActivity.class);
                    intent.putExtra("postid", orderDecModel.getExpress().getSn());
                    intent.putExtra("codeType", orderDecModel.getExpress().getCode());
                    startActivity(intent);
                }
                break;


            case R.id.operation_but_three://状态不同执行操作不同

                // Reached for status 3 seen by the seller and for status 6, the only cases where
                // statusOperation shows this button.
                switch (mStatus) {
                    case "3"://修改物流信息
                        // Passes the current express name, sn and id when present so the form
                        // opens filled in; a RESULT_OK under LOGISTICS_CODE reloads the order in
                        // onActivityResult.
                        Intent intent = new Intent(this, LogisticsActivity.class);
                        intent.putExtra("order_id", orderDecModel.getId());
                        if (orderDecModel.getExpress() != null) {
                            intent.putExtra("name", orderDecModel.getExpress().getName());
                            intent.putExtra("sn", orderDecModel.getExpress().getSn());
                            intent.putExtra("id", orderDecModel.getExpress().getId());
                        }
                        intent.putExtra("title", "修改物流信息");
                        startActivityForResult(intent, ResultCode.LOGISTICS_CODE);
                        break;
                    case "6"://联系客服
                        rongCouldToChat.ToPrivateChat(orderDecModel.getCustomer_id(), "客服");
                        break;
                }
                break;
            case R.id.operation_but_two://状态不同执行操作不同
                switch (mStatus) {
                    case "1"://去支付
                        Intent intent = new Intent(this, PaySelectActivity.class);
                        intent.putExtra("price", orderDecModel.getGoods().getPrice());
                        intent.putExtra("orderId", orderDecModel.getId());
                        intent.putExtra("orderSn", orderDecModel.getOrder_sn());
                        // Sends the remaining seconds at the moment of the click as a string, so
                        // the payment screen starts from the live countdown rather than the
                        // original expiry. Example: with 95 seconds left it sends "95".
                        intent.putExtra("expires_in", mSeconds + "");
                        startActivity(intent);
                        break;
                    case "2"://确认发货，填写物流
                        Intent intent2 = new Intent(this, LogisticsActivity.class);
                        intent2.putExtra("order_id", orderDecModel.getId());
                        // No express extras here: an order awaiting shipment has none yet, so the
                        // logistics form starts empty.
                        startActivityForResult(intent2, ResultCode.LOGISTICS_CODE);
                        break;
                    case "3"://确认收货
                        // This only opens the popup; the request itself is sent from
                        // PopWindowListener once the user picks an item.
                        bottomSelectPopupWindow.setHintTextState(true, "确认收货后，款项将由PO平台打到卖家账户上");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.geOrderModle(2));
                        break;
                }
                break;
            case R.id.operation_but_one://状态不同执行操作不同
                switch (mStatus) {

                    case "1"://买家取消订单，卖家更改价格

                        // The buyer cancels through the popup, while the seller gets the price
                        // editor, whose PRICE_CODE result reloads the order.
                        if (IsBuyers) {
                            bottomSelectPopupWindow.setHintTextState(true, "是否取消订单？");
                            bottomSelectPopupWindow.setButtomText("否");
                            bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.geOrderModle(3));
                        } else {
                            Intent intent1 = new Intent(this, OrderChangePriceActivity.class);
                            intent1.putExtra("order_id", orderDecModel.getId());
                            intent1.putExtra("price", orderDecModel.getGoods().getPrice());
                            startActivityForResult(intent1, ResultCode.PRICE_CODE);
                        }
                        break;
                    case "2"://买家联系卖家，卖家取消订单
                        // In status 2 the buyer's button reads 提醒卖家发货, but its click opens chat
                        // with the other party.
                        if (IsBuyers) {
                            if (!CommonUtils.isFastDoubleClick()) {
                                if (orderDecModel.getUser() != null) {
                                    rongCouldToChat.ToChat(orderDecModel.getUser().getId(), orderDecModel.getUser().getNickname(), orderDecModel.getId());
                                }
                            }
                        } else {
                            bottomSelectPopupWindow.setHintTextState(true, "取消订单后，款项将原路退回给买家");
                            bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.geOrderModle(1));
                        }

                        break;
                    // Only the seller sees this button in status 3, because statusOperation hides
                    // it for the buyer.
                    case "3"://联系买家
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (orderDecModel.getUser() != null && !StringUtils.isEmpty(orderDecModel.getUser().getId())) {
                                rongCouldToChat.ToChat(orderDecModel.getUser().getId(), orderDecModel.getUser().getNickname(), orderDecModel.getId());
                            }
                        }
                        break;
                    // Covers statuses 4, 5 and 6, where statusOperation labels the button 删除.
                    default://删除
                        bottomSelectPopupWindow.setHintTextState(true, "删除后，如需恢复请联系客服");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow, view, BottomString.geOrderModle(4));
                        break;

                }

                break;
        }
    }

    //请求订单详情
    private void GetDate(boolean isShowDialog) {

        // The success steps run in a fixed order. The order is stored first, then statusOperation
        // sets IsBuyers and mStatus, and only then does ChangeUi read IsBuyers for the contact
        // label. Swapping the two calls would label the contact with the previous role.
        orderRequest.GetOrdersDec(isShowDialog, orderId, new MyInterface.NetWorkInterfaceT(){
            @Override
            public void Success(Object boby) {
                // The body is cast to OrderDecModel, and only the inner order is kept.
                orderDecModel = ((OrderDecModel) boby).getOrder();

                statusOperation(orderDecModel.getExpired_in(), orderDecModel.getUser_role(), orderDecModel.getStatus());

                ChangeUi();
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // The error view offers a retry button labelled 重试 and shows the error body as
                // text.
                showError(false, 3, "重试", boby.toString());
            }
        });

    }


    /**
     * 设置界面
     */
    private void ChangeUi() {
        // Called after statusOperation on every load, so each reload overwrites every view set
        // here with the latest order.
        User user = orderDecModel.getUser();
        GlideLoader.load(this, transferPhotoImg, user.getAvatar_url());//头像
        sendName.setText(user.getNickname());//昵称
        lastVisit.setText(StringUtils.getTimeDateString(user.getLast_visit()));
        OrderDecModel.DecOrder.OrderDecGoods orderDecGoods = orderDecModel.getGoods();
        //商品图片
        GlideLoader.load(this, instrumentImg, orderDecGoods.getCover_url());
        //商品名称
        instrumentTitle.setText(orderDecGoods.getTitle());
        // The order amount, not the goods price, is shown as the total. The note beside it adds
        // the service charge, so a charge of 5 reads （含担保费5元）.
        instrumentPice.setText(orderDecModel.getAmount());
        //担保费
        serviceChargeTv.setText("（含担保费"+orderDecModel.getService_charge()+"元）");
        if (IsBuyers){
            contactText.setText("联系卖家");
        }else {
            contactText.setText("联系买家");
        }
        remarksTv.setText("备注：" + orderDecModel.getRemark());
        orderName.setText("收件人：" + orderDecModel.getRecipient());
        orderPhone.setText(orderDecModel.getMobile());
        orderAddressTv.setText("收货地址：" + orderDecModel.getAddress());

        //订单信息

        createOrderNum.setText("订单号：" + orderDecModel.getOrder_sn());
        // The payment-time row is hidden while the order has no payment time, and shown again on a
        // later reload once it has one.
        if (StringUtils.isEmpty(orderDecModel.getPay_at())) {
            paymentTime.setVisibility(View.GONE);
        } else {
            paymentTime.setVisibility(View.VISIBLE);
            paymentTime.setText("付款时间：" + orderDecModel.getPay_at());
        }

        createOrderTime.setText("创建时间：" + orderDecModel.getCreated_at());
    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // Only the btn_try id reacts; any other click passed to this listener is ignored.
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        // Retry switches back to loading and repeats the same request without a
                        // dialog.
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        GetDate(false);
                        break;
                }

            }
        });
    }

    // 每秒刷新一次倒计时
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick formats mSeconds before decrementing it, and schedules the next tick only
            // while the value was above zero, so the chain stops on its own. Trace with
            // mSeconds=2: statusOperation shows 2, tick one shows 2 and leaves 1, tick two shows 1
            // and leaves 0, tick three shows 0 and schedules nothing.
            switch (msg.what) {
                case 1:
                    String time = stringUtils.getTime(mSeconds);
                    if (mSeconds > 0) {
                        mSeconds--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    // Only statuses 1 to 3 have countdown text, so in other statuses a tick
                    // changes nothing on screen.
                    switch (mStatus) {
                        case "1"://待付款
                            statusStrTimeTv.setText("待付款 | 将于" + time + "后自动取消订单");
                            break;
                        case "2":
                            statusStrTimeTv.setText("待发货 | 将于" + time + "后自动取消订单");
                            break;
                        case "3":
                            statusStrTimeTv.setText("待收货 | 将于" + time + "后自动确认收货");
                            break;
                    }

                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * 按钮操作
     */

    private void statusOperation(long expires_in, String user_role, String status) {
        // Resets the buttons and the express row to defaults first, because this runs on every
        // reload and the previous status's visibility would otherwise remain.
        operationButTwo.setVisibility(View.VISIBLE);
        operationButOne.setVisibility(View.VISIBLE);
        operationButThree.setVisibility(View.GONE);
        mSeconds = expires_in;
        mStatus = status;
        IsBuyers = "1".equals(user_role);//买家 卖家
        expressView.setVisibility(View.GONE);
        switch (status) {
            case "1"://待付款

                statusStrTimeTv.setText("待付款 | 将于" + stringUtils.getTime(mSeconds) + "后自动取消订单");
                // removeMessages before sending keeps a single tick chain; without it each reload
                // would start another chain, and the countdown would drop two or more seconds per
                // real second.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
                if (IsBuyers) {
                    operationButTwo.setText("去支付");
                    operationButOne.setText("取消订单");
                } else {
                    operationButTwo.setVisibility(View.GONE);
                    operationButOne.setText("更改价格");
                }
                break;
            case "2"://待发货
                if (IsBuyers) {
                    // A buyer waiting for shipment has no countdown, so any running tick is
                    // stopped and none is scheduled.
                    handler.removeMessages(1);
                    statusStrTimeTv.setText("待发货");
                    operationButTwo.setVisibility(View.GONE);
                    operationButOne.setText("提醒卖家发货");
                } else {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    statusStrTimeTv.setText("待发货 | 将于" + stringUtils.getTime(mSeconds) + "后自动取消订单");
                    operationButTwo.setText("确认发货");
                    operationButOne.setText("取消订单");
                }

                break;
            case "3"://待收货
                statusStrTimeTv.setText("待收货 | 将于" + stringUtils.getTime(mSeconds) + "后自动确认收货");

                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
                // The express row appears only when express data exists; otherwise it stays hidden
                // by the reset above.
                if (orderDecModel.getExpress() != null) {
                    expressView.setVisibility(View.VISIBLE);
                    expressName.setText(orderDecModel.getExpress().getName());
                    expressNum.setText(orderDecModel.getExpress().getSn());
                }
                if (IsBuyers) {

                    operationButTwo.setText("确认收货");
                    operationButOne.setVisibility(View.GONE);


                } else {
                    // The seller in status 3 uses buttons one and three, and button two is hidden.
                    operationButThree.setVisibility(View.VISIBLE);
                    operationButTwo.setVisibility(View.GONE);
                    operationButThree.setText("修改物流信息");
                    operationButOne.setText("提醒买家收货");
                }

                break;
            case "4"://交易完成
                statusStrTimeTv.setText("交易完成");

                if (orderDecModel.getExpress() != null) {
                    expressView.setVisibility(View.VISIBLE);
                    expressName.setText(orderDecModel.getExpress().getName());
                    expressNum.setText(orderDecModel.getExpress().getSn());
                }
                operationButTwo.setVisibility(View.GONE);
                operationButOne.setText("删除");

                break;
            case "5"://已取消
                statusStrTimeTv.setText("已取消");

                operationButTwo.setVisibility(View.GONE);
                operationButOne.setText("删除");

                break;
            case "6"://已关闭
                statusStrTimeTv.setText("已关闭");

                operationButTwo.setVisibility(View.GONE);
                operationButThree.setVisibility(View.VISIBLE);
                operationButThree.setText("联系客服");
                operationButOne.setText("删除");

                break;

        }

    }
    /**
     * Turns the chosen popup item's id into a request, passing that id along as the last argument;
     * other ids only close the popup. Example: item 7 calls orderDelete, and WorkInterfaceS treats
     * a success body of 7 as a delete.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
            switch (bottomSelectModle.getId()) {

                case 1:
                    orderRequest.orderCancel(orderDecModel.getId(), WorkInterfaceS, 1);
                    break;
                case 3:
                    orderRequest.orderSconfirm(orderDecModel.getId(), WorkInterfaceS, 3);
                    break;
                case 5:
                    orderRequest.orderCancel(orderDecModel.getId(), WorkInterfaceS, 5);
                    break;
                case 7:
                    orderRequest.orderDelete(orderDecModel.getId(), WorkInterfaceS, 7);
                    break;
                default:
                    bottomSelectPopupWindow.dismiss();
                    break;
            }
            // The popup closes after every choice, whether or not a request was sent.
            bottomSelectPopupWindow.dismiss();
        }
    };


    /**
     * Success callback shared by the cancel, confirm and delete requests.
     */
    public MyInterface.NetWorkInterfaceS WorkInterfaceS=new MyInterface.NetWorkInterfaceS() {
        @Override
        public void Success(Object boby) {
            // After a delete there is no order to show, so the screen returns RESULT_OK with the
            // caller's position and closes.
            if ((int)boby==7){
                Intent intent = new Intent();
                intent.putExtra("position",position);
                setResult(RESULT_OK,intent);
                finish();
            }else {
                // Every other action posts an OrderMessage with changeDec set, so EventBus
                // subscribers can refresh, then reloads this order with a dialog.
                OrderMessage loginMessage=new OrderMessage();
                loginMessage.setChangeDec(true);
                EventBus.getDefault().post(loginMessage);
                GetDate(true);
            }
        }

    };




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler does not update views after the activity
        // is destroyed.
        handler.removeMessages(1);
        // cancelAll cancels every request OkGo is tracking, not only this screen's.
        OkGo.getInstance().cancelAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Logistics and price edits reload the order only on RESULT_OK; a cancelled form leaves
        // the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //填写物流返回
                case ResultCode.LOGISTICS_CODE:
                    GetDate(true);
                    break;
                //更改价格返回
                case ResultCode.PRICE_CODE:
                    GetDate(true);
                    break;
            }
        }
    }
}
