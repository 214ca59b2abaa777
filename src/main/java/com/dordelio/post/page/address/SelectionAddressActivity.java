/*
 * Lets the user pick a region, either from a province list or from the device's current location,
 * and returns the choice to the caller through setResult. The province list comes from a
 * SharedPreferences cache read on a background thread and handed to AddressHandler, falling back
 * to a network request. Tapping a province either returns it at once or opens
 * SelectionCitiesActivity, whose result is merged with the stored province in onActivityResult.
 * Meanwhile an AMap location client reports through onLocationChanged to mHandler, which fills the
 * location row and sets LocationType, the state onClick uses to decide what tapping that row does.
 */
package com.dordelio.post.page.address;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.AddressRecyclerAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.address.AddressModel;
import com.dordelio.post.model.address.AddressRegions;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */

public class SelectionAddressActivity extends BaseActivity implements AMapLocationListener {

    @Bind(R.id.unfined_back_tv)
    IconFontTextview unfinedBackTv;//返回按钮----选择地址的关闭按钮
    @Bind(R.id.unfined_most_tv)
    IconFontTextview unfinedMostTv;
    @Bind(R.id.unfined_title)
    TextView unfinedTitle;//设置标题---选择地址
    @Bind(R.id.special_title_view)
    RelativeLayout specialTitleView;
    @Bind(R.id.address_icon_item_svg)
    IconFontTextview addressIconItemSvg;
    @Bind(R.id.address_name_text)
    TextView addressNameText;
    @Bind(R.id.address_list_item_view)
    LinearLayout addressListItemView;
    @Bind(R.id.more_arrow_svg_address)
    TextView moreArrowSvgAddress;
    @Bind(R.id.location_text)
    TextView locationText;
    @Bind(R.id.location_view)
    LinearLayout locationView;
    @Bind(R.id.add_recycler)
    RecyclerView addRecycler;
    @Bind(R.id.location_more_svg)
    IconFontTextview locationMoreSvg;

    private String cityStr;
    /**
     * Display mode from the intent extra (default 5): 3 shows the row with the fixed no-region
     * text, 4 and 5 hide it, and 4 also puts the nationwide entry first in the list.
     */
    private int displayTepy;
    private AddressRecyclerAdpter addressRecyclerAdpter;
    private String areaStr;
    private String provinceName;
    private int areaid;
    private int cityid;
    private int provinceid;
    CustomProgressDialog customProgressDialog;
    BaseRequest baseRequest;
    /**
     * Caller-supplied; when it is 7, a province tap returns immediately instead of opening the
     * city page, and the value is also forwarded to SelectionCitiesActivity.
     */
    private int ReturnPage = 9;
    /**
     * Sent back with every result: true when the answer comes from the location row, false when it
     * was picked from the list.
     */
    private boolean IsLocation = true;
    /**
     * Backing list given to the adapter; item clicks index into it, so its order must match the
     * adapter's rows.
     */
    List<AddressRegions> addressRegions = new ArrayList<>();
    /**
     * Synthetic nationwide entry with id -20; the click handler checks for this id and returns
     * only provinceid -20, with no name.
     */
    private AddressRegions regions = new AddressRegions();


