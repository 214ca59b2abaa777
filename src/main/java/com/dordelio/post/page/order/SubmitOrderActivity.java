/*
 * Shows an order form for one item, with the user passed in by the launching intent, pre-fills the
 * shipping address from the server, and creates the order before moving on to payment. initDate
 * reads the user, price and item id from the intent, fills the header and starts the address
 * prefetch. The region fields can then be set by that prefetch or by the address picker's result,
 * and setAddress renders them into tvCity. The pay button checks tvCity's text, so a region must
 * be displayed before an order can be sent. A successful submit opens the payment screen and
 * closes this one.
 */
package com.dordelio.post.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.details.User;
import com.dordelio.post.model.order.OrderModel;
import com.dordelio.post.model.order.OrdersCreateModel;
import com.dordelio.post.model.order.SubmitOrdersModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

public class SubmitOrderActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.transfer_photo_img)
    RoundImageView transferPhotoImg;
    @Bind(R.id.transfer_chat)
    TextView transferChat;
    @Bind(R.id.send_name)
    TextView sendName;
    @Bind(R.id.last_visit)
    TextView lastVisit;
    @Bind(R.id.et_recipient)
    EditText etRecipient;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.address_icon)
    IconFontTextview addressIcon;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.view_city)
    RelativeLayout viewCity;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_remake)
    EditText etRemake;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.bottom_view)
    RelativeLayout bottomView;

    /**
     * Read from the "userdate" extra. Its avatar and nickname fill the header, and its id is the
     * chat target.
     */
    private User user;
    /**
     * Empty strings and zero ids below mean no region has been chosen yet. They keep those values
     * until the prefetch or the picker supplies a region.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String price;

    private int provinceId = 0;
    private int cityId = 0;
    private int areaId = 0;
    /**
     * Created in initDate and used for both the address prefetch and the order submission.
     */
    OrderRequest orderRequest;
    RongCouldToChat rongCouldToChat;
    /**
     * Item id from the "goodid" extra. It is sent with the order and passed to the chat.
     */
    private String goodid;
    @Bind(R.id.address_view)
    LinearLayout addressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        user = (User) getIntent().getSerializableExtra("userdate");
        price = getIntent().getStringExtra("price");
        goodid = getIntent().getStringExtra("goodid");
        // Numeric input type keeps the phone field's keyboard to digits.
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        headTitle.setText("订单提交");
        orderRequest = new OrderRequest(this);
        rongCouldToChat = new RongCouldToChat(this);

        GlideLoader.load(this,transferPhotoImg,user.getAvatar_url());
        sendName.setText(user.getNickname());
        tvPrice.setText(price);
        // Runs after orderRequest is created, because the prefetch depends on it.
        getOrdersCreate();
    }

    @OnClick({R.id.head_back_view, R.id.address_view,R.id.transfer_chat, R.id.tv_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.address_view:
                Intent intent = new Intent(SubmitOrderActivity.this, SelectionAddressActivity.class);
                // Tells the picker which display mode to use, and the request code is matched in
                // onActivityResult.
                intent.putExtra("displayTepy", 5);
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
            case R.id.transfer_chat:
                // isFastDoubleClick adds a second guard against repeat clicks on top of the
                // debouncing listener, and a user without an id opens no chat.
                if (CommonUtils.isFastDoubleClick()==false&&user!=null&&!StringUtils.isEmpty(user.getId())){
                    rongCouldToChat.ToChat(user.getId(), user.getNickname(),goodid);
                }
                break;
            case R.id.tv_pay:
                // Checks run in order and only the first empty field gets a toast. The remark
                // field is optional. Prefixing with "" turns each Editable into a String.
                if (StringUtils.isEmpty("" + etRecipient.getText())) {
                    MyToast.showToast(SubmitOrderActivity.this, "收件人不能为空");
                } else if (StringUtils.isEmpty("" + etPhone.getText())) {
                    MyToast.showToast(SubmitOrderActivity.this, "手机号码不能为空");
                } else if (StringUtils.isEmpty("" + tvCity.getText())) {
                    MyToast.showToast(SubmitOrderActivity.this, "请选择城市");
                } else if (StringUtils.isEmpty("" + etAddress.getText())) {
                    MyToast.showToast(SubmitOrderActivity.this, "详细地址必须填写");
                } else {
                    SubmitOrdersModel submitOrdersModel = new SubmitOrdersModel();
                    // Ids go out as strings. If nothing was chosen the value is "0", e.g.
                    // provinceId 0 becomes "0".
                    submitOrdersModel.province_id = "" + provinceId;
                    submitOrdersModel.province_name = province;
                    submitOrdersModel.area_id = "" + areaId;
                    submitOrdersModel.area_name = area;
                    submitOrdersModel.city_id = "" + cityId;
                    submitOrdersModel.city_name = city;

                    submitOrdersModel.mobile = "" + etPhone.getText();
                    submitOrdersModel.address = "" + etAddress.getText();
                    submitOrdersModel.recipient = "" + etRecipient.getText();
                    submitOrdersModel.remark = "" + etRemake.getText();
                    submitOrdersModel.goods_id = goodid;
                    orderRequest.Submitorders(submitOrdersModel, new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            // The callback body is expected to be an OrderModel. Its order's id,
                            // serial number and expiry are passed on to the payment screen.
                            OrderModel orderModel = (OrderModel) boby;
                            Intent intent1 = new Intent(SubmitOrderActivity.this, PaySelectActivity.class);
                            intent1.putExtra("price", price);
                            //代表需要结算
                            intent1.putExtra("issettle",true);
                            intent1.putExtra("orderId",orderModel.getOrder().getId());
                            intent1.putExtra("orderSn",orderModel.getOrder().getOrder_sn());
                            // Expiry is sent as a string, e.g. 900 becomes "900".
                            intent1.putExtra("expires_in",orderModel.getOrder().getExpired_in()+"");
                            startActivity(intent1);
                            // Finishing here means Back from the payment screen does not return to
                            // the already submitted form.
                            finish();
                        }
                    });
                }
                break;
        }
    }


    private void getOrdersCreate() {
        orderRequest.ordersCreate(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                OrdersCreateModel ordersCreateModel = (OrdersCreateModel) boby;
                // The server's saved address overwrites whatever the form holds. Region parts are
                // replaced only when present, so a missing city keeps city "" and cityId 0.
                OrdersCreateModel.OrdersAddress ordersAddress = ordersCreateModel.getAddress();
                etPhone.setText(ordersAddress.getMobile());
                etRecipient.setText(ordersAddress.getRecipient());
                etAddress.setText(ordersAddress.getAddress());

                if (ordersAddress.getProvince()!=null){
                    province=ordersAddress.getProvince().getName();
                    provinceId=ordersAddress.getProvince().getId();
                }
                if (ordersAddress.getCity()!=null){
                    city=ordersAddress.getCity().getName();
                    cityId=ordersAddress.getCity().getId();
                }
                if (ordersAddress.getArea()!=null){
                    area=ordersAddress.getArea().getName();
                    areaId=ordersAddress.getArea().getId();
                }
                // Without a province, tvCity stays empty and the pay button will ask the user to
                // pick a city.
                if (!StringUtils.isEmpty(province)){
                    setAddress();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the current region unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case ResultCode.CODE_CHOOSE_ADDRESS:
                        province = data.getStringExtra("province");
                        provinceId=data.getIntExtra("provinceid",0);

                        city = data.getStringExtra("city");
                        cityId=data.getIntExtra("cityid",0);

                        // The area name comes back under "areaStr", unlike the other names, and
                        // missing ids default to 0.
                        area = data.getStringExtra("areaStr");
                        areaId=data.getIntExtra("areaid",0);
                        setAddress();
                        break;
                }
        }
    }


    public void setAddress() {
        // When province equals city, the city is shown once. For example,
        // "Beijing"/"Beijing"/"Chaoyang" shows "Beijing Chaoyang", and an empty area shows just
        // "Beijing".
        if (province.equals(city)) {
            if (StringUtils.isEmpty(area)){
                tvCity.setText( province);
            }else {
                tvCity.setText(province + " " + area);
            }
        } else {
            // Otherwise all three parts are joined with spaces, e.g. "Guangdong Guangzhou Tianhe".
            // An empty city from the prefetch gives "Guangdong  Tianhe", with two spaces.
            tvCity.setText(province + " " + city + " " + area);
        }
    }




}
