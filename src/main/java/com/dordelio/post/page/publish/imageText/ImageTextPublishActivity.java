/*
 * Runs a screen that publishes an image-and-text post: a title, a body, images, optional tags and
 * an address. initDate reads intent extras and wires the image grid and the tag flow layout. It
 * also starts a single AMap location request, whose result reaches the UI through mHandler.
 * Publishing is a chain: GetToken fetches an upload token, and UpLoadProveDataFile uploads the
 * images one at a time in list order, collecting the returned paths. The last upload calls
 * toPublish, which builds the article model. ChangeFieldCache holds the names of the selected tags
 * and is shared by the tag-click logic, the add-tag result and the publish model.
 */
package com.dordelio.post.page.publish.imageText;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.FeedBackChosePhotoAdapter;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.publish.PublishArticleModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.presenter.PublishUtil;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.MaxLimitTextWatcher;
import com.dordelio.post.view.MyEditText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 图文发布页面
 */
public class ImageTextPublishActivity extends BaseActivity implements AMapLocationListener {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.dec_edit)
    MyEditText decEdit;
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;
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
    @Bind(R.id.image_label_view)
    LinearLayout imageLabelView;
    @Bind(R.id.dec_title)
    MyEditText decTitle;

    /**
     * Backed directly by proveDataImages, so each change to that list is followed by
     * notifyDataSetChanged.
     */
    FeedBackChosePhotoAdapter feedBackChosePhotoAdapter;
    /**
     * Address parts sent with the post. The location fix fills only the names. The address picker
     * fills names and ids, so the ids stay 0 until the picker returns.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Lets a later location fix overwrite the address. It comes from the address picker's
     * IsLocation extra, which defaults to true.
     */
    private boolean IsLocation = true;

    ImagePublishNetWork imagePublishNetWork;
    FlowLayoutUtil flowLayoutUtil;
    /**
     * Every tag shown in the flow layout, each one flagged chosen or not through is_Choice.
     */
    LinkedList<LableField> listKinds = new LinkedList<>();
    /**
     * Images chosen for the post, in upload order. The grid adapter, the picker results and the
     * upload chain all share this list.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<ImageItem>();
    /**
     * Names of the selected tags, sent as the post's tags. The Label extra seeds it when present.
     */
    LinkedList<String> ChangeFieldCache = new LinkedList<>();
    private final int MaxTags = 4;

    /**
     * Created in initDate for decTitle with 90 as its argument. Only the reference is kept here.
     */
    private MaxLimitTextWatcher maxLimitTextWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagetext_publish);
        // Must follow setContentView, because the generated binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        maxLimitTextWatcher = new MaxLimitTextWatcher(decTitle, 90, this);
        // ishasLabel (default true) shows the tag section. Label names a tag, and isChangeTitle
        // (default false) puts it in the header. For example, Label "Food" with isChangeTitle true
        // gives the title "Food发布".
        ishasLabel = getIntent().getBooleanExtra("ishasLabel", true);

        labelStr = getIntent().getStringExtra("Label");
        isChangeTitle = getIntent().getBooleanExtra("isChangeTitle", false);

        if (isChangeTitle && !StringUtils.isEmpty(labelStr)) {
            headTitle.setText(labelStr + "发布");
        } else {
            headTitle.setText("图文发布");
        }

        homeToSearch.setText("发布");
        if (ishasLabel) {
            imageLabelView.setVisibility(View.VISIBLE);
        } else {
            imageLabelView.setVisibility(View.GONE);
        }

        // The incoming label counts as an already selected tag, so it uses one of the MaxTags
        // slots.
        if (!StringUtils.isEmpty(labelStr)) {
            ChangeFieldCache.add(labelStr);
        }


        upLoadTols = new UpLoadTols(this);

        feedBackChosePhotoAdapter = new FeedBackChosePhotoAdapter(proveDataImages, this, 8);
        imgGrid.setAdapter(feedBackChosePhotoAdapter);
        imagePublishNetWork = new ImagePublishNetWork(this);
        flowLayoutUtil = new FlowLayoutUtil(this);
        //初始化声明AMapLocationClient类对象
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // Battery-saving mode, with the address requested in initOption, so the fix carries
        // province, city and district names.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationListener(this);
        initOption();
        locationClient.setLocationOption(locationOption);
        //开始定位
        locationClient.startLocation();
        //提示正在定位
        mHandler.sendEmptyMessage(0);
        ininListen();
        getTags();
    }


    @OnClick({R.id.head_back_view, R.id.address_view, R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.address_view:
                //切换到选择地址
                Intent intent = new Intent(ImageTextPublishActivity.this, SelectionAddressActivity.class);
                // The address picker's answer returns under CODE_CHOOSE_ADDRESS in
                // onActivityResult.
                intent.putExtra("displayTepy", 5);
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
            case R.id.home_to_search:
                //上传图片
                UpLoadproveDatas.clear();
                // A title and at least one image are required. The body and the tags may be empty.
                if (StringUtils.isEmpty(decTitle.getText() + "")) {
                    MyToast.showToast(ImageTextPublishActivity.this, "请先填写的标题");
                    return;
                }
                if (proveDataImages == null || proveDataImages.size() <= 0) {
                    MyToast.showToast(ImageTextPublishActivity.this, "图文发布必须的上传图片");
                    return;
                }
                GetToken(NetworkInterfaceApi.QiniuImage);
                break;
        }
    }

    private void ininListen() {
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or past the image count opens the picker, with a limit of 8 minus
                // the current count. For example, 3 images leave 5 more. The result returns with
                // request 122.
                if (position >= proveDataImages.size()) {
                    ImagePicker.getInstance().setSelectLimit(8 - proveDataImages.size());
                    Intent intent = new Intent(ImageTextPublishActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 122);
                    return;
                }
                //打开预览
                Intent intentPreview = new Intent(ImageTextPublishActivity.this, ImagePreviewDelActivity.class);
                // The preview reads the list from DataHolder under this key and returns its edited
                // list with request 124.
                DataHolder.getInstance().save("dh_current_image_folder_items", proveDataImages);
                intentPreview.putExtra("selected_image_position", position);
                startActivityForResult(intentPreview, 124);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image results are keyed on ImagePicker's result codes, while address and tag results use
        // RESULT_OK, so the two blocks are checked separately.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //继续添加新的图片
            if (requestCode == 122) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null != images) {
                    // New picks are appended, so earlier images keep their place.
                    proveDataImages.addAll(images);
                    //改变图片列表
                    feedBackChosePhotoAdapter.notifyDataSetChanged();
                }

            }


        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //从图片预览列表返回
            if (requestCode == 124) {
                //拿到的是预览中的数据
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview's list replaces the current one entirely, which carries over any
                // deletions made there.
                proveDataImages.clear();
                proveDataImages.addAll(images);
                //改变图片列表
                feedBackChosePhotoAdapter.notifyDataSetChanged();
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CODE_CHOOSE_ADDRESS:
                    //选择了地址
                    IsLocation = data.getBooleanExtra("IsLocation", true);
                    province = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid", 0);
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid", 0);
                    area = data.getStringExtra("areaStr");
                    areaId = data.getIntExtra("areaid", 0);
                    // Only province and city are shown. The area is kept for publishing.
                    PublishUtil.setAddress(addressText, province, city);
                    break;
                // Merges a tag returned by PublishLableActivity. A tag with the same name is
                // marked chosen, and its name is recorded if it was unchosen. Otherwise the new
                // tag is appended and its name recorded unless already present.
                case 133:
                    //添加了标签
                    String name = data.getStringExtra("lableField_name");
                    String id = data.getStringExtra("lableField_id");
                    LableField lableField = new LableField();
                    lableField.setId(id);
                    lableField.setName(name);
                    lableField.setIs_Choice(true);
                    boolean isequal = false;
                    for (LableField lableField1 : listKinds) {
                        if (lableField1.getName().equals(name)) {
                            isequal = true;
                            if (!lableField1.is_Choice()) {
                                lableField1.setIs_Choice(true);
                                ChangeFieldCache.add(name);
                            }
                        }
                    }
                    if (!isequal) {
                        listKinds.add(lableField);
                        if (!ChangeFieldCache.contains(name)) {
                            ChangeFieldCache.add(name);
                        }
                    }
                    // Redraws the tag area, passing the selected count. The click handler is
                    // passed again because the tag views are rebuilt.
                    flowLayoutUtil.setImageStyleData(ChangeFieldCache.size(), R.layout.publish_label_selection_item_text, listKinds, flSelectionResult, new MyInterface.LableOnClickInterfaces() {
                        @Override
                        public void OnClick(List<TextView> textViews, int postion, TextView textView) {
                            //标签被点击了会
                            SaveClickDate(textViews, textViews.size(), textView, postion);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 选则或者删除标签
     *
     * @param textViews
     * @param ItemNum
     * @param tv
     * @param postion
     */
    private void SaveClickDate(List<TextView> textViews, int ItemNum, TextView tv, int postion) {
        //添加标签
        if (postion >= listKinds.size()) {
            // A position at or past listKinds.size() is the trailing add-tag item. It opens
            // PublishLableActivity only while fewer than MaxTags names are selected; otherwise the
            // tap does nothing.
            if (ChangeFieldCache.size() < MaxTags) {
                Intent intent = new Intent(ImageTextPublishActivity.this, PublishLableActivity.class);
                startActivityForResult(intent, 133);
            }
        } else {
            //选择或删除标签
            if (tv.isSelected()) {
                // Deselecting clears the flag and removes the name by value from ChangeFieldCache.
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.titleColor));
                listKinds.get(postion).setIs_Choice(false);
                ChangeFieldCache.remove(listKinds.get(postion).getName());
            } else {
                // Selecting works only below the limit. For example, with 4 names already
                // selected, a toast reports the maximum instead.
                if (ChangeFieldCache.size() < MaxTags) {
                    tv.setSelected(true);
                    listKinds.get(postion).setIs_Choice(true);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    ChangeFieldCache.add(listKinds.get(postion).getName());
                } else {
                    MyToast.showToast(ImageTextPublishActivity.this, "最多选择" + MaxTags + "个");
                }
            }
            //改变（加标签）按钮的颜色
            if (ChangeFieldCache.size() < MaxTags) {
                // The last TextView, the add-tag item, gets one of two background colors depending
                // on whether another tag can still be chosen.
                textViews.get(ItemNum - 1).setBackgroundColor(Color.parseColor("#F9C10C"));
            } else {
                textViews.get(ItemNum - 1).setBackgroundColor(Color.parseColor("#ececec"));
            }
        }

    }

    /**
     * 添加标签
     */
    private void getTags() {
        // First draw of the tag area, passing 0 as the count. Later redraws from onActivityResult
        // pass ChangeFieldCache.size() instead.
        flowLayoutUtil.setImageStyleData(0, R.layout.publish_label_selection_item_text, listKinds, flSelectionResult, new MyInterface.LableOnClickInterfaces() {
            @Override
            public void OnClick(List<TextView> textViews, int postion, TextView textView) {
                //标签被点击了会
                SaveClickDate(textViews, textViews.size(), textView, postion);
            }
        });
    }

    /**
     * Remote paths returned by each upload, in the same order as proveDataImages.
     */
    List<String> UpLoadproveDatas = new ArrayList<>();

    UpLoadTols upLoadTols;

    //获取上传图片的token
    public void GetToken(String tokenType) {
        // onClick has already rejected an empty image list, so index 0 exists when the first
        // upload starts.
        upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
            @Override
            public void Success(String token, String domain) {
                //上传第一张图片
                UpLoadProveDataFile(token, "共" + proveDataImages.size() + "张正在上传第1张", proveDataImages.get(0).path, domain, 0);
            }
        });
    }


    //上传证明图片
    public void UpLoadProveDataFile(final String token, String StrHint, String pathStr, final String domain, final int position) {

        // Each success callback starts the next index, so uploads run strictly one at a time. With
        // 3 images, index 0 shows 共3张正在上传第1张, then indexes 1 and 2 follow, and i=3 hides progress
        // and publishes. If an upload never calls back, nothing is published.
        upLoadTols.singleFileUpLoad(pathStr, token, domain, StrHint, new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                UpLoadproveDatas.add(path);
                int i = position + 1;
                if (i < proveDataImages.size()) {
                    UpLoadProveDataFile(token, "共" + proveDataImages.size() + "张正在上传第" + (i + 1) + "张", proveDataImages.get(i).path, domain, i);
                } else {
                    hideProgress();
                    toPublish();
                }
            }
        });
    }

    /**
     * 发动到网络 发布
     */
    private void toPublish() {

        PublishArticleModel articleModel = new PublishArticleModel();
        // Title and content are read when the last upload finishes, so edits made during the
        // upload are included.
        articleModel.setContent(decEdit.getText() + "");
        articleModel.setTitle(decTitle.getText() + "");
        articleModel.setArea_name(area);
        articleModel.setArea_id(areaId);
        articleModel.setCity_id(cityId);
        articleModel.setCity_name(city);
        articleModel.setProvince_id(provinceId);
        articleModel.setProvince_name(province);
        // Tags are the selected names in ChangeFieldCache; images are the uploaded paths, not the
        // local files.
        articleModel.setTags(ChangeFieldCache);
        articleModel.setImages(UpLoadproveDatas);
        imagePublishNetWork.publishArticle(articleModel);
    }


    private boolean ishasLabel = true;
    private String labelStr = "";
    /***************************
     *
     *                        获取位置信息
     *
     * **************************/
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = null;

    boolean isChangeTitle = false;

    /**
     * Created with the no-argument Handler constructor on the activity's thread, so location
     * results are handled on the UI. Overriding dispatchMessage sends every message straight to
     * this switch.
     */
    Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //开始定位Message
                case 0:
                    addressText.setHint("正在定位中..");
                    break;
                case 1:
                    //定位完成
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // Skipped when the address picker returned IsLocation false, so a manual
                    // choice is kept. Suffixes are stripped, so 浙江省 becomes 浙江. Ids are not set
                    // here.
                    if (IsLocation) {
                        province = loc.getProvince().replace("省", "");
                        city = loc.getCity().replace("市", "");
                        area = loc.getDistrict();
                        PublishUtil.setAddress(addressText, province, city);
                    }
                    // The client is destroyed after the first fix, so the location is taken only
                    // once.
                    if (null != locationClient) {
                        DestroyLocation(locationClient);
                    }
                    break;
            }
        }
    };

    /**
     * 初始化定位参数配置
     */
    private void initOption() {
        locationOption.setNeedAddress(true);
    }

    /**
     * 销毁定位
     *
     * @param locationClient 定位客户端
     */
    private void DestroyLocation(AMapLocationClient locationClient) {
        // Both fields are nulled so the null checks in the handler and in onDestroy skip a second
        // destroy.
        locationClient.onDestroy();
        locationOption = null;
        this.locationClient = null;
    }

    @Override
    protected void onDestroy() {
        // Stops the client if no fix arrived before the screen closes.
        if (null != locationClient) {
            DestroyLocation(locationClient);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The AMap client calls this. It posts what 1 with the location in obj so the handler does
        // the UI work.
        if (aMapLocation != null) {
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }
}
