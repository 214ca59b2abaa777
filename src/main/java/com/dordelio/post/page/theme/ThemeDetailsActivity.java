/*
 * Shows a tag's shares as a two-column paged grid filtered by area, and lets the user publish a
 * video under that tag. initDate starts a one-shot AMap location request. Its result, passed
 * through mHandler, fills the area header and fires the first list and title loads, and then the
 * location client is destroyed. pageNum and listRequestId hold the paging state: pull-to-refresh
 * and area filtering reset pageNum to 1 and bump listRequestId so that late replies are dropped.
 * Scrolling fades in the header and title, and onActivityResult chains the pick, trim or capture
 * screens into PublishVideoActivity.
 */
package com.dordelio.post.page.theme;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindFragmentAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.main.ThemeModel;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.model.speical.ThemeTagsModel;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.home.HotUserActivity;
import com.dordelio.post.page.publish.video.PublishVideoActivity;
import com.dordelio.post.page.publish.video.TrimmerActivity;
import com.dordelio.post.page.theme.network.ThemeRequest;
import com.dordelio.post.presenter.ThemeDetailPresenter;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.decoration.HomePageItemDecoration;
import com.dordelio.post.utils.publishwindow.SelectPopupWindow;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;

public class ThemeDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AMapLocationListener {
    /**
     * Starts true and is cleared in initDate. The list callbacks check it, so replies that arrive
     * after onDestroy leave the adapter alone.
     */
    private boolean isDestroy = true;

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.head_address_tv)
    TextView headAddressTv;
    @Bind(R.id.head_address_view)
    LinearLayout headAddressView;
    @Bind(R.id.track_page_recycler)
    RecyclerView trackPageRecycler;
    @Bind(R.id.track_paged_refresh_layout)
    SwipeRefreshLayout trackPagedRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.theme_head_view)
    RelativeLayout themeHeadView;
    @Bind(R.id.publsh_img)
    ImageView publshImg;


    private int pageNum = 1;//list加载的页数
    FindFragmentAdpter nearbyThemeAdpter;
    private String tagId;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set either from the location fix or from the area picker result. In location mode an empty
     * cityName sends zero ids, otherwise city_name is sent.
     */
    private String cityName = "", provinceName = "";//高德地图获取到的省市名
    /**
     * Area picker ids. A provinceId of -20 sends zero for both ids. A cityId of -20 omits city_id,
     * so only province_id is sent.
     */
    private int cityId, provinceId;
    private boolean IsLocation = true;//是否是定位的
    /**
     * Running sum of every onScrolled dy in pixels. It drives the title visibility and the header
     * alpha, and nothing in this class ever resets it.
     */
    private long mDistanceY = 0;
    /**
     * 163 dp converted in initDate. Scrolling past it switches the header from the computed alpha
     * colour to the solid resource colour.
     */
    private long titleHeight = 0;
    private String UploadVideoPath = "", UploadVideoImgPath = "";//视频的Path，视频第一帧图片的path
    private GetFirstFrame getFirstFrame;

    private ThemeDetailPresenter themeDetailPresenter;
    /**
     * Starts as an empty model, so the getTag() null checks in onClick and onActivityResult work
     * before getTitleDate has answered.
     */
    ThemeTagsModel themeTagsModel = new ThemeTagsModel();
    CustomProgressDialog customProgressDialog;

    SelectPopupWindow selectPopupWindow;//发布的window
    ThemeRequest themeRequest;

    private boolean isScreen = false;//是否是筛选的内容

    /**
     * Incremented when the list restarts from page 1, so responses to earlier requests are ignored.
     */
    private int listRequestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_details_page);
        ButterKnife.bind(this);
    }

    /**
     * Reads the tag id from the "themeId" extra, builds the helpers, starts location and wires up
     * the grid. onClikeLister must run after the adapter is created, because it attaches the item
     * listener to that adapter.
     */
    @Override
    public void initDate() {
        isDestroy = false;
        tagId = getIntent().getStringExtra("themeId");
        customProgressDialog = new CustomProgressDialog(this);
        themeRequest = new ThemeRequest(this);
        titleHeight = ToolUtil.dip2px(this, 163);
        getFirstFrame = new GetFirstFrame(this);
        selectPopupWindow = new SelectPopupWindow(this);
        selectPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        selectPopupWindow.isChangeTitle(true);

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        initOption();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
        mHandler.sendEmptyMessage(0);


        trackPageRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        nearbyThemeAdpter = new FindFragmentAdpter();
        nearbyThemeAdpter.isFirstOnly(false);
        trackPageRecycler.setFocusable(false);
        trackPagedRefreshLayout.setColorSchemeColors(Color.RED);
        trackPagedRefreshLayout.setOnRefreshListener(this);//刷新
        // The adapter calls onLoadMoreRequested, which fetches whatever page pageNum currently
        // holds.
        nearbyThemeAdpter.setOnLoadMoreListener(this, trackPageRecycler);//加载
        trackPageRecycler.addItemDecoration(new HomePageItemDecoration(this, 3, 0));
        trackPageRecycler.setAdapter(nearbyThemeAdpter);

        // The presenter shares the adapter. getTitleDate feeds it the tag detail, and onDestroy
        // releases it.
        themeDetailPresenter = new ThemeDetailPresenter(this, nearbyThemeAdpter);
        onClikeLister();
    }

    /**
     * Builds the area filter, then requests page pageNum for tagId. On success the list is
     * replaced for page 1 and appended to for later pages, and pageNum advances only when rows
     * arrived. An empty or failed page is therefore retried with the same number.
     */
    private void getNearbyThemeDate() {//获取主题的Date
        HttpParams httpParams = new HttpParams();
        // Filter mode examples: provinceId -20 sends city_id 0 and province_id 0. provinceId 5
        // with cityId -20 sends only province_id 5. provinceId 5 with cityId 12 sends both ids.
        if (!IsLocation) {
            if (provinceId == -20) {//全国
                httpParams.put("city_id", 0);
                httpParams.put("province_id", 0);
            } else {
                if (cityId != -20) {//非全省
                    httpParams.put("city_id", cityId);
                }
                httpParams.put("province_id", provinceId);
            }
        } else {
            if (StringUtils.isEmpty(cityName)) {
                httpParams.put("city_id", 0);
                httpParams.put("province_id", 0);
            } else {//直接用name来定位
                httpParams.put("city_name", cityName);
            }
        }
        // Captures the generation this request belongs to. Example: a page-3 load starts under id
        // 0, then the user refreshes and the id becomes 1. The page-3 reply fails requestId ==
        // listRequestId and cannot append onto the fresh page 1.
        final int requestId = listRequestId;
        themeRequest.getSharesList(tagId, pageNum, httpParams, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (!isDestroy && requestId == listRequestId) {
                    // After an area change, the first accepted reply clears the previous area's
                    // rows before applying its own, then consumes the flag.
                    if (isScreen) {
                        isScreen = false;
                        nearbyThemeAdpter.setNewData(new ArrayList<FindItem>());
                    }
                    ThemeModel themeModel = (ThemeModel) boby;
                    // For a non-empty page 1, the empty-state footer that noTrack may have added
                    // is removed before the data is replaced.
                    if (themeModel != null && themeModel.getShares() != null && themeModel.getShares().size() > 0) {
                        if (pageNum == 1) {
                            nearbyThemeAdpter.removeAllFooterView();
                            nearbyThemeAdpter.setNewData(themeModel.getShares());
                        } else {
                            nearbyThemeAdpter.addData(themeModel.getShares());
                        }
                        Contant.showContent(progressLayout);
                        nearbyThemeAdpter.loadMoreComplete();
                        pageNum++;
                    } else {//加载完成
                        // An empty reply on page 1 swaps the grid for the empty-state footer. On
                        // later pages, loadMoreEnd marks the end of the feed.
                        if (pageNum == 1) {//一开始就加载不出来
                            noTrack();
                        }
                        nearbyThemeAdpter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Object boby) {
                // pageNum stays unchanged, so the adapter's retry asks for the same page. A failed
                // filtered load also clears the old area's rows.
                if (!isDestroy && requestId == listRequestId) {
                    nearbyThemeAdpter.loadMoreFail();
                    if (isScreen) {
                        isScreen = false;
                        nearbyThemeAdpter.setNewData(null);
                    }
                }
            }

            // Runs without the generation check. Every finished request, even one whose result was
            // dropped, stops the refresh spinner and dismisses the dialog.
            @Override
            public void onFinsh() {
                setRefreshing(false);
                customProgressDialog.dismiss();
                if (themeHeadView != null) {
                    // A pageNum of 1 here means no page has been applied yet, so the header goes
                    // back to a fully transparent background.
                    if (pageNum == 1 && trackPageRecycler != null) {
                        themeHeadView.setBackgroundColor(Color.argb(0X00, 0X1E, 0X1F, 0X23));
                    }
                }
            }
        });

    }


    /**
     * On success with a tag, the presenter gets the detail and the title shows "#" plus the tag
     * name. A missing tag or a network error shows the error view instead, whose retry button
     * calls this method again.
     */
    public void getTitleDate() {//获取标题和图片
        themeRequest.getThemeTags(tagId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                themeTagsModel = (ThemeTagsModel) boby;
                if (!isDestroyed()) {
                    if (themeTagsModel.getTag() != null) {
                        themeDetailPresenter.setDetail(themeTagsModel.getTag());
                        headTitle.setText("#" + themeTagsModel.getTag().getName());
                    } else {
                        showError(11, "重试", "数据丢失了");
                    }
                }
            }

            @Override
            public void onError(Object boby) {
                showError(3, "重试", (String) boby);
            }
        });
    }

    public void onClikeLister() {
        //Item的点击监听
        nearbyThemeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    FindItem findItem = (FindItem) adapter.getData().get(position);
                    // Items of type 1 go to JumpCenter with code 11, and any other type goes with
                    // code 12. Both pass the item id.
                    if (findItem.getType() == 1) {//照片进去
                        JumpCenter.jumepCenter(ThemeDetailsActivity.this, 11, findItem.getId());
                    } else {//视频进去
                        JumpCenter.jumepCenter(ThemeDetailsActivity.this, 12, findItem.getId());
                    }
                }
            }
        });

        trackPageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the total.
                mDistanceY = (mDistanceY + dy);
                // The threshold is 75 dp in pixels. Below it the title is removed from the layout
                // with GONE.
                if (mDistanceY > ToolUtil.dip2px(ThemeDetailsActivity.this, 75)) {//标题的显示
                    headTitle.setVisibility(View.VISIBLE);
                } else {
                    headTitle.setVisibility(View.GONE);
                }
                if (mDistanceY < titleHeight) {//标题的颜色的显示
                    // The ratio uses 211 dp rather than titleHeight, so alpha never reaches 255
                    // before the switch. Example with dip2px doubling: 211 dp is 422 px and
                    // titleHeight is 326 px. At an offset of 211 px, alpha is 211/422*255 = 127.5,
                    // cast to 127, and just below 326 px it is about 196.
                    float alpha = ((float) mDistanceY / ToolUtil.dip2px(ThemeDetailsActivity.this, 211)) * 255;
                    themeHeadView.setBackgroundColor(Color.argb((int) alpha, 0X1E, 0X1F, 0X23));
                } else {
                    themeHeadView.setBackgroundResource(R.color.colorPrimaryDark);
                }
            }
        });
    }

    /**
     * The back button closes the screen. Retry reloads only the title data, not the list.
     */
    public void showError(int type, String butError, String tvError) {//错误界面
        progressLayout.showErrorView(true, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.erro_back:
                        onBackPressed();
                        break;
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getTitleDate();
                        break;
                }
            }
        });

    }

    /**
     * isDestroy is raised here so pending list callbacks stop. The location client is also
     * destroyed here, which covers the case where no fix ever arrived.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        themeDetailPresenter.onDestroy();
        if (locationClient != null) {
            DestroyLocation(locationClient);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getNearbyThemeDate();
    }

    /**
     * Restarts at page 1 under a new generation, then reloads both the list and the title.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        listRequestId++;
        //加载
        getNearbyThemeDate();
        getTitleDate();
    }

    /**
     * The change is posted to the layout's message queue. The null check runs both before posting
     * and inside the Runnable.
     */
    public void setRefreshing(final boolean refreshing) {//recycle的属性刷新
        if (trackPagedRefreshLayout != null) {
            trackPagedRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (trackPagedRefreshLayout != null) {
                        trackPagedRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * Forwards the fix to mHandler as what=1, so it is handled on the thread that created the
     * handler.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            //解析定位结果
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);

        }
    }

    /**
     * Only what=1 is acted on. Any other message falls through the switch with no effect.
     */
    Handler mHandler = new Handler() {

        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                //定位结果
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // Fix names are applied only while no area has been chosen in the picker. The
                    // trailing city and province characters are stripped first.
                    if (IsLocation) {
                        cityName = loc.getCity().replace("市", "");
                        provinceName = loc.getProvince().replace("省", "");
                        if (StringUtils.isEmpty(cityName)) {
                            headAddressTv.setText("请选择地区");
                        } else {
                            headAddressTv.setText(cityName);
                        }
                    }
                    // The first list and title loads start only here, so the grid stays empty
                    // until a location result arrives.
                    getNearbyThemeDate();
                    getTitleDate();
                    //销毁定位
                    if (locationClient != null) {
                        DestroyLocation(locationClient);
                    }
                    break;
            }
        }

    };

    /**
     * Destroys the client and drops the option object, but the locationClient field keeps its
     * reference.
     */
    private void DestroyLocation(AMapLocationClient locationClient) {
        locationClient.onDestroy();
        locationOption = null;
    }

    private void initOption() {
        //设置是否返回地址描述
        locationOption.setNeedAddress(true);
    }

    @OnClick({R.id.head_back_view, R.id.head_address_view, R.id.publsh_img})
    void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view://关闭
                    onBackPressed();
                    break;
                // Request code 108 is handled in onActivityResult as the area picker result.
                case R.id.head_address_view://筛选
                    Intent intent = new Intent(this, SelectionAddressActivity.class);
                    intent.putExtra("displayTepy", 4);
                    intent.putExtra("ReturnPage", 8);
                    startActivityForResult(intent, 108);
                    overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);
                    break;
                case R.id.publsh_img://发布
                    // The publish popup's label is prefilled with the tag name only after the tags
                    // have loaded.
                    if (themeTagsModel.getTag() != null) {
                        if (!StringUtils.isEmpty(themeTagsModel.getTag().getName())) {
                            selectPopupWindow.setLabel(themeTagsModel.getTag().getName(), false);
                        }
                    }
                    // The popup is shown only when JumeLogin returns false.
                    if (!JumpCenter.JumeLogin(this))
                        selectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch checks resultCode alone, separately from the RESULT_OK switch below. Clips
        // under 1000 ms get a toast. Longer clips go to TrimmerActivity, whose result returns as
        // RESULT_CODE_VIDEO_EDIT.
        if (resultCode == ImagePicker.RESULT_CODE_VIDEO) {//视频选取的回调
            long duration = data.getLongExtra("duration", 0);
            String videoPath = data.getStringExtra("videoPath");
            if (duration < 1000) {//最小一秒钟
                MyToast.showToast(this, "视频时长最少为一秒");
            } else {
                Intent intent1 = new Intent(this, TrimmerActivity.class);
                intent1.putExtra("duration", duration);
                intent1.putExtra("EXTRA_VIDEO_PATH", videoPath);
                startActivityForResult(intent1, ResultCode.RESULT_CODE_VIDEO_EDIT);
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Launches the Annca camera with CAPTURE_MEDIA as its request code, so the capture
                // result lands in the next case.
                case ResultCode.POWER_PAGE://录制
                    AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(this, ResultCode.CAPTURE_MEDIA);
                    video.setMediaAction(100);
                    video.setMediaQuality(13);
                    new Annca(video.build()).launchCamera();
                    break;
                case ResultCode.CAPTURE_MEDIA://录制的回调
                    // The video path comes from the camera's result extra and the first-frame
                    // image from GetFirstFrame. Both are then passed to PublishVideoActivity.
                    if (data != null) {
                        UploadVideoPath = data.getStringExtra("io.memfis19.annca.camera_video_file_path");
                        //获取第一帧图片的地址
                        UploadVideoImgPath = getFirstFrame.GetImagePath(data.getStringExtra("io.memfis19.annca.camera_video_file_path") + "");
                        Intent intent = new Intent(this, PublishVideoActivity.class);
                        intent.putExtra("UploadVideoPath", UploadVideoPath);
                        intent.putExtra("UploadVideoImgPath", UploadVideoImgPath);
                        intent.putExtra("ishasLabel", false);
                        intent.putExtra("isChangeTitle", true);
                        // The Label extra is added only when the tag has loaded with a non-empty
                        // name.
                        if (themeTagsModel.getTag() != null ) {
                            if (!StringUtils.isEmpty(themeTagsModel.getTag().getName()))
                                intent.putExtra("Label", themeTagsModel.getTag().getName());
                        }
                        startActivity(intent);
                    }
                    break;
                case ResultCode.RESULT_CODE_VIDEO_EDIT://视频编辑的回调
                    // Takes the trimmed video and its thumbnail paths from the trimmer result.
                    UploadVideoPath = data.getStringExtra("videoPath");
                    UploadVideoImgPath = data.getStringExtra("thumbPath");
                    Intent intent = new Intent(this, PublishVideoActivity.class);
                    intent.putExtra("UploadVideoPath", UploadVideoPath);
                    intent.putExtra("UploadVideoImgPath", UploadVideoImgPath);
                    intent.putExtra("ishasLabel", false);
                    intent.putExtra("isChangeTitle", true);
                    if (themeTagsModel.getTag() != null ) {
                        if (!StringUtils.isEmpty(themeTagsModel.getTag().getName()))
                            intent.putExtra("Label", themeTagsModel.getTag().getName());
                    }
                    startActivity(intent);
                    break;
                // Missing extras fall back to IsLocation true and ids of 0. The list restarts at
                // page 1 under a new generation, but the title is not reloaded.
                case 108://地区筛选回调
                    isScreen = true;
                    IsLocation = data.getBooleanExtra("IsLocation", true);
                    provinceName = data.getStringExtra("province");
                    provinceId = data.getIntExtra("provinceid", 0);
                    cityName = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityid", 0);
                    // The whole-province label shows the province name, provinceId -20 shows the
                    // nationwide label, and anything else shows the city name.
                    if ("全省".equals(cityName)) {
                        headAddressTv.setText(provinceName);
                    } else if (provinceId == -20) {
                        headAddressTv.setText("全国");
                    } else {
                        headAddressTv.setText(cityName);
                    }
                    pageNum = 1;
                    listRequestId++;
                    // The progress dialog shown here is dismissed in onFinsh once the request
                    // ends.
                    customProgressDialog.show();
                    getNearbyThemeDate();
                    break;
            }
        }
    }

    /**
     * The empty state is added as a footer rather than an adapter empty view. Clearing the footers
     * first keeps it from stacking on repeated calls.
     */
    private void noTrack() {//空View的添加
        nearbyThemeAdpter.setNewData(null);
        nearbyThemeAdpter.removeAllFooterView();
        View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_list_no_date_view, null);
        TextView btn_error = (TextView) noDataView.findViewById(R.id.btn_try);
        TextView tv_error = (TextView) noDataView.findViewById(R.id.erro_text);
        ImageView img_error = (ImageView) noDataView.findViewById(R.id.erro_img);
        noDataView.setBackgroundColor(getResources().getColor(R.color.pageBgColor));
        img_error.setBackgroundResource(R.mipmap.not_words);
        btn_error.setVisibility(View.GONE);
        tv_error.setText("该地区暂无数据");
        nearbyThemeAdpter.addFooterView(noDataView);

        btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThemeDetailsActivity.this, HotUserActivity.class);
                startActivity(intent);
            }
        });
    }
}
