/*
 * Lets a user complete a profile with a face picture, name, sex and address, then submits it.
 * initDate starts one location request, and its result comes back through onLocationChanged to
 * mHandler, which fills the address and then tears the client down; initDate also prefills
 * picture, name and sex from stored WeChat data. A new picture comes from the bottom popup,
 * through the camera or gallery and then the clip screen, and onActivityResult turns it into a
 * local ImgPath; the address screen can also replace the located address. On submit IsAdopt
 * validates the form, isUpLoad decides whether ImgPath is sent as it is or uploaded first with a
 * token, and IsLocation decides whether names or ids describe the address.
 */
package com.dordelio.post.page.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.login.network.LoginRequest;
import com.dordelio.post.presenter.PerfectInfoUtil;
import com.dordelio.post.utils.ChonePhoto.ClipImageActivity;
import com.dordelio.post.utils.ChonePhoto.FileUtils;
import com.dordelio.post.utils.ChonePhoto.ImageUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.PickerUtil;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.UpLoadTols;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//完善资料
public class PerfectInfoActivity extends BaseActivity implements AMapLocationListener {


    @Bind(R.id.but_jump)
    TextView butJump;
    @Bind(R.id.name_hint_text)
    TextView nameHintText;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.sex_hint_text)
    TextView sexHintText;
    @Bind(R.id.sex_text)
    TextView sexText;
    @Bind(R.id.sex_svg)
    IconFontTextview sexSvg;
    @Bind(R.id.rl_sex_view)
    RelativeLayout rlSexView;
    @Bind(R.id.adds_hint_text)
    TextView addsHintText;
    @Bind(R.id.adds_text)
    TextView addsText;
    @Bind(R.id.adds_svg)
    IconFontTextview addsSvg;
    @Bind(R.id.rl_adds_view)
    RelativeLayout rlAddsView;
    @Bind(R.id.perfect_top_view)
    LinearLayout perfectTopView;
    @Bind(R.id.next_login)
    IconFontTextview nextLogin;
    @Bind(R.id.image_face)
    RoundImageView imageFace;
    @Bind(R.id.login_camera_svg)
    IconFontTextview loginCameraSvg;
    private LoginRequest loginRequest;
    /**
     * The file the camera writes into; it has to persist between launching the capture and its
     * result, because REQUEST_CAPTURE crops from it.
     */
    private File tempFile;
    private UploadManager uploadManager;
    /**
     * Saved instance state kept from onCreate and handed to ToolUtil.createCameraTempFile when a
     * photo is taken.
     */
    Bundle bundle;
    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * Menu entries for the picture popup; PopWindowListener reads the name of the tapped entry
     * from this same list, so it must be the list the popup shows.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<BottomSelectModel>();
    OptionsPickerView optionsPickerView;
    private PickerUtil pickerUtil;
    /**
     * Address names sent when IsLocation is true; they stay empty until a location fix or the
     * address screen fills them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Address ids sent when IsLocation is false; the address screen's reply defaults each one to 0
     * when its extra is missing.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Chooses the address form for submit: true sends the province, city and area names, false
     * sends their ids.
     */
    private boolean IsLocation = true;
    /**
     * Sex code sent on submit: 1 for 男 and 2 for 女, whichever way the choice was made.
     */
    private int SexInt = 1;

    UpLoadTols upLoadTols;
    private String UpPhotoStr = "";
    /**
     * Rebuilt on every submit from the current form values.
     */
    HttpParams params = new HttpParams();
    /**
     * The picture to submit: a remote URL when isUpLoad is true, otherwise a local path saved
     * after cropping; while it is empty, IsAdopt refuses to submit.
     */
    private String ImgPath = "";
    /**
     * When true, submit sends ImgPath as it is; a newly cropped picture sets it back to false, so
     * submit uploads the file first.
     */
    private boolean isUpLoad = false; //判断图片是否从微信里传过来


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for ToolUtil.createCameraTempFile when the camera is used later.
        bundle = savedInstanceState;
        setContentView(R.layout.activity_perfect_info);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        loginRequest = new LoginRequest(this);
        upLoadTols = new UpLoadTols(this);
    }


    @Override
    public void initDate() {
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        // initOption writes into locationOption, so it has to run after the option is created and
        // before setLocationOption hands it to the client.
        locationClient.setLocationListener(this);
        //设置定位参数
        initOption();
        locationClient.setLocationOption(locationOption);

        // 启动定位
        locationClient.startLocation();
        // Message 0 only shows the "locating" hint in the address field; the fix itself arrives
        // later as message 1.
        mHandler.sendEmptyMessage(0);

        String wxDate = SharedPreferenceCommon.GetWXDate(this);
        if (!StringUtils.isEmpty(wxDate)) {
            try {
                JSONObject jsonObject = new JSONObject(wxDate);
                // isUpLoad is set before any field is read. If "iconurl" is missing, the
                // JSONException leaves isUpLoad true with an empty ImgPath, and IsAdopt then
                // blocks submit until a picture is chosen.
                isUpLoad = true;
                ImgPath = jsonObject.getString("iconurl");

                GlideLoader.load(this, imageFace, ImgPath);
                loginCameraSvg.setText(R.string.to_edit);
                loginCameraSvg.setTextColor(Color.parseColor("#ffffff"));
                loginCameraSvg.setBackgroundResource(R.drawable.login_round_transparency_20);

                editPhone.setText(jsonObject.getString("name"));

                // The stored gender uses "0" for 男 and anything else for 女, mapped here to SexInt
                // 1 and 2; for example "1" shows 女 and sends 2.
                if (jsonObject.getString("gender").equals("0")) {//性别：选填。“0”：男；“1”女
                    sexText.setText("男");
                    SexInt = 1;
                } else {
                    sexText.setText("女");
                    SexInt = 2;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        uploadManager = new UploadManager();

        pickerUtil = new PickerUtil(this);
        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        // The popup entries and the list PopWindowListener indexes into are the same object, so a
        // tapped position maps to its own entry.
        bottomSelectModles = BottomString.getInfoBottomSelectModle();
        bottomSelectPopupWindow.setNewDate(bottomSelectModles);


        final ArrayList<String> options1Items = new ArrayList<String>();
        options1Items.add("男");
        options1Items.add("女");

        // Only the first picker column is filled. Index 0 shows 男 and sets SexInt to 1; index 1
        // shows 女 and sets 2.
        optionsPickerView = pickerUtil.initOptionPicker(options1Items, null, null, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sexText.setText("" + options1Items.get(options1));
                if ("男".equals("" + options1Items.get(options1))) {
                    SexInt = 1;
                } else {
                    SexInt = 2;
                }
            }
        });


    }


    @OnClick({R.id.but_jump, R.id.image_face, R.id.rl_sex_view, R.id.rl_adds_view, R.id.next_login})
    void onClick(View view) {
        ToolUtil.HideKeyboard(this, view);
        switch (view.getId()) {
            case R.id.but_jump:
                finish();
                break;
            case R.id.image_face:
                bottomSelectPopupWindow.showAtLocation(imageFace, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_sex_view:
                optionsPickerView.show();
                break;
            //选择地址
            case R.id.rl_adds_view:
                Intent intent = new Intent(this, SelectionAddressActivity.class);
                // The value 5 under "displayTepy" is passed to the address screen as it is. That
                // screen's reply comes back as CODE_CHOOSE_ADDRESS in onActivityResult.
                intent.putExtra("displayTepy", 5);
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
            //提交资料
            case R.id.next_login:
                // Nothing is sent unless IsAdopt passes; on failure it shows its own toast.
                if (IsAdopt()) {
                    // A WeChat picture is already a URL, so the parameters use ImgPath directly.
                    if (isUpLoad) {  //判断图片来源
                        if (IsLocation) {
                            params = PerfectInfoUtil.GetUpDate(""+editPhone.getText(), SexInt, ImgPath, province, city, area);
                        } else {
                            params = PerfectInfoUtil.GetUpDate(""+editPhone.getText(), SexInt, ImgPath, provinceId, cityId, areaId);
                        }
                        loginRequest.Information(params);
                    } else {//是上传的图片
                        // A local picture is uploaded first: after the token request succeeds, the
                        // file at ImgPath is sent with that token, and only the returned path goes
                        // into the parameters. The form values are read inside the callback, so
                        // edits made during the upload are included.
                        loginRequest.GetToken(new LoginRequest.TokenSuccessInterface() {
                            @Override
                            public void Success(String token) {
                                upLoadTols.singleFileUpLoad(ImgPath, token, "", "正在上传头像", new UpLoadTols.UpLoadInterface() {
                                    @Override
                                    public void UpLoadReturn(String path) {
                                        if (IsLocation) {
                                            params = PerfectInfoUtil.GetUpDate(""+editPhone.getText(), SexInt, path, province, city, area);
                                        } else {
                                            params = PerfectInfoUtil.GetUpDate(""+editPhone.getText(), SexInt, path, provinceId, cityId, areaId);
                                        }
                                        loginRequest.Information(params);
                                    }
                                });
                            }
                        });
                    }


                }
                break;
        }
    }

    // 相册中选择
    private void startImagePick() {
        // The gallery result comes back as REQUEST_PICK and is passed on to the clip screen.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), ResultCode.REQUEST_PICK);
    }

    /**
     * Dismisses the popup first, then acts on the name of the tapped entry; any name other than
     * the two handled ones does nothing.
     */
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();

            switch (bottomSelectModles.get(position).getName()) {
                case "拍照":
                    // The camera writes its output into tempFile through EXTRA_OUTPUT, so
                    // REQUEST_CAPTURE reads the picture from that file and not from the result
                    // intent.
                    tempFile = ToolUtil.createCameraTempFile(bundle, tempFile);
                    Intent captureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri u = Uri.fromFile(tempFile);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                    startActivityForResult(captureIntent, ResultCode.REQUEST_CAPTURE);
                    break;
                case "从相册选择":
                    startImagePick();
                    break;
            }


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored in every case, so the earlier picture and
        // address stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.REQUEST_PICK:
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        gotoClipActivity(uri);
                    }
                    break;
                case ResultCode.REQUEST_CAPTURE:
                    // tempFile still holds the path that was set when the camera was launched.
                    gotoClipActivity(Uri.fromFile(tempFile));
                    break;
                case ResultCode.REQUEST_CROP_PHOTO:
                    final Uri uri = data.getData();
                    //"data" is an image uri
                    if (uri != null) {
                        // A cropped local picture replaces any WeChat URL, so submit will upload
                        // it.
                        isUpLoad = false;
                        GlideLoader.load(this, imageFace, uri);
                        loginCameraSvg.setText(R.string.to_edit);
                        loginCameraSvg.setTextColor(Color.parseColor("#ffffff"));
                        loginCameraSvg.setBackgroundResource(R.drawable.login_round_transparency_20);

                        // The crop URI is resolved to a file path and decoded, and the bitmap is
                        // saved again under a new name. ImgPath changes only when the save reports
                        // success; if the save throws, ImgPath keeps its previous value.
                        String cropImagePath = ImageUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);

                        // The name is the current millisecond count followed by a number from 1 to
                        // 10: Math.random()*10 lies in [0,10), the int cast gives 0 to 9, and one
                        // is added. For example, 1000 ms and 0.95 give "100010".
                        String fileName = String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 10) + 1);

                        try {
                            FileUtils.saveBitmap(bitMap, fileName, new FileUtils.SaveSuccessInterface() {
                                @Override
                                public void SaveSuccess(String path) {
                                    ImgPath= path;
                                }
                            });
                        } catch (Exception e) {
                            MyToast.showToast(this, "图片剪切出错");
                        }
                    }
                    break;
                case ResultCode.CODE_CHOOSE_ADDRESS:
                    // Missing extras default to IsLocation true and ids of 0; missing names come
                    // back as null.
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

    /**
     * A null URI, such as a gallery result with no data, returns without opening the clip screen.
     * Otherwise the clipped result comes back as REQUEST_CROP_PHOTO.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();

        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 2);
        intent.setData(uri);
        startActivityForResult(intent, ResultCode.REQUEST_CROP_PHOTO);
    }


    //判断时候可以提交
    private boolean IsAdopt() {
        // The checks run in the order picture, name, sex, address, and only the first missing item
        // gets a toast. The result is true only when all four are non-empty, and the address is
        // judged by its visible text.
        boolean b = false;
        if (StringUtils.isEmpty(ImgPath)) {
            MyToast.showToast(this, "请选择图像");
        } else if (StringUtils.isEmpty("" + editPhone.getText().toString())) {
            MyToast.showToast(this, "请输入你的名字");
        } else if (StringUtils.isEmpty("" + sexText.getText().toString())) {
            MyToast.showToast(this, "请选择性别");
        } else if (StringUtils.isEmpty("" + addsText.getText().toString())) {
            MyToast.showToast(this, "请选择地址");
        } else {
            b = true;
        }
        return b;
    }


    /*****************************************************************
     * 定位部分申明部分
     ********************************************************************/

    private AMapLocationClient locationClient = null;
    /**
     * Both are nulled once the first fix is handled or the activity is destroyed, which is why
     * later code checks locationClient for null.
     */
    private AMapLocationClientOption locationOption = null;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is handed to mHandler, which was created with the activity, and the address
        // fields and views are updated there.
        if (aMapLocation != null) {
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //开始定位
                case 0:

                    addsText.setHint("正在定位中.......");
                    break;
                // 定位完成
                case 1:
                    // A fix marks the address as name-based and strips every 省 and 市 character, so
                    // 广东省 becomes 广东 and 广州市 becomes 广州. It also replaces an address chosen on the
                    // address screen if the fix arrives afterwards.
                    AMapLocation loc = (AMapLocation) msg.obj;
                    IsLocation = true;
                    province = loc.getProvince().replace("省", "");
                    city = loc.getCity().replace("市", "");
                    area = loc.getDistrict();
                    setAddress();

                    // The client is destroyed after the first fix, so only one result is ever
                    // used.
                    if (null != locationClient) {
                        DestroyLocation(locationClient);
                        locationClient = null;
                    }
                    break;
            }
        }
    };

    /**
     * 销毁定位
     */
    private void DestroyLocation(AMapLocationClient locationClient) {
        // Only the option field is cleared here; the caller nulls locationClient itself.
        locationClient.onDestroy();
        locationOption = null;
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that is still pending when the activity closes; this is skipped
        // if a fix already destroyed the client.
        if (null != locationClient) {
            DestroyLocation(locationClient);
            locationClient = null;
        }
        super.onDestroy();
    }

    // 初始化定位参数
    private void initOption() {
        // Address lookup is switched on so the fix carries the province, city and district names
        // that mHandler reads.
        locationOption.setNeedAddress(true);
    }


    public void setAddress() {
        // When province and city are equal, for example 北京 after the 省/市 stripping, the name is
        // shown once; otherwise the two are joined by a space, as in "广东 广州". The area is never
        // shown.
        if (province.equals(city)) {
            addsText.setText(province);
        } else {
            addsText.setText(province + " " + city);
        }
    }

}