    //定位相关
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is inflated and the views bound here; the rest of the setup happens in
        // initDate, which relies on these fields already being bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_address);
        ButterKnife.bind(this);
    }

    /**
     * Sets the visibility of the no-region row from displayTepy, then picks the location row's
     * arrow by whether coarse location permission is granted for the app package. Without that
     * permission LocationType becomes 3, so tapping the row opens app settings.
     */
    private void SelectionDisplay() {
        switch (displayTepy) {
            case 3:
                addressListItemView.setVisibility(View.VISIBLE);
                addressNameText.setText("无地区要求");
                break;
            case 4:
                addressListItemView.setVisibility(View.GONE);
                break;
            case 5:
                /**
                 * 并且隐藏无地域要求条条
                 *
                 */
                addressListItemView.setVisibility(View.GONE);
                break;
        }
        boolean LocationPermisson = getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", "com.dordelio.post") == PackageManager.PERMISSION_GRANTED;
        if (LocationPermisson) {
            locationMoreSvg.setVisibility(View.VISIBLE);
            moreArrowSvgAddress.setVisibility(View.GONE);
        } else {
            locationMoreSvg.setVisibility(View.GONE);
            moreArrowSvgAddress.setVisibility(View.VISIBLE);
            LocationType = 3;
        }
    }


    @Override
    public void initDate() {
        // The dialog and adapter must exist before GetCacheDate runs, because it shows the dialog
        // and attaches the item listener to the adapter.
        customProgressDialog = new CustomProgressDialog(this);
        baseRequest = new BaseRequest(this);
        regions.name = "全国";
        regions.id = -20;

        // Defaults 5 and 9 apply when the caller passes no extras.
        displayTepy = getIntent().getIntExtra("displayTepy", 5);
        ReturnPage = getIntent().getIntExtra("ReturnPage", 9);
        SelectionDisplay();

        unfinedTitle.setText("选择地区");
        addRecycler.setLayoutManager(new LinearLayoutManager(this));

        //地址选择适配器
        addressRecyclerAdpter = new AddressRecyclerAdpter(null);
        addRecycler.setAdapter(addressRecyclerAdpter);

        //获取本地缓存的数据
        GetCacheDate();
        //声明AMapLocationClient类对象
        locationClient = new AMapLocationClient(getApplicationContext());

        //声明定位参数对象
        locationOption = new AMapLocationClientOption();

        // Battery_Saving mode; initOption then requests reverse-geocoded address fields, which the
        // handler reads as province, city and district.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationListener(this);

        initOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        // Shows the locating hint right away, before any location callback arrives.
        mHandler.sendEmptyMessage(0);
    }

    public void GetCacheDate() {
        // The dialog stays up until GetAddressDate dismisses it once the cache has been read.
        customProgressDialog.baseViewLoadingshow();
        // SharedPreferences is read off the main thread, and the result is posted with what 6 to
        // AddressHandler so the list is updated on the thread that created the handler.
        new Thread() {
            @Override
            public void run() {
                AddressModel saveAddress = SharedPreferenceCommon.GetAddressDate(SelectionAddressActivity.this);
                android.os.Message message_data = new android.os.Message();
                message_data.what = 6;
                message_data.obj = saveAddress;
                AddressHandler.sendMessage(message_data);
            }
        }.start();

        addressRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The fast-double-click guard ignores rapid repeat taps, so one tap cannot start
                // two city pages or send two results.
                if (!CommonUtils.isFastDoubleClick()) {
                    // The province name and id are kept in fields because onActivityResult later
                    // returns them together with the city and district chosen on the next page.
                    provinceName = addressRegions.get(i).name;
                    provinceid = addressRegions.get(i).id;
                    // Example: with ReturnPage 7, tapping a province returns its province and
                    // provinceid; tapping the nationwide entry (id -20) returns only provinceid
                    // -20, whatever ReturnPage is.
                    if (ReturnPage == 7 || addressRegions.get(i).id == -20) {
                        IsLocation = false;
                        Intent intent = new Intent();
                        intent.putExtra("IsLocation", IsLocation);
                        if (addressRegions.get(i).id == -20) {
                            intent.putExtra("provinceid", -20);
                        } else {
                            intent.putExtra("province", provinceName);
                            intent.putExtra("provinceid", provinceid);
                        }
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        // Otherwise the tapped region is passed to SelectionCitiesActivity as a
                        // Serializable along with the display mode and return page, and the answer
                        // comes back under CODE_CHOOSE_CITIES.
                        Intent intent = new Intent(SelectionAddressActivity.this, SelectionCitiesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("cities", (AddressRegions) adapter.getData().get(i));
                        bundle.putInt("displayTepy", displayTepy);
                        bundle.putInt("ReturnPage", ReturnPage);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, ResultCode.CODE_CHOOSE_CITIES);
                    }
                }
            }
        });
    }

    /**
     * Fills the list from the cached model when present, with the nationwide entry first only in
     * mode 4. On a cache miss the dialog is dismissed and the regions are fetched over the
     * network; the raw JSON body is saved to the cache before parsing, so the next open takes the
     * cached path.
     */
    public void GetAddressDate(final AddressModel saveAddress) {
        /***
         * 本地不为空
         */
        if (saveAddress != null) {
            // Cleared before refilling so repeated loads don't duplicate rows.
            addressRegions.clear();
            if (displayTepy == 4) {
                addressRegions.add(0, regions);
            }
            addressRegions.addAll(saveAddress.getRegions());
            addressRecyclerAdpter.setNewData(addressRegions);
            customProgressDialog.baseViewLoadingdismiss();
        } else {
            customProgressDialog.baseViewLoadingdismiss();
            baseRequest.getAddress(new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    SharedPreferenceCommon.SaveAddressDate((String) boby, SelectionAddressActivity.this);
                    AddressModel addressModel = GsonUtil.parseJsonWithGson((String) boby, AddressModel.class);
                    addressRegions.clear();
                    if (displayTepy == 4) {
                        addressRegions.add(0, regions);
                    }
                    addressRegions.addAll(addressModel.getRegions());
                    addressRecyclerAdpter.setNewData(addressRegions);

                }
            });
        }
    }


    @OnClick({R.id.location_view, R.id.unfined_back_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.unfined_back_tv:
                onBackPressed();
                break;
            case R.id.location_view:
                switch (LocationType) {
                    case 1:
                        IsLocation = true;
                        Intent intent = new Intent();
                        intent.putExtra("areaStr", LocationAreaStr);
                        intent.putExtra("city", LocationCityStr);
                        intent.putExtra("province", LocationProvinceName);
                        intent.putExtra("IsLocation", IsLocation);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 2:
                        locationClient.startLocation();
                        mHandler.sendEmptyMessage(0);
                        break;
                    case 3:
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        settingsIntent.setData(uri);
                        startActivity(settingsIntent);
                        break;
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ResultCode.CODE_CHOOSE_CITIES) {
            IsLocation = false;
            Intent intent = new Intent();
            cityStr = data.getStringExtra("city");
            cityid = data.getIntExtra("cityid", 0);
            areaStr = data.getStringExtra("areaStr");
            areaid = data.getIntExtra("areaid", 0);
            intent.putExtra("areaStr", areaStr);
            intent.putExtra("areaid", areaid);
            intent.putExtra("city", cityStr);
            intent.putExtra("cityid", cityid);
            intent.putExtra("province", provinceName);
            intent.putExtra("provinceid", provinceid);
            intent.putExtra("IsLocation", IsLocation);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Last successful location, read by onClick when LocationType is 1.
     */
    private String LocationProvinceName, LocationCityStr, LocationAreaStr;

    @Override
    protected void onDestroy() {
        // Calls DestroyLocation whenever a client was created, whether or not a successful fix has
        // already called it.
        super.onDestroy();
        if (locationClient != null) {
            DestroyLocation(locationClient);
        }
    }

    /**
     * Releases the client's resources and drops the option object; the client field itself keeps
     * its reference.
     */
    private void DestroyLocation(AMapLocationClient locationClient) {
        /**
         * 如果AMapLocationClient是在当前Activity实例化的，
         * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
         */
        locationClient.onDestroy();
        locationOption = null;
    }

    private void initOption() {
        /**
         * true 表示开启逆地理信息
         */
        locationOption.setNeedAddress(true);
    }

    /**
     * 0 means no result yet; SelectionDisplay can set it to 3 before locating starts.
     */
    private int LocationType = 0;//1定位成功 2定位失败 3没有定位权限

    /**
     * Handles what 0, which shows the grey locating hint, and what 1, a location result from
     * onLocationChanged.
     */
    Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    locationText.setTextColor(Color.rgb(212, 212, 212));
                    locationText.setHint("正在定位中.......");
                    break;
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // Every 省 in the province name and every 市 in the city name is removed before
                    // the names are shown and returned.
                    LocationProvinceName = loc.getProvince().replace("省", "");
                    LocationCityStr = loc.getCity().replace("市", "");
                    LocationAreaStr = loc.getDistrict();
                    // An empty province counts as a failed fix. A LocationType of 3 is kept so the
                    // row still leads to settings; otherwise it becomes 2 and the refresh icon
                    // offers a retry.
                    if (StringUtils.isEmpty(LocationProvinceName)) {
                        // The client is not destroyed on failure, so the retry in onClick can
                        // restart it.
                        if (LocationType != 3) {
                            LocationType = 2;
                        }
                        locationText.setHint("当前定位失败，请重新定位");
                        locationMoreSvg.setText(R.string.refresh_icon);
                        locationMoreSvg.setTextColor(getResources().getColor(R.color.homered));
                    } else {
                        // On success the row switches to the next icon and returns this location
                        // when tapped, and the client is destroyed so no further updates arrive.
                        locationMoreSvg.setText(R.string.login_next_icon);
                        locationMoreSvg.setTextColor(getResources().getColor(R.color.titleColor));
                        LocationType = 1;
                        locationText.setTextColor(Color.rgb(51, 51, 51));
                        locationText.setText(LocationProvinceName + " " + LocationCityStr + " " + LocationAreaStr);
                        if (locationClient != null) {
                            DestroyLocation(locationClient);

                        }
                    }
                    break;
            }
        }
    };

    /**
     * Receives the cache result that GetCacheDate's thread posts with what 6 and passes it,
     * possibly null, to GetAddressDate.
     */
    Handler AddressHandler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            if (6 == msg.what) {
                GetAddressDate((AddressModel) msg.obj);
            }
        }
    };

}
