/*
 * Lets the user enter a new price for an order and submit it. The order id and the current price
 * come in as intent extras, and the current price is only displayed. A text watcher keeps the
 * typed amount in decimal form, with at most two digits after the dot and no leading zero. Tapping
 * the header's right-hand view sends the price through OrderRequest. On success the screen posts
 * an OrderMessage, returns RESULT_OK and closes.
 */
package com.dordelio.post.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderChangePriceActivity extends BaseActivity {


    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @Bind(R.id.new_price_hint)
    TextView newPriceHint;
    @Bind(R.id.price_yuan)
    TextView priceYuan;
    @Bind(R.id.new_price_et)
    EditText newPriceEt;
    private String price;
    private String order_id;
    /**
     * Created in initDate; onClick uses it, so initDate must have run before a submit tap.
     */
    OrderRequest orderRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_change_price);
        // Binding must follow setContentView so the generated binder can find every annotated view
        // in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        order_id = getIntent().getStringExtra("order_id");
        price = getIntent().getStringExtra("price");
        tvOriginPrice.setText(price);
        headTitle.setText("更改价格");
        orderRequest=new OrderRequest(this);
        newPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot gets a zero in front: ".5" becomes "0.5". Anything more than two
                // characters past the first dot is cut off. For "1.234" the dot is at index 1, and
                // 1+3=4 < 5, so the text becomes "1.23". The cursor is then moved to the end.
                String data = s.toString();
                if (data.contains(".")){
                    int a  = data.indexOf(".");
                    if (a==0){
                        data = "0"+data;
                        a = data.indexOf(".");
                        newPriceEt.setText(data);
                    }
                    if (a+3 < data.length()){
                        data = data.substring(0,a+3);
                        newPriceEt.setText(data);
                    }
                    newPriceEt.setSelection(data.length());
                }
                // Removes a leading zero unless a dot follows it: "05" becomes "5", while "0.5" is
                // kept. Each setText fires this watcher again, so "005" loses one zero per pass
                // until it reads "5".
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        data = s.toString().substring(1, s.toString().length());
                        newPriceEt.setText(data);
                        newPriceEt.setSelection(data.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:
                // Only an empty entry is rejected here. Any other text is sent exactly as typed.
                if (StringUtils.isEmpty(newPriceEt.getText()+"")){
                    MyToast.showToast(this,"请填写新价格");
                    return;
                }
                // On a failed request OrderRequest shows a toast and never calls back, so the
                // screen stays open and the user can try again.
                orderRequest.ChangePrice(order_id, newPriceEt.getText() + "", new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        OrderMessage loginMessage=new OrderMessage();
                        loginMessage.setChangeDec(true);
                        // Lets OrderMessage subscribers react to the change; changeDec is the only
                        // flag set on the message.
                        EventBus.getDefault().post(loginMessage);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }
}
