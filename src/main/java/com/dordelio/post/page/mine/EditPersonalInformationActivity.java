/*
 * Shows the user's profile (avatar, nickname, gender, region, signature) and lets each row be
 * edited. initDate builds the helpers, the photo-source popup and the gender picker, then fetches
 * the profile, fills the rows and reveals the content; a failed fetch shows an error view whose
 * retry button fetches again. Row clicks open pickers or start other screens for a result, and
 * onActivityResult writes returned values into the rows. Gender and region changes are also sent
 * to the server through MineNetWork. A new avatar passes through camera or gallery, then the crop
 * screen, then a saved bitmap, an upload token, the file upload and finally the avatar URL update.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.mine.MyEditDateModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.ChonePhoto.ClipImageActivity;
import com.dordelio.post.utils.ChonePhoto.FileUtils;
import com.dordelio.post.utils.ChonePhoto.ImageUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.PickerUtil;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditPersonalInformationActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.iv_background_svg)
    IconFontTextview ivBackgroundSvg;
    @Bind(R.id.tv_background)
    ImageView tvBackground;
    @Bind(R.id.background_view)
    RelativeLayout backgroundView;
    @Bind(R.id.iv_neck_svg)
    IconFontTextview ivNeckSvg;
    @Bind(R.id.tv_neck)
    TextView tvNeck;
    @Bind(R.id.info_neck_view)
    RelativeLayout infoNeckView;
    @Bind(R.id.iv_gender_svg)
    IconFontTextview ivGenderSvg;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.info_gender_view)
    RelativeLayout infoGenderView;
    @Bind(R.id.iv_address_svg)
    IconFontTextview ivAddressSvg;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.info_address_view)
    RelativeLayout infoAddressView;
    @Bind(R.id.hint_autograph)
    TextView hintAutograph;
    @Bind(R.id.iv_autograph_svg)
    IconFontTextview ivAutographSvg;
    @Bind(R.id.tv_autograph)
    TextView tvAutograph;
    @Bind(R.id.autograph_view)
    RelativeLayout autographView;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    /**
     * Saved instance state, null on a first launch, handed to ToolUtil.createCameraTempFile when a
     * photo is taken.
     */
    Bundle bundle;
    private MineNetWork mineNetWork;
    UpLoadTols upLoadTols;

    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * PopWindowListener reads item names from this list by the clicked position, so it must be the
     * same list given to the popup in initDate.
     */
    private List<BottomSelectModel> bottomSelectModles = new ArrayList<>();

    private boolean isUpLoad = false;

    OptionsPickerView optionsPickerView;//选择性别
    private PickerUtil pickerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        setContentView(R.layout.activity_personal_information);
        // Binding must follow setContentView, because every bound view is a required lookup in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("个人信息");
        mineNetWork = new MineNetWork(this);
        upLoadTols = new UpLoadTols(this);
        pickerUtil = new PickerUtil(this);

        bottomSelectPopupWindow = new BottomSelectPopupWindow(this, PopWindowListener);
        bottomSelectModles = BottomString.getInfoBottomSelectModle();
        bottomSelectPopupWindow.setNewDate(bottomSelectModles);


        ArrayList<String> options1Items = new ArrayList<>();
        options1Items.add("男");
        options1Items.add("女");
        // One-level picker: options1 indexes options1Items, so index 0 ("男") sends gender 1 and
        // index 1 ("女") sends gender 2.
        optionsPickerView = pickerUtil.initOptionPicker(options1Items, null, null, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The row text changes at once, without waiting for the server to accept the new
                // gender.
                tvGender.setText("" + options1Items.get(options1));
                if ("男".equals("" + options1Items.get(options1))) {
                    mineNetWork.putUserGender(1);
                } else {
                    mineNetWork.putUserGender(2);
                }
            }
        });
        getEditDate();
    }

    /**
     * Also called from the error view's retry button, so it must be safe to call again.
     */
    private void getEditDate() {
        mineNetWork.putUserInfo(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                // The success body is cast to MyEditDateModel, so putUserInfo must deliver that
                // type here.
                MyEditDateModel.EditUser editUser = ((MyEditDateModel) boby).getUser();

                GlideLoader.load(EditPersonalInformationActivity.this, tvBackground, editUser.getAvatar_url());
                tvNeck.setText(editUser.getNickname());
                tvGender.setText(BaseUtil.getGenderStr(editUser.getGender()));
                tvAutograph.setText(editUser.getDescription());
                // The region is filled only when all three parts are present; otherwise province,
                // city and area keep their current values (empty at start) and the row keeps its
                // layout text.
                if (editUser.getProvince() != null && editUser.getCity() != null && editUser.getArea() != null) {
                    province = editUser.getProvince().getName();
                    city = editUser.getCity().getName();
                    area = editUser.getArea().getName();
                    tvAddress.setText(StringUtils.getAddress(province, city, area));
                }
                // Content is revealed only on success; on failure the error view stays in its
                // place.
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // The error body is cast to String, so the failure callback must deliver a String.
                showError(3,"", (String) boby);
            }
        });
    }

    /**
     * 从相册获取
     */
    //打开相册操作
    private void startImagePick() {
        // Gallery pick over external images, wrapped in a chooser; the picked image comes back
        // under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), ResultCode.REQUEST_PICK);
    }


    /********
     * BottomSelectPopWindow监听
     *****************/
    public BaseQuickAdapter.OnItemClickListener PopWindowListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bottomSelectPopupWindow.dismiss();
            // Items are matched by display name, so these strings must equal the names from
            // BottomString.getInfoBottomSelectModle; any other name does nothing.
            switch (bottomSelectModles.get(position).getName()) {
                case "拍照":
                    // The camera writes the photo to tempFile via EXTRA_OUTPUT, and the
                    // REQUEST_CAPTURE result reads the same field back, so it must still be set
                    // when that result arrives.
                    tempFile = ToolUtil.createCameraTempFile(bundle, tempFile);
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // 指定调用相机拍照后照片的储存路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    startActivityForResult(intent, ResultCode.REQUEST_CAPTURE);
                    break;
                case "从相册选择":
                    startImagePick();
                    break;
            }
        }
    };

    //裁剪操作
    public void gotoClipActivity(Uri uri) {
        // A null uri starts no crop screen and leaves the avatar unchanged.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 2);
        intent.setData(uri);
        startActivityForResult(intent, ResultCode.REQUEST_CROP_PHOTO);
    }


    private String ImgPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.REQUEST_CAPTURE: {
                    //将临时文件裁剪
                    gotoClipActivity(Uri.fromFile(tempFile));
                    break;
                }
                case ResultCode.REQUEST_PICK: {
                    if (resultCode == RESULT_OK) {
                        Uri uri2 = data.getData();
                        gotoClipActivity(uri2);
                    }
                    break;
                }
                case ResultCode.REQUEST_CROP_PHOTO: {
                    // The cropped image is shown at once from its uri, then decoded from its real
                    // file path for saving and uploading.
                    Uri uri = data.getData();
                    if (null != uri) {
                        isUpLoad = false;
                        GlideLoader.load(this, tvBackground, uri);
                        final String cropImagePath = ImageUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);

                        // The name is the current millisecond time followed by a number from 1 to
                        // 10: a random value of 0.64 gives (int)(6.4)+1 = 7, so the name ends in
                        // 7.
                        String fileName = String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 10) + 1);
                        FileUtils.saveBitmap(bitMap, fileName, new FileUtils.SaveSuccessInterface() {
                            @Override
                            public void SaveSuccess(String path) {
                                EditPersonalInformationActivity.this.ImgPath = path;
                                // Upload starts only after the bitmap is saved; the saved path
                                // feeds the token request, then the upload.
                                GetToken(path);
                            }
                        });
                    }
                    break;
                }
                case ResultCode.CODE_CHOOSE_ADDRESS://收件地址
                    // Missing extras fall back to true for IsLocation and 0 for each id.
                    IsLocation = data.getBooleanExtra("IsLocation", true);
                    province = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid", 0);
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid", 0);
                    area = data.getStringExtra("areaStr");
                    areaId = data.getIntExtra("areaid", 0);
                    tvAddress.setText(StringUtils.getAddress(province, city, area));
                    // The row text is always updated, but the server call happens only when a
                    // province was returned.
                    if(!StringUtils.isEmpty(province))
                    mineNetWork.putUserAddress(province, city, area, provinceId, cityId, areaId);
                    break;
                case ResultCode.CODE_SET_NAME://昵称
                    // Nickname and signature results only update the row here; a missing or empty
                    // value keeps the old text.
                    if (!StringUtils.isEmpty(data.getStringExtra("name"))) {
                        tvNeck.setText(data.getStringExtra("name"));
                    }
                    break;
                case ResultCode.CODE_SET_DESCRIPTION://签名
                    if (!StringUtils.isEmpty(data.getStringExtra("description"))) {
                        tvAutograph.setText(data.getStringExtra("description"));
                    }
                    break;

            }

        }
    }


    private boolean IsLocation = true;

    private String province = "";
    private int provinceId;

    private String city = "";
    private int cityId;

    private String area = "";
    private int areaId;

    private File tempFile;

    @OnClick({R.id.head_back_view,
            R.id.background_view,
            R.id.info_neck_view,
            R.id.info_gender_view,
            R.id.info_address_view,
            R.id.autograph_view})
    void onClick(View view) {
        // Each case matches one id listed in @OnClick; the back button simply calls onBackPressed.
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.background_view://背景
                bottomSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.info_neck_view://昵称
                Intent intent = new Intent(this, NickEditActivity.class);
                // The current text is passed so the editor starts with it; appending "" turns the
                // CharSequence into a String.
                intent.putExtra("nickname", tvNeck.getText() + "");
                startActivityForResult(intent, ResultCode.CODE_SET_NAME);
                break;
            case R.id.info_gender_view:
                optionsPickerView.show();
                break;
            case R.id.info_address_view:
                Intent intent3 = new Intent(this, SelectionAddressActivity.class);
                intent3.putExtra("displayTepy", 5);
                startActivityForResult(intent3, ResultCode.CODE_CHOOSE_ADDRESS);
                // The slide animation applies to the screen just started, so it must come right
                // after startActivityForResult.
                overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_top_out);
                break;
            case R.id.autograph_view:
                Intent intent1 = new Intent(this, AutographActivity.class);
                intent1.putExtra("autographStr", tvAutograph.getText() + "");
                startActivityForResult(intent1, ResultCode.CODE_SET_DESCRIPTION);
                break;
        }
    }

    /**
     * 显示错误的页面
     */
    public void showError(int type, String butError, String tvError) {
        // Only the btn_try button reacts: it switches the layout back to loading and fetches the
        // profile again.
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getEditDate();
                        break;
                }
            }
        });
    }


    /********
     * Token
     *******/
    public void GetToken(String ImagePath) {
        // Requests an upload token, then hands the token, the image path and the returned domain
        // to UpLoadFile.
        upLoadTols.GetToken(NetworkInterfaceApi.QiniuImage, new UpLoadTols.TokenSuccessInterface() {
            @Override
            public void Success(String token, String domain) {
                UpLoadFile(token, ImagePath, domain);

            }
        });
    }

    public void UpLoadFile(String token, String pathStr, String domain) {
        String StrHint = "正在上传头像";

        upLoadTols.singleFileUpLoad(pathStr, token, domain, StrHint, new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                // The path returned by the upload becomes the user's avatar URL on the server.
                mineNetWork.putUserAvatarurl(path);
                hideProgress();
            }
        });
    }
}
