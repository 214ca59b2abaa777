/*
 * Screen for publishing a purchase request: the user picks a category, enters a title, description
 * and phone, chooses an address, adds photos and a video, toggles up to four labels and submits.
 * Categories and labels load asynchronously through PublishNetWork, and the category picker and
 * the label adapter are built when each arrives. The image picker, preview, video player, camera
 * and address screen all report back through onActivityResult, which updates the image list, the
 * VideoModel or the address fields. Submitting validates the inputs, then chains getToken, UpImgs
 * and GetVideoToken through callbacks so images upload one at a time before the video, and
 * toPublish sends the filled PurchasePublishModel.
 */
package com.dordelio.post.page.publish.purchase;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.ChosePhotoAdapter;
import com.dordelio.post.adapter.publish.PublishTypeRecyclerAdapter;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.publish.CategoriesModel;
import com.dordelio.post.model.publish.ChildrenModel;
import com.dordelio.post.model.publish.KindsModel;
import com.dordelio.post.model.publish.PurchasePublishModel;
import com.dordelio.post.model.publish.VideoModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.presenter.PublishUtil;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.PickerUtil;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.GridViewForScrollView;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/*
 *发布求购
 */
public class PurchasePublishActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.submit_but)
    TextView submitBut;
    @Bind(R.id.classification_unuse)
    TextView classificationUnuse;
    @Bind(R.id.classification_zticon)
    IconFontTextview classificationZticon;
    @Bind(R.id.classification_text)
    TextView classificationText;
    @Bind(R.id.classification_view)
    RelativeLayout classificationView;
    @Bind(R.id.title)
    EditText title;
    @Bind(R.id.dec_edit)
    EditText decEdit;
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;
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
    /**
     * Current video; a fresh empty instance means there is no video. The photo adapter holds this
     * object too, so every replacement is handed back to it through SetVideoModel.
     */
    VideoModel videoModel = new VideoModel();
    /**
     * Selected images in display order. An item's source flag marks it as already uploaded, and
     * getToken reuses only the leading run of such items.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<>();
    ChosePhotoAdapter proveDataChosePhotoAdapter;
    PublishNetWork publishNetWork;
    OptionsPickerView optionsPickerView;
    PublishTypeRecyclerAdapter publishTypeRecyclerAdapter;
    /**
     * Id of the chosen second-level category, set by the picker callback; it stays empty until a
     * choice is made.
     */
    private String category_id = "";

    /**
     * Text color for a selected label; COLOR2 is used for an unselected one.
     */
    private int COLOR1 = Color.parseColor("#ffffff");
    private int COLOR2 = Color.parseColor("#333333");
    /**
     * Ids of the selected labels, capped at four by the label click handler and sent as the
     * request's labels.
     */
    private LinkedList<String> TypeList = new LinkedList<>();
    PickerUtil pickerUtil;
    private GetFirstFrame getFirstFrame;
    /**
     * Uploaded image keys in the same order as proveDataImages, rebuilt from scratch on each
     * submit.
     */
    private LinkedList<String> ImgsReturn = new LinkedList<>();
    /**
     * These are the uploaded keys per local image path; the grid keeps showing the local file.
     */
    private final HashMap<String, String> upLoadedKeys = new HashMap<>();
    /**
     * Address taken from the address screen's result; only province and city are shown in
     * addressText.
     */
    private String province = "" , city = "", area = "";
    private int areaId , cityId , provinceId;
    private boolean IsLocation = true;
    /**
     * Index of the next image UpImgs uploads.
     */
    private int UpImageNum = 0;
    /**
     * Key or url of the video sent with the request; reset to empty at the start of each submit.
     */
    private String UpLoadVideoPath = "";
    UpLoadTols upLoadTols;
    LinkedList<LableField> listKinds;
    /**
     * The same model is reused across submits, so each attempt overwrites the fields set by the
     * one before.
     */
    PurchasePublishModel purchasePublishModel = new PurchasePublishModel();

    /**
     * ButterKnife.bind must follow setContentView, because the binder looks up ids in the inflated
     * layout; the view fields stay null until it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_purchase);
        ButterKnife.bind(this);
    }

    /**
     * Creates the helpers and the photo adapter. The adapter shares proveDataImages and videoModel
     * with this activity, so later changes need only notifyDataSetChanged. The grid listener and
     * the remote loads start last, after the views they use are set up.
     */
    @Override
    public void initDate() {
        headTitle.setText("求购发布");
        publishNetWork = new PublishNetWork(this);
        getFirstFrame = new GetFirstFrame(this);
        upLoadTols = new UpLoadTols(this);
        proveDataChosePhotoAdapter = new ChosePhotoAdapter(proveDataImages, this, Contant.MaxPhotoNum,videoModel);
        imgGrid.setAdapter(proveDataChosePhotoAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecycler.setLayoutManager(layoutManager);
        Listener();
        getDate();
    }

    /**
     * Grid taps are routed by position relative to the image count: the slot right after the last
     * image opens the picker, an image opens the preview, and the remaining positions handle the
     * video slot.
     */
    private void Listener() {

        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: with 3 images, position 3 opens the picker with a limit of MaxPhotoNum
                // minus 3, positions 0 to 2 open the preview, and position 4 (size + 1) goes to
                // the video branch; position 7 never enters the first two branches.
                if (position == proveDataImages.size() && position != 7) {
                    ImagePicker.getInstance().setSelectLimit(Contant.MaxPhotoNum - proveDataImages.size());
                    Intent intent = new Intent(PurchasePublishActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 122);//选择图片
                } else if (position != 7 && position != proveDataImages.size() + 1) {
                    Intent intentPreview = new Intent(PurchasePublishActivity.this, ImagePreviewDelActivity.class);
                    // The preview screen reads the list from DataHolder under this key rather than
                    // from the intent, and returns the edited list under request code 124.
                    DataHolder.getInstance().save("dh_current_image_folder_items", proveDataImages);
                    intentPreview.putExtra("selected_image_position", position);
                    startActivityForResult(intentPreview, 124);
                } else {
                    // An existing video opens the player with deletion enabled under request 130;
                    // otherwise the camera is launched to record a new one.
                    if (videoModel!=null&&!StringUtils.isEmpty(videoModel.getVideoUrl())) {
                        Intent intent = new Intent(PurchasePublishActivity.this, PlayActivity.class);
                        intent.putExtra("VideoUrl", videoModel.getVideoUrl());
                        intent.putExtra("IsDelete", "Delete");
                        startActivityForResult(intent, 130);
                    } else {
                        AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(PurchasePublishActivity.this, ResultCode.CAPTURE_MEDIA);
                        video.setMediaAction(100);
                        video.setMediaQuality(13);
                        // Without the camera permission the tap does nothing, since no permission
                        // request is made here.
                        if (ActivityCompat.checkSelfPermission(PurchasePublishActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            new Annca(video.build()).launchCamera();
                        }
                    }
                }
            }
        });
    }

    /**
     * Image results are told apart by ImagePicker's result codes together with the request code;
     * video and address results arrive with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 122) {//添加
                // New picks are appended to the current list; their number is bounded by the
                // select limit set in Listener before the picker opened.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    proveDataImages.addAll(images);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (requestCode == 124) {//删除
                //预览图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                proveDataImages.clear();
                proveDataImages.addAll(images);
                proveDataChosePhotoAdapter.notifyDataSetChanged();
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK from the player is treated as removing the video. The empty
                // VideoModel clears the slot and is passed to the adapter, which still holds the
                // old instance.
                case 130:
                    videoModel = new VideoModel();
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                    break;
                case ResultCode.CAPTURE_MEDIA:
                    videoModel = new VideoModel();
                    if (data != null) {
                        // The recorded file's path gives both the thumbnail, through its first
                        // frame, and the url. setNet(false) makes GetVideoToken upload the file
                        // rather than reuse the url.
                        videoModel.setVideoPic(getFirstFrame.GetImagePath(data.getStringExtra("io.memfis19.annca.camera_video_file_path")));
                        videoModel.setVideoUrl(data.getStringExtra("io.memfis19.annca.camera_video_file_path"));
                        videoModel.setNet(false);
                    }
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                    break;
                case ResultCode.CODE_CHOOSE_ADDRESS:
                    // Missing ids default to 0 and IsLocation defaults to true.
                    IsLocation = data.getBooleanExtra("IsLocation", true);
                    province = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid",0);
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid",0);
                    area = data.getStringExtra("areaStr");
                    areaId = data.getIntExtra("areaid", 0);
                    PublishUtil.setAddress(addressText, province, city);
                    break;
            }
        }
    }

    @OnClick({R.id.submit_but, R.id.classification_view, R.id.want_to_buy_address_view, R.id.head_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            // Validation checks the fields in a fixed order and stops at the first empty one with
            // a single toast; the upload chain in getToken starts only when all of them pass.
            case R.id.submit_but:
                if (StringUtils.isEmpty(""+classificationText.getText())) {
                    MyToast.showToast(this,"请先选择求购分类");
                }else  if (StringUtils.isEmpty(""+title.getText())) {
                    MyToast.showToast(this, "标题不能为空");
                } else if (StringUtils.isEmpty(""+decEdit.getText())) {
                    MyToast.showToast(this, "请输入商品描述");
                } else if (StringUtils.isEmpty(""+transferPhone.getText())) {
                    MyToast.showToast(this, "手机号不能为空");
                } else if (StringUtils.isEmpty(""+addressText.getText())) {
                    MyToast.showToast(this, "请选择地址");
                } else {
                    getToken();
                }
                break;
            case R.id.classification_view:
                // optionsPickerView is set only when the categories request succeeds, so a tap
                // before that shows a toast instead.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                } else {
                    MyToast.showToast(this, "分类数据还未加载完成");
                }
                break;
            case R.id.want_to_buy_address_view:
                // The chosen address comes back in onActivityResult under CODE_CHOOSE_ADDRESS.
                Intent intent = new Intent(this, SelectionAddressActivity.class);
                intent.putExtra("displayTepy", 5);
                startActivityForResult(intent, ResultCode.CODE_CHOOSE_ADDRESS);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                break;
        }
    }

    /**
     * Starts two independent requests. Their callbacks can arrive in either order, and each one
     * touches only its own views.
     */
    public void getDate() {
        pickerUtil = new PickerUtil<CategoriesModel.Categorie>(this);
        publishNetWork = new PublishNetWork(this);
        publishNetWork.GetCategories(new PublishNetWork.CategoriesInterface() {
            @Override
            public void Success(final List<CategoriesModel.Categorie> options1Items, final List<List<ChildrenModel>> options2Items) {

                optionsPickerView = pickerUtil.initOptionPicker(options1Items, options2Items, null, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The id comes from the child list. Example: options1 = 1 and options2 = 0
                        // take options2Items.get(1).get(0), and the text shows the parent name,
                        // then " | ", then the child name.
                        category_id = "" + options2Items.get(options1).get(options2).getId();
                        classificationText.setText(options1Items.get(options1).getName() + " | " + options2Items.get(options1).get(options2).getName());
                    }
                });
            }
        });

        publishNetWork.getPurchaseLabels(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // The label click handler is attached inside this callback, because the adapter it
                // needs exists only once the labels have arrived.
                listKinds = ((KindsModel) boby).getLabels();
                publishTypeRecyclerAdapter = new PublishTypeRecyclerAdapter(PurchasePublishActivity.this, listKinds);
                typeRecycler.addItemDecoration(new ItemDecoration(PurchasePublishActivity.this, 9, 14));
                typeRecycler.setAdapter(publishTypeRecyclerAdapter);
                publishTypeRecyclerAdapter.notifyDataSetChanged();
                PublishOnClickListener();
            }
        });
    }

    /**
     * The text view's selected state is the toggle. TypeList mirrors it and is handed to the
     * adapter after each change so the rows can reflect it.
     */
    private void PublishOnClickListener() {

        publishTypeRecyclerAdapter.setOnItemClickLitener(new PublishTypeRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, TextView textView, int position) {
                if(textView.isSelected()){
                    textView.setSelected(false);
                    textView.setTextColor(COLOR2);
                    // remove(Object) drops the first id equal to this one from the list.
                    TypeList.remove(listKinds.get(position).getId());
                    publishTypeRecyclerAdapter.SetFlag(TypeList);
                }else {
                    // Example: with four ids already chosen, a fifth tap only shows the limit
                    // toast and changes nothing.
                    if(TypeList.size()<4){
                        textView.setSelected(true);
                        textView.setTextColor(COLOR1);
                        TypeList.add(listKinds.get(position).getId());
                        publishTypeRecyclerAdapter.SetFlag(TypeList);
                    }else {
                        MyToast.showToast(PurchasePublishActivity.this,"标签最多只能选择4个");
                    }
                }
            }
        });

    }

    //获取七牛上传凭证
    private void getToken(){
        // Rebuilds the upload result from scratch. The loop copies the stored key of each leading
        // image already uploaded, falling back to its path when no key is stored, and stops at the
        // first image that is not, which leaves num equal to that index.
        ImgsReturn.clear();
        UpLoadVideoPath = "";
        int num = 0;
        for (int i = 0;i<proveDataImages.size() ;i++) {
            if (proveDataImages.get(i).source) {
                String key = upLoadedKeys.get(proveDataImages.get(i).path);
                ImgsReturn.add(key != null ? key : proveDataImages.get(i).path);
                num ++;
            }else {
                break;
            }
        }
        // Example: 3 images with only the first uploaded give num = 1, so uploading resumes at
        // index 1. If all 3 were uploaded, no image token is fetched and the flow goes straight to
        // the video or to publishing.
        if (num == proveDataImages.size()) {
            // A video is sent only when both its thumbnail and its url are set, so the empty
            // VideoModel left after a deletion skips this step.
            if(videoModel!=null&&videoModel.getVideoPic()!=null&&videoModel.getVideoUrl()!=null){
                GetVideoToken(NetworkInterfaceApi.QiniuVideo);
            }else {
                toPublish();
            }
        }else {
            UpImageNum = num;
            upLoadTols.GetToken(NetworkInterfaceApi.QiniuImage, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    UpImgs(token,domain);
                }
            });
        }
    }

    /**
     * Uploads one image per call and calls itself again from the upload callback, so images go up
     * strictly in order with one shared token. ImageSize is captured when each call starts.
     */
    private void UpImgs(final String token , final String domain){
        final int ImageSize = proveDataImages.size();
       upLoadTols.singleFileUpLoad(proveDataImages.get(UpImageNum).path, token, domain, "正在上传第"+(UpImageNum+1)+"张图片", new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                // Marking the item as uploaded and storing its key lets a later submit skip it in
                // getToken.
                proveDataImages.get(UpImageNum).source = true;
                upLoadedKeys.put(proveDataImages.get(UpImageNum).path, path);
                UpImageNum ++;
                ImgsReturn.add(path);
                // After the last image the chain moves on to the video, using the same condition
                // as getToken.
                if(UpImageNum<ImageSize){
                    UpImgs(token,domain);
                }else {
                    if(videoModel!=null&&videoModel.getVideoPic()!=null&&videoModel.getVideoUrl()!=null){
                        GetVideoToken(NetworkInterfaceApi.QiniuVideo);
                    }else {
                        toPublish();
                    }
                }
            }
        });
    }

    /**
     * A video already on the server keeps its url as the path. A local video is uploaded with a
     * fresh token of the given type, and the returned key is published through toPublish.
     */
    public void GetVideoToken(final String tokenType) {
        if (videoModel.isNet) {
            UpLoadVideoPath = videoModel.getVideoUrl();
        } else {
            upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    upLoadTols.singleFileUpLoad(videoModel.getVideoUrl(), token, domain, "正在上传视频", new UpLoadTols.UpLoadInterface() {
                        @Override
                        public void UpLoadReturn(String path) {
                            UpLoadVideoPath = path;
                            toPublish();
                        }
                    });
                }
            });
        }
    }

    /**
     * Copies the address, category, form text, uploaded image keys, video key and labels into
     * purchasePublishModel and hands it to PublishNetWork.
     */
    private  void toPublish(){

        purchasePublishModel.setArea_id(areaId);
        purchasePublishModel.setArea_name(area);
        purchasePublishModel.setProvince_name(province);
        purchasePublishModel.setProvince_id(provinceId);
        purchasePublishModel.setCity_id(cityId);
        purchasePublishModel.setCity_name(city);
        purchasePublishModel.setCategory_id(category_id);
        purchasePublishModel.setContent(""+decEdit.getText());
        purchasePublishModel.setTitle(""+title.getText());
        purchasePublishModel.setMobile(""+transferPhone.getText());
        // With no image keys the model's images field is not set here, so it keeps whatever an
        // earlier submit stored in it.
        if(ImgsReturn!=null&&ImgsReturn.size()>0){
            purchasePublishModel.setImages(ImgsReturn);
        }
        purchasePublishModel.setVideo_url(UpLoadVideoPath);
        purchasePublishModel.setLabels(TypeList);
        publishNetWork.PulishPurchas(purchasePublishModel);

    }
}
