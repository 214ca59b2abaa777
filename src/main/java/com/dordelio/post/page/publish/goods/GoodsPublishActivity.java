/*
 * Runs the first step of posting or editing a goods listing. It collects photos, an optional
 * video, a category picked from a server-loaded two-level list, brand, model, condition and
 * prices, then uploads local media and hands everything to GoodsPublishSecondActivity in a
 * PublishMapModel. initDate picks new or edit mode from the intent, loads service settings
 * (getCreate) and categories, and wires the grid and price listeners; child screens report back
 * through onActivityResult. Submit validates in onClick, then getToken, UpImgs and GetVideoToken
 * chain through callbacks, each starting only after the previous upload returns, and the chain
 * ends in toNextPage.
 */
package com.dordelio.post.page.publish.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.ChosePhotoAdapter;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.publish.CategoriesModel;
import com.dordelio.post.model.publish.ChildrenModel;
import com.dordelio.post.model.publish.EditGoodsModel;
import com.dordelio.post.model.publish.EidtDetailsDateModel;
import com.dordelio.post.model.publish.PublishMapModel;
import com.dordelio.post.model.publish.ServiceModel;
import com.dordelio.post.model.publish.VideoModel;
import com.dordelio.post.page.GuaranteeActivity;
import com.dordelio.post.page.publish.VideoPublishPowerActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.presenter.PublishUtil;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.Mysharedpreference;
import com.dordelio.post.utils.PickerUtil;
import com.dordelio.post.utils.PowerUtil;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.GridViewForScrollView;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GoodsPublishActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.submit_but)
    TextView submitBut;
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;
    @Bind(R.id.classification_unuse)
    TextView classificationUnuse;
    @Bind(R.id.classification_zticon)
    IconFontTextview classificationZticon;
    @Bind(R.id.classification_text)
    TextView classificationText;
    @Bind(R.id.classification_view)
    RelativeLayout classificationView;
    @Bind(R.id.brand_unuse)
    TextView brandUnuse;
    @Bind(R.id.brand_zticon)
    IconFontTextview brandZticon;
    @Bind(R.id.brand_text)
    TextView brandText;
    @Bind(R.id.brand_view)
    RelativeLayout brandView;
    @Bind(R.id.model_unuse)
    TextView modelUnuse;
    @Bind(R.id.model_zticon)
    IconFontTextview modelZticon;
    @Bind(R.id.model_text)
    TextView modelText;
    @Bind(R.id.model_view)
    RelativeLayout modelView;
    @Bind(R.id.condition_unuse)
    TextView conditionUnuse;
    @Bind(R.id.condition_zticon)
    IconFontTextview conditionZticon;
    @Bind(R.id.condition_text)
    TextView conditionText;
    @Bind(R.id.condition_view)
    RelativeLayout conditionView;
    @Bind(R.id.price_unuse)
    TextView priceUnuse;
    @Bind(R.id.price_zticon)
    TextView priceZticon;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.origin_price_unuse)
    TextView originPriceUnuse;
    @Bind(R.id.et_origin_price)
    EditText etOriginPrice;
    @Bind(R.id.tv_guarantee1)
    TextView tvGuarantee1;
    @Bind(R.id.tv_guarantee_info_zt)
    IconFontTextview tvGuaranteeInfoZt;
    @Bind(R.id.tv_guarantee)
    TextView tvGuarantee;
    @Bind(R.id.view_guarantee)
    RelativeLayout viewGuarantee;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Adapter for imgGrid. It shows proveDataImages plus a video cell, and it is notified after
     * every change to the photo list or to videoModel.
     */
    ChosePhotoAdapter proveDataChosePhotoAdapter;
    /**
     * Photos in grid order. ImageItem.source true marks a photo that needs no upload: either a
     * server image restored in edit mode, or a local image already uploaded by UpImgs.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<>();
    PublishNetWork publishNetWork;
    /**
     * Stays null until the categories request succeeds; onClick checks for null before showing it.
     */
    OptionsPickerView optionsPickerView;
    PickerUtil pickerUtil;
    /**
     * An empty VideoModel means no video. CAPTURE_MEDIA fills it with a local path (isNet false),
     * SelectDisplay fills it with a server URL (isNet true), and a deletion replaces it with a
     * fresh empty one.
     */
    VideoModel videoModel = new VideoModel();
    private String quality_id = "";
    private String quality_name = "";
    /**
     * Brand and model start at id 0 with default names, so a listing with neither picked still
     * sends those values and uses the names in the built title. Quality and category start empty;
     * submit requires them through their displayed texts.
     */
    private String model_id = "0";
    private String model_name = "无型号";
    private String brand_id = "0";
    private String brand_name = "无品牌";
    private String category_id = "";

    PublishUtil publishUtil;
    ServiceModel serviceModel;

    /**
     * Index of the next photo to upload. getToken sets it to the first photo not yet uploaded, and
     * each UpImgs callback advances it by one.
     */
    private int UpImageNum = 0;
    /**
     * Image keys or URLs in grid order. getToken rebuilds it on every submit, and it becomes the
     * images of the PublishMapModel.
     */
    private LinkedList<String> ImgsReturn = new LinkedList<>();
    /**
     * Uploaded key per local image path; the grid keeps showing the local file.
     */
    private final HashMap<String, String> upLoadedKeys = new HashMap<>();
    UpLoadTols upLoadTols;

    private List<String> NetworkImg = new ArrayList<>();
    /**
     * Server path of the video passed to the next page; it stays empty when no video is attached.
     */
    private String UpLoadVideoPath = "";
    EidtDetailsDateModel goodsDetailsModel;

    /**
     * True when the intent carries a non-empty eidtDate_type. It changes the header title, skips
     * the guarantee prompt, restores the saved listing, and changes both how toNextPage fills the
     * model and what onDestroy finishes.
     */
    private Boolean IsEdit = false;
    /**
     * Set by condition, model or brand results. In edit mode it decides whether toNextPage builds
     * a new title or keeps the saved one.
     */
    private boolean isChangeTitle = false;

    /**
     * onCreate only inflates the layout and binds the views; the rest of the setup lives in the
     * initDate override.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_publish);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Registering here lets onDestroy finish the whole chain of publish screens. The helpers
        // below are created before getCreate because its callback uses publishUtil.
        Contant.activities.add(this);
        homeToSearch.setVisibility(View.INVISIBLE);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("eidtDate_type"))) {
            headTitle.setText("转让编辑");
            IsEdit = true;
            goodsDetailsModel = (EidtDetailsDateModel) getIntent().
                    getSerializableExtra("eidtDate");
        } else {
            headTitle.setText("转让发布");
            IsEdit = false;
        }
        publishNetWork = new PublishNetWork(this);
        getFirstFrame = new GetFirstFrame(this);
        publishUtil = new PublishUtil(this);
        upLoadTols = new UpLoadTols(this);
        getCreate();
        // The same videoModel instance is handed to the adapter. Later replacements of videoModel
        // reach the adapter through SetVideoModel.
        proveDataChosePhotoAdapter = new ChosePhotoAdapter(proveDataImages, this, Contant.MaxPhotoNum, videoModel);
        imgGrid.setAdapter(proveDataChosePhotoAdapter);
        //异步取得分类信息
        setCategoriesView();
        Listener();
    }

    private void Listener() {
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells 0 to size-1 are photos, cell size is the add button, and the cell after it
                // is the video. For example, with 2 photos, tapping 0 or 1 opens the preview, 2
                // picks more photos and 3 opens the video. Position 7 is kept out of the add
                // branch and always handled as the video cell.
                if (position == proveDataImages.size() && position != 7) {
                    //打开选择,本次允许选择的数量
                    ImagePicker.getInstance().setSelectLimit(Contant.MaxPhotoNum - proveDataImages.size());
                    Intent intent = new Intent(GoodsPublishActivity.this, ImageGridActivity.class);
                    // Request 122 is matched in onActivityResult, which appends the picked images.
                    startActivityForResult(intent, 122);
                } else if (position == 7 || position == proveDataImages.size() + 1) {
                    //打开播放
                    if (videoModel != null && !StringUtils.isEmpty(videoModel.getVideoUrl())) {
                        // An existing video, local or remote, is played. A RESULT_OK for request
                        // 130 is handled in onActivityResult as a deletion.
                        Intent intent = new Intent(GoodsPublishActivity.this, PlayActivity.class);
                        intent.putExtra("VideoUrl", videoModel.getVideoUrl());
                        intent.putExtra("IsDelete", "Delete");
                        startActivityForResult(intent, 130);
                    } else {
                        //拍摄
                        boolean isCanCamera = PowerUtil.hasCameraPermission(GoodsPublishActivity.this);
                        boolean isCanAudio = PowerUtil.hasAudioPermission(GoodsPublishActivity.this);
                        // Recording starts only with both camera and audio permission. Otherwise
                        // the permission screen opens with both flags, and a RESULT_OK from it
                        // (POWER_PAGE) launches the same camera setup.
                        if (isCanAudio && isCanCamera) {
                            //生成Annca的配置builder
                            AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(GoodsPublishActivity.this, ResultCode.CAPTURE_MEDIA);
                            //拍摄模式
                            video.setMediaAction(100);
                            //拍摄的质量
                            video.setMediaQuality(13);
                            new Annca(video.build()).launchCamera();
                        } else {
                            //不能录视频拍照权限
                            Intent intent = new Intent(GoodsPublishActivity.this, VideoPublishPowerActivity.class);
                            intent.putExtra("isCanCamera", isCanCamera);
                            intent.putExtra("isCanAudio", isCanAudio);
                            startActivityForResult(intent, ResultCode.POWER_PAGE);
                            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                        }
                    }
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(GoodsPublishActivity.this, ImagePreviewDelActivity.class);
                    // The preview screen takes the list through DataHolder rather than the intent.
                    // Request 124 returns the edited list, which then replaces proveDataImages.
                    DataHolder.getInstance().save(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS, proveDataImages);
                    intentPreview.putExtra("selected_image_position", position);
                    startActivityForResult(intentPreview, 124);
                }
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //---------保留小数点后两位----------
                String temp = s.toString();
                // Keeps at most two decimals. A leading dot gets a 0, so ".5" becomes "0.5".
                // Longer fractions are cut: "12.345" has posDot 2 and 2+3 < 6, so it becomes
                // "12.34". Each setText re-enters this watcher with the new text, and the cursor
                // moves to the end.
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (posDot == 0) {
                        temp = "0" + temp;
                        posDot++;
                        etPrice.setText(temp);
                    }
                    if (posDot + 3 < temp.length()) {
                        temp = temp.substring(0, posDot + 3);
                        etPrice.setText(temp);
                    }
                    etPrice.setSelection(temp.length());
                }
                //---------保留小数点后两位----------
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    // Drops a leading zero unless a dot follows it, so "05" becomes "5" while
                    // "0.5" stays.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.toString().subSequence(1, s.toString().length());
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }
            }

            // Runs after every change, including the setText calls above, so the guarantee fee
            // shown in tvGuarantee is recomputed from the final price text.
            @Override
            public void afterTextChanged(Editable s) {
                //---------修改担保费用
                publishUtil.Calculate(etPrice.getText().toString(), tvGuarantee);
            }
        });

        // Applies the same two-decimal and leading-zero rules as etPrice, but the original price
        // does not feed the guarantee fee.
        etOriginPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //---------保留小数点后两位----------
                String temp = s.toString();
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (posDot == 0) {
                        temp = "0" + temp;
                        posDot++;
                        etOriginPrice.setText(temp);
                    }
                    if (posDot + 3 < temp.length()) {
                        temp = temp.substring(0, posDot + 3);
                        etOriginPrice.setText(temp);
                    }
                    etOriginPrice.setSelection(temp.length());
                }
                //---------保留小数点后两位----------
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.toString().subSequence(1, s.toString().length());
                        etOriginPrice.setText(s);
                        etOriginPrice.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 122) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    proveDataImages.addAll(images);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (requestCode == 124) {
                // The preview returns the whole list after any deletions, so it replaces the
                // current list rather than merging with it.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                proveDataImages.clear();
                proveDataImages.addAll(images);
                proveDataChosePhotoAdapter.notifyDataSetChanged();
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CAPTURE_MEDIA:
                    // A new model replaces the old one. The cover is the first frame of the
                    // recorded file, and isNet false makes GetVideoToken upload the file. If data
                    // is null, the adapter gets an empty model, which means no video.
                    videoModel = new VideoModel();
                    if (data != null) {
                        String coverUrl = getFirstFrame.GetImagePath(data.getStringExtra("io.memfis19.annca.camera_video_file_path"));
                        videoModel.setVideoPic(coverUrl);
                        videoModel.setVideoUrl(data.getStringExtra("io.memfis19.annca.camera_video_file_path"));
                        videoModel.setNet(false);
                    }
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                    break;
                //点击删除回调,更新显示      
                case 130:
                    // An empty VideoModel removes the video from the grid and from submit, since
                    // getToken requires both a picture and a URL before uploading.
                    videoModel = new VideoModel();
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                    break;
                //成色
                case ResultCode.CONDITION_CODE:
                    // Condition is taken only when an id comes back. Model and brand below always
                    // overwrite, with whatever extras are present.
                    if (!StringUtils.isEmpty(data.getStringExtra("condition_id"))) {
                        quality_id = data.getStringExtra("condition_id");
                        quality_name = data.getStringExtra("condition_name");
                        conditionText.setText(quality_name);
                        isChangeTitle=true;
                    }
                    break;
                //型号
                case ResultCode.MODEL_CODE:
                    model_name = data.getStringExtra("model_name");
                    model_id = data.getStringExtra("model_id");
                    modelText.setText(model_name);
                    isChangeTitle=true;
                    break;
                //品牌
                case ResultCode.BRAND_CODE:
                    brand_name = data.getStringExtra("brand_name");
                    brand_id = data.getStringExtra("brand_id");
                    brandText.setText(brand_name);
                    isChangeTitle=true;
                    break;
                //权限
                case ResultCode.POWER_PAGE:
                    // On RESULT_OK from the permission screen, the camera launches with the same
                    // settings as the direct path in the grid listener.
                    AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(GoodsPublishActivity.this, ResultCode.CAPTURE_MEDIA);
                    //拍摄模式
                    video.setMediaAction(100);
                    //拍摄的质量
                    video.setMediaQuality(13);
                    new Annca(video.build()).launchCamera();
                    break;
            }
        }
    }


    /**
     * One handler for every clickable view bound in the view binder, chosen by view id.
     */
    @OnClick({R.id.submit_but, R.id.classification_view, R.id.brand_view, R.id.model_view, R.id.condition_view, R.id.tv_guarantee_info_zt, R.id.head_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_but:
                // Submit checks, in order: at least one photo, a category text, a condition text,
                // a non-empty price and a price of at least 10. The first failure shows a toast
                // and stops. Category and condition are checked through the displayed texts, which
                // SelectDisplay fills in edit mode.
                if (proveDataImages == null || proveDataImages.size() <= 0) {
                    //宝贝图片
                    MyToast.showToast(GoodsPublishActivity.this, "发布商品必须的上传图片");
                } else if (StringUtils.isEmpty("" + classificationText.getText())) {
                    MyToast.showToast(GoodsPublishActivity.this, "请先选择商品分类");
                } else if (StringUtils.isEmpty("" + conditionText.getText())) {
                    MyToast.showToast(GoodsPublishActivity.this, "请先选择商品成色");
                } else if (StringUtils.isEmpty("" + etPrice.getText())) {
                    MyToast.showToast(GoodsPublishActivity.this, "请先填写你要出售的价格");
                } else if (Double.parseDouble(etPrice.getText().toString()) < 10) {
                    //售价不能低于10元
                    MyToast.showToast(getApplicationContext(), "发布商品的价格不能少于10元");
                } else {
                    getToken();
                }
                break;
            case R.id.classification_view:
                //分类
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                } else {
                    MyToast.showToast(this, "分类数据还未加载完成");
                }
                break;
            case R.id.brand_view:
                //品牌
                Intent intent = new Intent(GoodsPublishActivity.this, PublishBrandActivity.class);
                startActivityForResult(intent, ResultCode.BRAND_CODE);
                break;
            case R.id.model_view:
                //型号
                Intent intent1 = new Intent(GoodsPublishActivity.this, PublishModelActivity.class);
                startActivityForResult(intent1, ResultCode.MODEL_CODE);
                break;
            case R.id.condition_view:
                //成色
                Intent intent2 = new Intent(GoodsPublishActivity.this, PublishConditionActivity.class);
                startActivityForResult(intent2, ResultCode.CONDITION_CODE);
                break;
            case R.id.tv_guarantee_info_zt:
                //信息担保
                if (serviceModel != null && serviceModel.getService() != null) {
                    JumpCenter.judegJumeWebView(this, "POST平台担保服务说明", serviceModel.getService().getGuarantee_introduce(), false);
                }
                break;
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }

    /**
     * 商品分类设置
     * 选项名数组
     **/
    public void setCategoriesView() {
        // Builds a two-level picker from the categories response. options2Items holds the children
        // of each top-level category, so options1 and options2 together pick one child. For
        // example, picking the second child of the first category sets category_id from
        // options2Items[0][1] and shows "parent name | child name".
        pickerUtil = new PickerUtil<CategoriesModel.Categorie>(this);
        //网络请求
        publishNetWork = new PublishNetWork(this);
        publishNetWork.GetCategories(new PublishNetWork.CategoriesInterface() {
            @Override
            public void Success(final List<CategoriesModel.Categorie> options1Items, final List<List<ChildrenModel>> options2Items) {
                optionsPickerView = pickerUtil.initOptionPicker(options1Items, options2Items, null,

                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                category_id = options2Items.get(options1).get(options2).getId() + "";
                                classificationText.setText(options1Items.get(options1).getName() + " | " +
                                        options2Items.get(options1).get(options2).getName());

                            }
                        });
            }
        });
    }


    /**
     * 上传信息之前请求选项信息,信息担保,信息担保
     **/
    private void getCreate() {
        // On success, stores serviceModel, passes min cost, max cost and rate to publishUtil for
        // the fee, and uses guarantee_tip as the prompt's link. With a null body, serviceModel is
        // left unchanged and the prompt gets an empty link.
        publishNetWork.GoodsCreateNetWork(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                String link_url = "";
                if (boby != null) {
                    serviceModel = (ServiceModel) boby;
                    link_url = ((ServiceModel) boby).getService().getGuarantee_tip();
                    publishUtil.setDate(serviceModel.getService().getMin_cost(),
                            serviceModel.getService().getMax_cost(), serviceModel.getService().getRate());
                }
                //未提示过担保说明且不是编辑时弹出提示
                if (!"1".equals(Mysharedpreference.getstring(GoodsPublishActivity.this, "guaranteePrompt", "guaranteePrompt")) && !IsEdit) {
                    Intent intent = new Intent(GoodsPublishActivity.this, GuaranteeActivity.class);
                    intent.putExtra("link_url", link_url);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, 0);
                }

                // Edit fields are restored only after setDate has run, so the Calculate call
                // inside SelectDisplay has the service values.
                if (IsEdit) {
                    SelectDisplay();
                }
            }
        });
    }

    /**
     * 验证字段无误按照要求的格式传到服务器
     **/
    private void getToken() {
        // Each submit starts fresh: ImgsReturn and the video path are rebuilt. The loop counts the
        // leading photos marked source, adding the stored upload key for each, or the path itself
        // for server images. It stops at the first photo that still needs an upload. For example,
        // with 4 photos where the first 2 are done, num is 2, ImgsReturn holds 2 entries and
        // uploading resumes at index 2.
        ImgsReturn.clear();
        UpLoadVideoPath = "";
        int num = 0;
        for (int i = 0; i < proveDataImages.size(); i++) {
            if (proveDataImages.get(i).source) {
                String key = upLoadedKeys.get(proveDataImages.get(i).path);
                ImgsReturn.add(key != null ? key : proveDataImages.get(i).path);
                num++;
            } else {
                break;
            }
        }

        // When every photo is done, control moves straight to the video step. It goes to the next
        // page instead when no video with both a picture and a URL is attached.
        if (num == proveDataImages.size()) {
            if (videoModel != null && videoModel.getVideoPic() != null && videoModel.getVideoUrl() != null) {
                GetVideoToken(NetworkInterfaceApi.QiniuVideo);
            } else {
                toNextPage();
            }

        } else {
            // UpImgs continues from index num to the end of the list, one photo at a time, using
            // one image token.
            UpImageNum = num;
            upLoadTols.GetToken(NetworkInterfaceApi.QiniuImage, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    UpImgs(token, domain);
                }
            });
        }
    }

    /**
     * Uploads the photo at UpImageNum. Its callback records the key, advances the index, and then
     * recurses for the next photo or moves on to the video or the next page. ImageSize is fixed
     * when this call starts, and uploads never overlap because each one starts only from the
     * previous callback. The same token and domain serve every photo.
     */
    private void UpImgs(final String token, final String domain) {
        final int ImageSize = proveDataImages.size();
        upLoadTols.singleFileUpLoad(proveDataImages.get(UpImageNum).path, token, domain,
                "正在上传第" + (UpImageNum + 1) + "张图片", new UpLoadTols.UpLoadInterface() {
                    @Override
                    public void UpLoadReturn(String path) {
                        // Marking source and keying the result by the local path let getToken
                        // reuse this upload if submit is pressed again.
                        proveDataImages.get(UpImageNum).source = true;
                        upLoadedKeys.put(proveDataImages.get(UpImageNum).path, path);
                        UpImageNum++;
                        ImgsReturn.add(path);
                        if (UpImageNum < ImageSize) {
                            UpImgs(token, domain);
                        } else if (videoModel != null && videoModel.getVideoPic() != null && videoModel.getVideoUrl() != null) {
                            GetVideoToken(NetworkInterfaceApi.QiniuVideo);
                        } else {
                            toNextPage();
                        }

                    }
                });
    }

    public void GetVideoToken(String tokenType) {
        // A video restored from the server (isNet) is sent with its existing URL. A local
        // recording first gets a video token, is uploaded, and its returned path becomes
        // UpLoadVideoPath before toNextPage runs.
        if (videoModel.isNet) {
            UpLoadVideoPath = videoModel.getVideoUrl();
            toNextPage();
        } else {
            upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    upLoadTols.singleFileUpLoad(videoModel.getVideoUrl(), token, domain,
                            "正在上传视频", new UpLoadTols.UpLoadInterface() {
                                @Override
                                public void UpLoadReturn(String path) {
                                    UpLoadVideoPath = path;
                                    toNextPage();
                                }
                            });
                }
            });
        }
    }

    private void toNextPage() {
        // Gathers the selections, prices, ImgsReturn and the video path into a PublishMapModel,
        // then opens GoodsPublishSecondActivity with it.
        PublishMapModel publishMapModel = new PublishMapModel();
        publishMapModel.setBrand_id(brand_id);
        publishMapModel.setBrand_name(brand_name);
        publishMapModel.setKind_id(model_id);
        publishMapModel.setKind_name(model_name);
        publishMapModel.setQuality_id(quality_id);
        publishMapModel.setCategory_id(category_id);
        publishMapModel.setCategory_name("" + classificationText.getText());
        publishMapModel.setPrice("" + etPrice.getText());
        // An empty original price is sent as "0".
        publishMapModel.setPrice_origin(StringUtils.isEmpty("" + etOriginPrice.getText()) ? "0" : "" + etOriginPrice.getText());

        publishMapModel.setImages(ImgsReturn);
        publishMapModel.setVideo_url(UpLoadVideoPath);

        // Edit mode copies content, location, labels, id and mobile from the saved listing. It
        // keeps the saved title unless brand, model or condition was picked again.
        if (IsEdit) {
            publishMapModel.setIsedit(true);
            EditGoodsModel editGoodsModel = goodsDetailsModel.getGoods();
            publishMapModel.setContent(editGoodsModel.getContent());
            publishMapModel.setProvince_name(editGoodsModel.getProvince().getName());
            publishMapModel.setProvince_id(editGoodsModel.getProvince().getId());
            publishMapModel.setCity_name(editGoodsModel.getCity().getName());
            publishMapModel.setCity_id(editGoodsModel.getCity().getId());
            publishMapModel.setArea_name(editGoodsModel.getAreas().getName());
            publishMapModel.setArea_id(editGoodsModel.getAreas().getId());
            publishMapModel.setLabelsKinds(editGoodsModel.getLabels());
            publishMapModel.setId(editGoodsModel.getId());
            //修改标题
            if (isChangeTitle){
                // The title is the three names joined by spaces: brand A, model B and condition C
                // give "A B C". A category change alone does not set isChangeTitle.
                publishMapModel.setTitle((brand_name + " " + model_name + " " + quality_name));
            }else{
                publishMapModel.setTitle(editGoodsModel.getTitle());
            }
            publishMapModel.setMobile(editGoodsModel.getMobile());
        } else {
            publishMapModel.setIsedit(false);
            publishMapModel.setTitle((brand_name + " " + model_name + " " + quality_name));
            // New posts take the mobile from serviceModel, and send it empty until getCreate has
            // returned one.
            publishMapModel.setMobile(serviceModel == null || serviceModel.getUser() == null
                    || StringUtils.isEmpty(serviceModel.getUser().getMobile()) ? "" :
                    serviceModel.getUser().getMobile());
        }

        Intent intent = new Intent(GoodsPublishActivity.this, GoodsPublishSecondActivity.class);
        intent.putExtra("publishMapModel", publishMapModel);
        startActivity(intent);
        hideProgress();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending OkGo request. For a new post, each activity registered in
        // Contant.activities, this one included, is finished as well; in edit mode they stay open.
        OkGo.getInstance().cancelAll();
        if (!IsEdit) {
            for (Activity activity : Contant.activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * Set in initDate; used to take the cover frame of a recorded video.
     */
    private GetFirstFrame getFirstFrame;

    /**
     * 编辑的时候先把原来的选项取出来
     */
    private void SelectDisplay() {
        // Copies the saved listing into the selection fields and views. isChangeTitle is left
        // false, so toNextPage keeps the saved title unless brand, model or condition is picked
        // again afterwards.
        EditGoodsModel editGoodsModel = goodsDetailsModel.getGoods();
        brand_name = editGoodsModel.getBrand().getName();
        brand_id = editGoodsModel.getBrand().getId();
        model_name = editGoodsModel.getKind().getName();
        model_id = editGoodsModel.getKind().getId();
        quality_name = editGoodsModel.getQuality().getName();
        quality_id = editGoodsModel.getQuality().getId();
        category_id = editGoodsModel.getCategory().getId();

        // Setting etPrice fires its watcher, which formats the text and recomputes the fee. The
        // explicit Calculate below uses the saved price directly.
        etPrice.setText("" + editGoodsModel.getPrice());
        etOriginPrice.setText(editGoodsModel.getPrice_origin());
        modelText.setText(model_name);
        brandText.setText(brand_name);
        conditionText.setText(quality_name);
        classificationText.setText(editGoodsModel.getCategory().getName());
        publishUtil.Calculate(editGoodsModel.getPrice(), tvGuarantee);
        if (!StringUtils.isEmpty(editGoodsModel.getVideo_url())) {
            // isNet true makes GetVideoToken send this URL as it is instead of uploading the
            // video.
            videoModel.setNet(true);
            videoModel.setVideoUrl(editGoodsModel.getVideo_url());
            videoModel.setVideoPic(editGoodsModel.getVideo_cover());
        }
        proveDataImages.clear();
        List<String> imgs = editGoodsModel.getImages();
        for (int i = 0; i < imgs.size(); i++) {
            ImageItem imageItem = new ImageItem();
            // Server images are marked source with their URL as path. getToken then adds the URL
            // itself, since no key is stored for it, and nothing is uploaded for these images.
            imageItem.source = true;
            imageItem.path = imgs.get(i);
            proveDataImages.add(imageItem);
        }
        proveDataChosePhotoAdapter.notifyDataSetChanged();
    }

}
