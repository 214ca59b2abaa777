/*
 * Lets the user pick a payment channel for an order, starts the payment and counts down the time
 * left to pay. initDate reads the order extras, selects Alipay by default and starts a Handler
 * tick once per second. The pay button sends the chosen channel code through
 * OrderRequest.PaymentOrders, and the returned string goes to Pingpp.createPayment. Its result
 * arrives in onActivityResult, where success opens PayResultActivity. Both the back gesture and
 * the confirmed leave option go through a bottom popup. Leaving or running out of time posts an
 * OrderMessage and closes the screen, first opening the order list when "issettle" was set.
 */
package com.dordelio.post.page.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingplusplus.android.Pingpp;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.mine.MyOrderListActivity;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.Mysharedpreference;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomDialog;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class PaySelectActivity extends BaseActivity {

    @Bind(R.id.head_back_view)       com.dordelio.post.utils.IconFontTextview headBackView;
    @Bind(R.id.head_title)            TextView headTitle;
    @Bind(R.id.home_to_search)        com.dordelio.post.utils.IconFontTextview homeToSearch;
    @Bind(R.id.pay_alipay_ift)        com.dordelio.post.utils.IconFontTextview payAlipayIft;
    @Bind(R.id.pay_wx_ift)            com.dordelio.post.utils.IconFontTextview payWxIft;
    @Bind(R.id.pay_button_bg)         TextView payButtonBg;
    @Bind(R.id.tv_pay_time)           TextView tvPayTime;
    String orderId;
    String orderSn;
    OrderRequest orderRequest;
    @Bind(R.id.pay_alipay_select)
    com.dordelio.post.utils.IconFontTextview payAlipaySelect;
    @Bind(R.id.pay_wx_select)
    com.dordelio.post.utils.IconFontTextview payWxSelect;
    String price;
    BottomSelectPopupWindow bottomSelectPopupWindow;

    //微信,支付宝标识
    private static final String CHANNEL_WECHAT = "2";
    /**
     * These codes are the type argument that paymentRequest passes to PaymentOrders.
     */
    private static final String CHANNEL_ALIPAY = "1";
    private Resources resources;
    /**
     * The countdown starts at 14:59 unless "expires_in" overrides it; the tick shows these values
     * first and then decrements them.
     */
    private int second = 59;
    private int minute = 14;
    /**
     * Set from the "issettle" extra; when true, leaving or timing out also opens
     * MyOrderListActivity before this screen finishes.
     */
    private boolean isFromSubOrderPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_select);
        ButterKnife.bind(this);

    }

    @Override
    public void initDate() {
        headTitle.setText("在线支付");
        isFromSubOrderPage = getIntent().getBooleanExtra("issettle",false);
        // The value is in seconds: "905" gives minute 15 and second 5, so the first tick shows
        // 15:05. A non-numeric value makes parseInt throw NumberFormatException.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("expires_in"))) {
            int expires_in = Integer.parseInt(getIntent().getStringExtra("expires_in"));
            minute = expires_in / 60;
            second = expires_in % 60;
        }
        // Kept for the timeout dialog, which reads its button color from here.
        resources = getBaseContext().getResources();
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        // With swipe-back turned off, the back icon and system back both end up in onBackPressed
        // below.
        getSwipeBackLayout().setEnableGesture(false);
        orderId = getIntent().getStringExtra("orderId");
        orderSn = getIntent().getStringExtra("orderSn");
        price = getIntent().getStringExtra("price");
        // Alipay starts selected, but the row colors are only set after a tap. Until then, the pay
        // button uses the selected flags alone.
        payAlipaySelect.setSelected(true);
        payWxSelect.setSelected(false);
        payButtonBg.setText("确认支付¥" + price);
        orderRequest = new OrderRequest(this);
        // Starts the countdown, with the first tick one second from now. onDestroy cancels the
        // pending tick.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @OnClick({R.id.head_back_view, R.id.pay_alipay_select, R.id.pay_wx_select, R.id.pay_button_bg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.pay_alipay_select:
                payAlipaySelect.setSelected(true);
                payWxSelect.setSelected(false);
                payAlipaySelect.setTextColor(getResources().getColor(R.color.homered));
                payWxSelect.setTextColor(getResources().getColor(R.color.no_line_color));
                break;
            case R.id.pay_wx_select:
                payAlipaySelect.setSelected(false);
                payWxSelect.setSelected(true);
                payAlipaySelect.setTextColor(getResources().getColor(R.color.no_line_color));
                payWxSelect.setTextColor(getResources().getColor(R.color.homered));
                break;
            case R.id.pay_button_bg:
                // Only the WeChat row's selected flag is checked; in every other state Alipay is
                // charged.
                if (payWxSelect.isSelected()) {
                    paymentRequest(CHANNEL_WECHAT);
                } else {
                    paymentRequest(CHANNEL_ALIPAY);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the queued tick so the handler stops updating views and does not show the timeout
        // dialog after the activity is destroyed.
        handler.removeMessages(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Any result code other than RESULT_OK leaves the screen unchanged.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                //错误信息
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // On success, pay_status "1" is saved through Mysharedpreference and the result
                // screen opens with orderId as "payment_id". finish then removes this screen from
                // the back stack.
                if ("success".equals(result)) {
                    Mysharedpreference.mysharedpreference(this, "pay_status", "1","result");
                    Intent intent = new Intent(this, PayResultActivity.class);
                    intent.putExtra("payment_id", orderId);
                    startActivity(intent);
                    finish();
                } else if ("fail".equals(result)) {
                    MyToast.showToast(this,"支付失败，请重试！");
                } else if ("cancel".equals(result)) {
                    MyToast.showToast(this,"支付已取消");
                } else if ("invalid".equals(result)) {
                    MyToast.showToast(this,"支付客户端未安装");
                } else {
                    // Any result string not matched above shows the error and extra messages
                    // joined together.
                    MyToast.showToast(this, errorMsg + extraMsg);
                }
            }
        }
    }

    /**
     * The request uses orderSn, while the result screen is later given orderId. PaymentOrders'
     * success body is treated as a String for Pingpp.
     */
    private void paymentRequest(String type) {
        orderRequest.PaymentOrders(orderSn, type, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // Pingpp.createPayment opens the payment flow, whose outcome comes back through
                // onActivityResult with REQUEST_CODE_PAYMENT.
                Pingpp.createPayment(PaySelectActivity.this, ((String) boby));
            }
        });
    }

    /**
     * super is never called, so back never closes the screen directly; it only opens the popup,
     * anchored at the pay button with the items from BottomString.getPayPageModle().
     */
    @Override
    public void onBackPressed() {
        bottomSelectPopupWindow.setHintTextState(true,"您的订单在15分钟内未支付将被取消，请尽快完成支付。");
        bottomSelectPopupWindow.setButtomText("继续支付");
        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow,payButtonBg, BottomString.getPayPageModle());
    }

    /**
     * The popup chooses its action by the tapped item's name text. Only "确定离开" does anything here;
     * every other name falls through with no effect.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BottomSelectModel bottomSelectModle = (BottomSelectModel) adapter.getData().get(position);
            switch (bottomSelectModle.getName()) {
                case "确定离开" :
                    bottomSelectPopupWindow.dismiss();
                    // This does the same as the timeout dialog's button: it notifies OrderMessage
                    // subscribers, opens the order list if the user came from settlement, and then
                    // finishes.
                    OrderMessage loginMessage=new OrderMessage();
                    loginMessage.setChangeDec(true);
                    EventBus.getDefault().post(loginMessage);
                    if(isFromSubOrderPage) {
                        Intent intent = new Intent(PaySelectActivity.this, MyOrderListActivity.class);
                        startActivity(intent);
                    }
                    finish();
                    break;

            }

        }
    };

    //十五分钟倒计时
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 处理消息
            switch (msg.what) {
                // Each tick shows the current time as mm:ss, padding single digits with a zero,
                // and then decrements it. For example, 3:00 shows "03:00" and becomes 2:59.
                // Starting from 14:59, the tick that shows 00:00 lands on the else branch.
                case 1:
                    String minute_string = minute + "";
                    String second_string = second + "";
                    if (minute <= 9) {
                        minute_string = "0" + minute;
                    }
                    if (second <= 9) {
                        second_string = "0" + second;
                    }
                    tvPayTime.setText(minute_string + ":" + second_string);

                    // Rescheduling happens only while time remains, so the countdown stops by
                    // itself once it reaches zero.
                    if (second > 0) {
                        second--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else if (minute > 0) {
                        minute--;
                        second = 59;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        tvPayTime.setText("00:00");
                        // When time runs out, the pay button stops taking taps and gets its
                        // disabled background. A dialog that cannot be skipped past then handles
                        // leaving the screen.
                        payButtonBg.setClickable(false);
                        payButtonBg.setBackgroundResource(R.drawable.pay_but_bg_un);
                        new CustomDialog.Builder(PaySelectActivity.this).setTitle("提示").setMessage("订单超时已取消").setDisplayView(true).setOneButStr("确定", resources.getColor(R.color.post_red), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OrderMessage loginMessage=new OrderMessage();
                                loginMessage.setChangeDec(true);
                                EventBus.getDefault().post(loginMessage);
                                if(isFromSubOrderPage) {
                                    Intent intent = new Intent(PaySelectActivity.this, MyOrderListActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }

                        }).create().show();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
