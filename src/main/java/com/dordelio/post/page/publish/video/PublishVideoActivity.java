/*
 * Collects a title, description, location and up to four tags for a video whose local file and
 * cover paths arrive in the launching intent, then uploads and publishes it. initDate reads the
 * intent, builds the tag flow layout and starts a one-shot location request. That request's result
 * travels from onLocationChanged through mHandler to fill the address. Tag selection is tracked in
 * ChangeFieldCache, which SaveClickDate, the tag-picker result and PutDate all share. Publishing
 * is a fixed chain: cover token, cover upload, video token, video upload, then PutDate sends the
 * model with both returned URLs.
 */
package com.dordelio.post.page.publish.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dordelio.post.R;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.publish.PublishVideoModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.publish.imageText.ImagePublishNetWork;
import com.dordelio.post.page.publish.imageText.PublishLableActivity;
import com.dordelio.post.presenter.PublishUtil;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.MaxLimitTextWatcher;
import com.dordelio.post.view.MyEditText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PublishVideoActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.publish_video_img)
    ImageView publishVideoImg;
    @Bind(R.id.revise_cover_view)
    LinearLayout reviseCoverView;
    @Bind(R.id.rl_publish_video_img)
    RelativeLayout rlPublishVideoImg;
    @Bind(R.id.dec_edit)
    MyEditText decEdit;
    @Bind(R.id.address_text_1)
    IconFontTextview addressText1;
    @Bind(R.id.address_text_svg)
    IconFontTextview addressTextSvg;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.address_view)
    RelativeLayout addressView;
    @Bind(R.id.fl_selection_result)
    FlowLayout flSelectionResult;
    @Bind(R.id.videoLabelView)
    LinearLayout videoLabelView;
    @Bind(R.id.dec_title)
    MyEditText decTitle;

    /**
     * Filled either by the location callback or by the address picker result, and PutDate sends
     * whatever is here when the video upload finishes. They start empty, so publishing before
     * either source arrives sends empty names.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * Only the address picker result sets these ids; with location alone they stay at their
     * default of 0.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Set from the address picker's IsLocation extra; once false, a late location result no longer
     * overwrites the chosen address.
     */
    private boolean IsLocation = true;
    //标签区
    LinkedList<LableField> listKinds = new LinkedList<>();
    /**
     * Names of the selected tags in selection order, and PutDate passes this list as the model's
     * tags. Entries count toward MaxTags whether they come from the flow layout, the tag picker or
     * the intent's Label extra.
     */
    LinkedList<String> ChangeFieldCache = new LinkedList<>();
    /**
     * Cap on the ChangeFieldCache size, checked when selecting a chip and before opening the tag
     * picker.
     */
    private final int MaxTags = 4;

    private MaxLimitTextWatcher maxLimitTextWatcher;
    //发布构造
    FlowLayoutUtil flowLayoutUtil;
    //网络区
    ImagePublishNetWork imagePublishNetWork;
    UpLoadTols upLoadTols;
    //地图定位
    private AMapLocationClient locationClient = null;

    //参数
    private AMapLocationClientOption locationOption = null;
    /**
     * VideoPath and VideoImgPath are local files from the intent, and the cover may be replaced
     * through the image picker. The UpLoad fields hold paths returned by the upload callbacks and
     * are sent in PutDate.
     */
    private String VideoPath = "";
    private String VideoImgPath = "";
    private String UpLoadVideoPath = "";
    private String UpLoadVideoImgPath = "";
    private boolean IsSelectImgPath = false;

    private boolean ishasLabel = true;
    private String labelStr = "";
    boolean isChangeTitle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        // Binds the annotated fields, so any code that touches them, such as initDate, must run
        // after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The client is normally destroyed in mHandler once a location arrives; this covers
        // leaving the screen before that happens.
        if (locationClient != null) {
            DestroyLocation(locationClient);
            locationClient = null;
        }
        super.onDestroy();
    }


    @Override
    public void initDate() {
        maxLimitTextWatcher = new MaxLimitTextWatcher(decTitle, 90, this);
        homeToSearch.setText("发布");
        // A missing extra gives a null path; the publish click checks VideoPath before any upload
        // starts.
        VideoPath = getIntent().getStringExtra("UploadVideoPath");
        VideoImgPath = getIntent().getStringExtra("UploadVideoImgPath");

        ishasLabel = getIntent().getBooleanExtra("ishasLabel", true);
        labelStr = getIntent().getStringExtra("Label");
        isChangeTitle = getIntent().getBooleanExtra("isChangeTitle", false);

        // The Label extra becomes the header prefix only when isChangeTitle is also true;
        // otherwise the fixed video title is shown.
        if (isChangeTitle&& !StringUtils.isEmpty(labelStr)) {
            headTitle.setText(labelStr + "发布");
        } else {
            headTitle.setText("视频发布");
        }

        if (ishasLabel) {
            videoLabelView.setVisibility(View.VISIBLE);
        } else {
            videoLabelView.setVisibility(View.GONE);
        }

        // Pre-selects the intent's label by putting it in the cache, so it is published as a tag
        // and uses one of the four slots. It is not added to listKinds, and SaveClickDate only
        // removes names of listKinds entries, so it cannot be deselected there.
        if (!StringUtils.isEmpty(labelStr)){
            ChangeFieldCache.add(labelStr);
        }

        flowLayoutUtil = new FlowLayoutUtil(this);
        imagePublishNetWork = new ImagePublishNetWork(this);

        GlideLoader.load(this, publishVideoImg, VideoImgPath);

        // Uses battery-saving mode with address info requested through initOption, so the callback
        // carries province, city and district names. The option is applied before startLocation.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位监听
        locationClient.setLocationListener(this);
        initOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);

        //开始定位，收到定位结果后在mHandler中销毁定位客户端
        locationClient.startLocation();
        // Message 0 only sets the locating hint on the address text; message 1 later carries the
        // result.
        mHandler.sendEmptyMessage(0);

        upLoadTols = new UpLoadTols(this);
        // Builds the tag flow layout from listKinds, which is still empty here, with 0 as the
        // first argument.
        getTags();
    }

    @OnClick({R.id.head_back_view, R.id.address_view, R.id.revise_cover_view, R.id.home_to_search})
    void onClick(View view) {
        // Handles the four click-bound views by id; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.address_view:
                Intent intent = new Intent(this, SelectionAddressActivity.class);
                // Opens the address picker with display type 5; its result arrives in
                // onActivityResult under CODE_CHOOSE_ADDRESS.
                intent.putExtra("displayTepy", 5);
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
            case R.id.revise_cover_view:
                // Limits the picker singleton to one image, since only the first returned item
                // becomes the cover.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intents = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intents, 122);
                break;
            case R.id.home_to_search:
                // Publishing needs a video path and a non-empty title; the description, address
                // and tags may be empty.
                if (StringUtils.isEmpty(VideoPath)) {
                    MyToast.showToast(this, "意外丢失视频文件，请退出重新选择视频!");
                    return;
                }

                if (StringUtils.isEmpty(decTitle.getText() + "")) {
                    MyToast.showToast(this, "请先填写的标题");
                    return;
                }
                // Starts the upload chain with type 1, the cover; GetToken and UpLoadFile carry
                // the later steps.
                GetToken(NetworkInterfaceApi.QiniuImage, 1);
                break;
        }
    }

    private void initOption() {
        //设置返回地址信息
        locationOption.setNeedAddress(true);
    }

    /**
     * Also nulls locationOption. Callers null locationClient themselves, so later null checks skip
     * a second destroy.
     */
    private void DestroyLocation(AMapLocationClient locationClient) {
        locationClient.onDestroy();
        locationOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Hands the result to mHandler instead of touching views here. Null results are dropped,
        // and without a message 1 the client stays alive until onDestroy.
        if (aMapLocation != null) {  //定位结果交给mHandler处理
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Handles a tap in the flow layout. A postion past the last listKinds index means the trailing
     * add item; otherwise it toggles that tag. ItemNum is the count of text views, so index
     * ItemNum - 1 is the last view, which is recolored after each toggle to show whether another
     * tag fits.
     */
    private void SaveClickDate(List<TextView> textViews, int ItemNum, TextView tv, int postion) {

        // The add item opens the picker only while fewer than MaxTags are chosen; at four it does
        // nothing and shows no message.
        if (postion >= listKinds.size()) {
            if (ChangeFieldCache.size() < MaxTags) {
                //点击末尾的添加按钮，打开标签选择
                Intent intent = new Intent(this, PublishLableActivity.class);
                startActivityForResult(intent, 133);
            }
        } else {
            // Deselecting removes the tag's name from the cache and keeps the chip's selected
            // state and the entry's is_Choice flag in step.
            if (tv.isSelected()) {
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.titleColor));
                listKinds.get(postion).setIs_Choice(false);
                ChangeFieldCache.remove(listKinds.get(postion).getName());

            } else {
                //选中
                if (ChangeFieldCache.size() < MaxTags) {
                    tv.setSelected(true);
                    listKinds.get(postion).setIs_Choice(true);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    ChangeFieldCache.add(listKinds.get(postion).getName());
                } else {
                    //大于4条就提示 只保存4条
                    MyToast.showToast(this, "最多选择" + MaxTags + "个");
                }

            }
            // Example: with 3 tags after a toggle, 3 < 4, so the last view gets the first color.
            // Selecting a fourth makes the size 4, and it gets the second color.
            if (ChangeFieldCache.size() < MaxTags) {
                textViews.get(ItemNum - 1).setBackgroundColor(Color.parseColor("#F9C10C"));
            } else {
                textViews.get(ItemNum - 1).setBackgroundColor(Color.parseColor("#ececec"));
            }
        }

    }

    //获取标签
    private void getTags() {
        // Every chip tap, including the add item, goes to SaveClickDate along with the current
        // text views.
        flowLayoutUtil.setImageStyleData(0, R.layout.publish_label_selection_item_text, listKinds, flSelectionResult, new MyInterface.LableOnClickInterfaces() {
            @Override
            public void OnClick(List<TextView> textViews, int postion, TextView textView) {
                SaveClickDate(textViews, textViews.size(), textView, postion);
            }
        });
    }


    /**
     * Created on the activity's thread, so dispatchMessage runs there and can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //开始定位
                case 0:
                    addressText.setHint("正在定位中..");
                    break;
                //定位完成
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // If the user already picked an address with IsLocation false, the fix is
                    // ignored, but the client is still destroyed below.
                    if (IsLocation) {
                        // Removes every occurrence of the given character from the province and
                        // city names; the district is kept as returned, and no ids are set here.
                        province = loc.getProvince().replace("省", "");
                        city = loc.getCity().replace("市", "");
                        area = loc.getDistrict();
                        PublishUtil.setAddress(addressText, province, city);
                    }

                    // One fix is enough: the client is destroyed after the first result, so no
                    // later results arrive.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a cover change from the image picker, only the first returned item is used and it is
        // shown at once. An empty or missing list leaves the old cover.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 122) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != images && images.size() > 0) {
                IsSelectImgPath = true;
                VideoImgPath = images.get(0).path;
                GlideLoader.load(this, publishVideoImg, VideoImgPath);
            }
        }
        // Address and tag results count only with RESULT_OK; cancelling either picker leaves the
        // state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CODE_CHOOSE_ADDRESS:
                    // Missing extras fall back to true and 0; the string extras are stored as
                    // given.
                    IsLocation = data.getBooleanExtra("IsLocation", true);
                    province = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid", 0);
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid", 0);
                    area = data.getStringExtra("areaStr");
                    areaId = data.getIntExtra("areaid", 0);
                    PublishUtil.setAddress(addressText, province, city);
                    break;
                case 133:
                    //标签选择  成功
                    String name = data.getStringExtra("lableField_name");
                    String id = data.getStringExtra("lableField_id");


                    LableField lableField = new LableField();
                    lableField.setId(id);
                    lableField.setName(name);
                    lableField.setIs_Choice(true);
                    boolean isequal = false;

                    // A picked name already in listKinds is marked chosen instead of duplicated.
                    // It is added to the cache only if it was not already chosen, so re-picking a
                    // selected tag does not count twice.
                    for (LableField entity : listKinds) {
                        if (entity.getName().equals(name)) {
                            isequal = true;
                            if (!entity.is_Choice()) {
                                entity.setIs_Choice(true);
                                ChangeFieldCache.add(name);
                            }
                        }
                    }

                    // A new name is appended and selected at once. The limit is not checked here;
                    // SaveClickDate opens the picker only while under MaxTags.
                    if (!isequal) {
                        listKinds.add(lableField);
                        ChangeFieldCache.add(name);
                    }

                    // Rebuilds the flow layout from the updated list, passing the cache size as
                    // the first argument where getTags passed 0.
                    flowLayoutUtil.setImageStyleData(ChangeFieldCache.size(), R.layout.publish_label_selection_item_text, listKinds, flSelectionResult, new MyInterface.LableOnClickInterfaces() {
                        @Override
                        public void OnClick(List<TextView> textViews, int postion, TextView textView) {
                            SaveClickDate(textViews, textViews.size(), textView, postion);
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Fetches a token of the given type and, on success, uploads the file for upLoadType: 1
     * uploads VideoImgPath and 2 uploads VideoPath. Other values do nothing, and the paths are
     * read when the token arrives, not when this is called.
     */
    public void GetToken(String tokenType, int upLoadType) {
        upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
            @Override
            public void Success(String token, String domain) {
                switch (upLoadType) {
                    case 1:
                        UpLoadFile(token, 1, VideoImgPath, domain);
                        break;
                    case 2:
                        UpLoadFile(token, 2, VideoPath, domain);
                        break;
                }
            }
        });
    }

    /**
     * @param token      凭证
     * @param upLoadType 上传类型：1 视频封面，2 视频
     * @param pathStr    要上传的文件路径
     * @param domain     域名
     */
    public void UpLoadFile(String token, final int upLoadType, String pathStr, String domain) {
        // The hint depends only on whether the type is 1 (cover) or anything else (video).
        String StrHint;
        if (upLoadType == 1) {
            StrHint = "正在上传视频封面";
        } else {
            StrHint = "正在上传视频";
        }
        upLoadTols.singleFileUpLoad(pathStr, token, domain, StrHint, new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                switch (upLoadType) {
                    case 1:
                        // After the cover upload returns, its path is stored and the video token
                        // is requested, so the video upload waits for the cover.
                        GetToken(NetworkInterfaceApi.QiniuVideo, 2);
                        UpLoadVideoImgPath = path;
                        break;
                    case 2:
                        UpLoadVideoPath = path;
                        // PutDate runs only after the video path is stored, so this chain never
                        // publishes without a video URL.
                        PutDate();
                        break;
                }
            }
        });
    }

    /**
     * Builds the model from field values at the moment the video upload returns, so edits to the
     * title, description, address or tags made during the upload are included.
     */
    private void PutDate() {
        PublishVideoModel publishVideoModel = new PublishVideoModel();
        publishVideoModel.setArea_id(areaId);
        publishVideoModel.setArea_name(area);
        publishVideoModel.setCity_id(cityId);
        publishVideoModel.setCity_name(city);
        publishVideoModel.setProvince_id(provinceId);
        publishVideoModel.setProvince_name(province);
        publishVideoModel.setTags(ChangeFieldCache);
        publishVideoModel.setContent(decEdit.getText() + "");
        publishVideoModel.setTitle(decTitle.getText() + "");
        publishVideoModel.setVideo_url(UpLoadVideoPath);
        publishVideoModel.setCover_url(UpLoadVideoImgPath);

        imagePublishNetWork.publishVideo(publishVideoModel);

    }

}
