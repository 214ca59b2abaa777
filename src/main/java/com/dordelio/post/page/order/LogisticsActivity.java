/*
 * Lets the user choose a courier and enter a tracking number for an order, either to ship it or to
 * edit existing logistics details. initDate reads the order id, and when the intent carries a
 * "title" extra it prefills the company name, number and courier id and switches the header text.
 * The company row opens LogisticsCompanyActivity for a result, and onActivityResult stores the
 * chosen id and name. The header action checks both fields, sends order id, number and courier id
 * through OrderRequest.ChangeShipping, then posts an OrderMessage on EventBus and finishes with
 * RESULT_OK.
 */
package com.dordelio.post.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

//确认发货页面
public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.logistics_hint)
    TextView logisticsHint;
    @Bind(R.id.logistics_more)
    IconFontTextview logisticsMore;
    @Bind(R.id.logistics_tv)
    TextView logisticsTv;
    @Bind(R.id.logistics_company_view)
    RelativeLayout logisticsCompanyView;
    @Bind(R.id.logistics_num)
    EditText logisticsNum;
    /**
     * Read from the "order_id" extra; it is the order whose shipping details ChangeShipping
     * updates.
     */
    private String order_id;
    /**
     * logisticsId is the courier value sent to ChangeShipping; it comes from the "id" extra in
     * edit mode or from the picker result.
     */
    private String logisticsId, logisticsName, logisticsCode;
    /**
     * Header text for the ship case; initDate replaces it when a non-empty "title" extra is
     * present.
     */
    private String titleStr = "确认发货";

    OrderRequest orderRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Fills the @Bind fields that initDate and onClick read.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        order_id = getIntent().getStringExtra("order_id");
        // Any non-empty "title" extra switches to edit mode; its own text is not shown, and the
        // fixed edit header is used instead.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))){
            titleStr="修改物流信息";
            logisticsTv.setText(getIntent().getStringExtra("name"));
            logisticsNum.setText(getIntent().getStringExtra("sn"));
            logisticsId=getIntent().getStringExtra("id");
        }
        headTitle.setText(titleStr);
        orderRequest = new OrderRequest(this);
    }

    @OnClick({R.id.head_back_view, R.id.logistics_company_view,R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.logistics_company_view:
                Intent intent = new Intent(this, LogisticsCompanyActivity.class);
                // onActivityResult accepts a reply only when it carries this same COMPANY_CODE
                // request code.
                startActivityForResult(intent, ResultCode.COMPANY_CODE);
                break;

            case R.id.home_to_search:
                // Appending "" turns the CharSequence into a String for the emptiness check. The
                // company is checked first, so a tap with both fields empty shows only one toast.
                if (StringUtils.isEmpty(logisticsTv.getText() + ""))
                    MyToast.showToast(this, "请选择物流公司");
                else if (StringUtils.isEmpty(logisticsNum.getText() + ""))
                    MyToast.showToast(this, "请填写物流运单号");
                else {
                    // In edit mode logisticsId keeps the prefilled value unless a new company is
                    // picked. Only the success callback is given here.
                    orderRequest.ChangeShipping(order_id, logisticsNum.getText() + "",logisticsId, new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            OrderMessage loginMessage = new OrderMessage();
                            loginMessage.setChangeDec(true);
                            // The OrderMessage with changeDec set informs EventBus subscribers
                            // that this order's shipping details changed, before the screen
                            // closes.
                            EventBus.getDefault().post(loginMessage);
                            Intent intent = new Intent();
                            // RESULT_OK with an empty intent tells the caller the change went
                            // through; no data is returned.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press from the picker returns a cancelled result, which leaves the current
        // company and id untouched.
        if (requestCode == ResultCode.COMPANY_CODE && resultCode == RESULT_OK) {
            logisticsId = data.getStringExtra("id");
            logisticsName = data.getStringExtra("name");
            logisticsCode = data.getStringExtra("code");
            logisticsTv.setText(logisticsName);
        }
    }

}
