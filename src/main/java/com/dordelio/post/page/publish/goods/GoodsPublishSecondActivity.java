/*
 * Second step of publishing or editing a goods listing. It receives a PublishMapModel, shows its
 * price, category, title and phone, lets the user pick up to four labels and an address, and sends
 * the completed model to the server. initDate wires the views, loads edit data, starts a one-shot
 * location request and fetches the label list. Location results reach onLocationChanged and are
 * applied on the main thread by mHandler. The province, city and area names and their ids are
 * written by the edit setup, the location result and the address picker, and whichever writes last
 * is what submit sends.
 */
package com.dordelio.post.page.publish.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.PublishTypeRecyclerAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.model.publish.PublishMapModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.ItemDecoration;

import java.util.LinkedList;

public class GoodsPublishSecondActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.submit_but)
    TextView submitBut;
    @Bind(R.id.type_recycler)
    RecyclerView typeRecycler;
    @Bind(R.id.transfer_phone)
    EditText transferPhone;
    @Bind(R.id.address_text_1)
    TextView addressText1;
    @Bind(R.id.address_text_svg)
    IconFontTextview addressTextSvg;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.want_to_buy_address_view)
    RelativeLayout wantToBuyAddressView;
    @Bind(R.id.classification_text)
    TextView classificationText;
    @Bind(R.id.title)
    EditText title;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.dec_edit)
    EditText decEdit;

    /**
     * initDate replaces this with the model passed in the intent, and every later read uses that
     * one.
     */
    PublishMapModel publishMapModel = new PublishMapModel();
    /**
     * Text colour of a selected label; COLOR2 is the colour of an unselected one.
     */
    private int COLOR1 = Color.parseColor("#ffffff");
    private int COLOR2 = Color.parseColor("#333333");
    /**
     * Ids of the selected labels in selection order. The click handler caps the list at four, and
     * submit assigns it to the model's labels.
     */
    private LinkedList<String> TypeList = new LinkedList<>();
    PublishTypeRecyclerAdapter publishTypeRecyclerAdapter;
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Set from the address picker's result. When it is false, a later location result no longer
     * overwrites the chosen address.
     */
    private boolean IsLocation = true;
    LinkedList<LableField> listKinds;
    /**
     * Read from the model in initDate. When true, the screen loads the saved address and labels,
     * and submit sends an edit request instead of a publish request.
     */
    private boolean isEdit = false;
    PublishNetWork publishNetWork;
    /**
     * These ids come only from edit data or the address picker. A location result changes the
     * names but leaves the ids as they were.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_publish_second);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        Contant.activities.add(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecycler.setLayoutManager(linearLayoutManager);
        publishNetWork = new PublishNetWork(this);
        // The cast requires the extra to be a PublishMapModel. The lines below read from it at
        // once, so the extra must be present.
        publishMapModel = (PublishMapModel) getIntent().getSerializableExtra("publishMapModel");
        isEdit = publishMapModel.isedit();
        headTitle.setText("¥" + publishMapModel.getPrice());
        headTitle.setTextColor(Color.parseColor("#FF1844"));
        classificationText.setText(publishMapModel.getCategory_name());
        title.setText(publishMapModel.getTitle());
        transferPhone.setText(publishMapModel.getMobile());
        // In edit mode this loads the saved address and ids before location starts. The location
        // result overwrites province, city and area only when not editing and IsLocation is true.
        setEditView();
        // The client is built on the application context. It is destroyed after its first result
        // in mHandler, or in onDestroy if no result has arrived.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果：
        locationClient.setLocationListener(this);
        // initOption must run before setLocationOption so the option asks for address data, which
        // mHandler reads as province, city and district.
        initOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        // Message 0 shows a locating hint while the request runs, unless editing.
        mHandler.sendEmptyMessage(0);
        getDate();
    }

    @OnClick({R.id.submit_but, R.id.head_back_view, R.id.want_to_buy_address_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_but:
                // The checks run in order: title, description, phone, address. The first empty
                // field shows a toast and stops, so nothing is sent. Prepending an empty string
                // turns the field text into a String.
                if (StringUtils.isEmpty("" + title.getText())) {
                    MyToast.showToast(this, "标题不能为空");
                    return;
                }
                if (StringUtils.isEmpty("" + decEdit.getText())) {
                    MyToast.showToast(this, "请输入商品描述");
                    return;
                }
                if (StringUtils.isEmpty("" + transferPhone.getText())) {
                    MyToast.showToast(this, "手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty("" + addressText.getText())) {
                    MyToast.showToast(this, "请选择地址");
                    return;
                }
                // Labels, text and address are copied into the model only here, so the values the
                // user last entered are the ones sent.
                publishMapModel.setLabels(TypeList);
                publishMapModel.setContent("" + decEdit.getText());
                publishMapModel.setTitle("" + title.getText());
                publishMapModel.setProvince_name(province);
                publishMapModel.setCity_name(city);
                publishMapModel.setArea_name(area);
                publishMapModel.setProvince_id(provinceId);
                publishMapModel.setCity_id(cityId);
                publishMapModel.setArea_id(areaId);
                // Edit mode returns after the edit request, so the publish request is not also
                // made.
                if (isEdit) {
                    publishNetWork.EditGoods(publishMapModel);
                    return;
                }
                publishNetWork.PulishGoods(publishMapModel);
                break;
            case R.id.want_to_buy_address_view:
                Intent intent = new Intent(this, SelectionAddressActivity.class);
                intent.putExtra("displayTepy", 5);
                // The picker's answer comes back to onActivityResult under CODE_CHOOSE_ADDRESS,
                // which replaces the address names and ids.
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }

    public void getDate() {
        // Fetches the label list asynchronously. On success it builds the adapter and, in edit
        // mode, preselects the model's saved labels. It seeds TypeList with what Set_Selected
        // returns before any click listener exists.
        publishNetWork.getGoodsLabels(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                listKinds = ((KindsModel) (boby)).getLabels();
                publishTypeRecyclerAdapter = new PublishTypeRecyclerAdapter(GoodsPublishSecondActivity.this, listKinds);
                typeRecycler.addItemDecoration(new ItemDecoration(GoodsPublishSecondActivity.this, 9, 14));
                typeRecycler.setAdapter(publishTypeRecyclerAdapter);
                if (isEdit) {
                    if (publishMapModel.getLabelsKinds() != null) {
                        if (publishMapModel.getLabelsKinds().size() > 0) {
                            // Set_Selected gets the saved labels and the full list. Its result
                            // becomes the starting selection that the four-label limit counts
                            // against.
                            TypeList.addAll(publishTypeRecyclerAdapter.Set_Selected(publishMapModel.getLabelsKinds(), true, listKinds));
                            publishTypeRecyclerAdapter.SetFlag(TypeList);
                        }
                    }
                }
                publishTypeRecyclerAdapter.notifyDataSetChanged();
                // The click listener is attached only once listKinds is set, because it indexes
                // listKinds by position.
                PublishOnClickListener();
            }
        });
    }

    /**
     * 商品分类标签事件
     */
    private void PublishOnClickListener() {
        // A tap on a selected label deselects and recolours it and removes its id. An unselected
        // label is added only while fewer than four are chosen. Example: with three ids in
        // TypeList, a tap adds a fourth; the next tap on an unselected label shows the limit
        // toast. SetFlag gets the list after each change so the adapter sees the current
        // selection.
        publishTypeRecyclerAdapter.setOnItemClickLitener(new PublishTypeRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, TextView tv, int position) {
                if (tv.isSelected()) {
                    tv.setSelected(false);
                    tv.setTextColor(COLOR2);
                    // remove takes the id String, so it deletes the first equal id, not an element
                    // at an index.
                    TypeList.remove(listKinds.get(position).getId());
                    publishTypeRecyclerAdapter.SetFlag(TypeList);
                } else {
                    if (TypeList.size() < 4) {
                        tv.setSelected(true);
                        tv.setTextColor(COLOR1);
                        TypeList.add(listKinds.get(position).getId());
                        publishTypeRecyclerAdapter.SetFlag(TypeList);
                    } else {
                        MyToast.showToast(GoodsPublishSecondActivity.this, "标签最多只能选择4个");
                    }
                }
            }
        });
    }


    /**
     * The handler is built on the main thread's looper while the activity is constructed, so
     * location results posted from onLocationChanged update the views there. Messages are handled
     * in dispatchMessage itself.
     */
    Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                //开始定位
                case 0:
                    if (!isEdit)
                        addressText.setHint("正在定位中..");
                    break;
                //定位完成
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    if (IsLocation && !isEdit) {
                        // The province and city names have their administrative suffix character
                        // removed. The district is stored in area but is not shown by setAddress.
                        province = loc.getProvince().replace("省", "");
                        city = loc.getCity().replace("市", "");
                        area = loc.getDistrict();
                        if (!isEdit)
                            setAddress();
                    }
                    //销毁定位client
                    if (locationClient != null) {
                        DestroyLocation(locationClient);
                        locationClient = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is dropped, so no message 1 is sent and the locating hint remains.
        if (aMapLocation != null) {
            android.os.Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 设置定位参数
     */
    private void initOption() {
        //设置是否需要显示地址信息
        locationOption.setNeedAddress(true);

    }

    /**
     * 销毁定位
     *
     * @param locationClient 定位对象
     */
    private void DestroyLocation(AMapLocationClient locationClient) {
        // Besides destroying the given client, this also clears the shared locationOption field.
        locationClient.onDestroy();
        locationOption = null;
    }

    /**
     * 如果省和市相同，去掉前面的一级行政区域
     */
    public void setAddress() {
        // Example: province A and city A show "A"; province B and city C show "B C".
        if (province.equals(city)) {
            addressText.setText(province);
        } else {
            addressText.setText(province + " " + city);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that has not yet delivered a result before the activity goes
        // away.
        if (locationClient != null) {
            DestroyLocation(locationClient);
            locationClient = null;
        }
        super.onDestroy();
    }

    //设置编辑时的界面显示
    private void setEditView() {
        // Outside edit mode this does nothing, so the names stay empty strings and the ids stay 0
        // until location or the picker fills them.
        if (isEdit) {
            decEdit.setText(publishMapModel.getContent());
            transferPhone.setText(publishMapModel.getMobile());
            province = publishMapModel.getProvince_name();
            city = publishMapModel.getCity_name();
            area = publishMapModel.getArea_name();
            provinceId = publishMapModel.getProvince_id();
            cityId = publishMapModel.getCity_id();
            areaId = publishMapModel.getArea_id();
            setAddress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the address as it was. Missing id extras become 0, and a missing
        // IsLocation flag becomes true.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CODE_CHOOSE_ADDRESS://地址选择
                    IsLocation = data.getBooleanExtra("IsLocation", true);
                    province = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid", 0);
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid", 0);
                    area = data.getStringExtra("areaStr");
                    areaId = data.getIntExtra("areaid", 0);
                    setAddress();
                    break;
            }
        }
    }

}
