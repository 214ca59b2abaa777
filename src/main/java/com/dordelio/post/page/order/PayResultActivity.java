/*
 * Shows the outcome screen after a successful payment and keeps the id it receives as
 * "payment_id". A tap on the back icon first posts an OrderMessage with changeDec set over
 * EventBus and then leaves the screen. A tap on the order-details link opens OrderDetailsActivity
 * with that id under "orderId".
 */
package com.dordelio.post.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.order.OrderMessage;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @Bind(R.id.head_back_view)         com.dordelio.post.utils.IconFontTextview headBackView;
    @Bind(R.id.head_title)             TextView headTitle;
    @Bind(R.id.home_to_search)         com.dordelio.post.utils.IconFontTextview homeToSearch;
    @Bind(R.id.to_order_details)       TextView toOrderDetails;
    private String payment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("支付结果");
        // payment_id stays null until this runs, and it stays null if the extra is missing; either
        // way the details screen then gets a null "orderId".
        payment_id = getIntent().getStringExtra("payment_id");

    }

    /**
     * Both bound views send their taps here, and the view's id decides which branch runs.
     */
    @OnClick({R.id.head_back_view, R.id.to_order_details})
    void onClick(View view){
        switch (view.getId()){
            case  R.id.head_back_view:
                OrderMessage loginMessage=new OrderMessage();
                loginMessage.setChangeDec(true);
                // The message is posted before the screen closes, so OrderMessage subscribers get
                // it even though this activity is about to go away.
                EventBus.getDefault().post(loginMessage);
                onBackPressed();
                break;
            case R.id.to_order_details:
                Intent intent=new Intent(PayResultActivity.this,OrderDetailsActivity.class);
                intent.putExtra("orderId",payment_id);
                startActivity(intent);

                break;
            default:break;
        }
    }
}
