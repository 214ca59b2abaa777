/*
 * Shows a two-column paged grid of shared items for the host activity's tag, requested with the
 * city name found by an AMap location fix. initData checks the coarse location permission, starts
 * the location client and sets up the adapter. onLocationChanged hands each fix to mHandler. The
 * first fix with a non-empty city triggers getNearbyThemeDate and destroys the client. Load-more
 * and onRefresh reuse the same request, and pageNum advances only after a non-empty page.
 * LocationType is written by initData and the handler and read by showError to decide what the
 * error button does.
 */
package com.dordelio.post.page.theme;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindFragmentAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.ThemeModel;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.page.theme.network.ThemeRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.ThemeItemDecoration;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class NearbyThemeFrament extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, AMapLocationListener {
    private Context mContext;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private String cityStr;
    private String tagId;

    @Bind(R.id.nearby_theme_recyclerView)
    RecyclerView nearbyThemeRecyclerView;
    FindFragmentAdpter nearbyThemeAdpter;
    ThemeRequest themeRequest;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    private int LocationType = 0;//0表示没有定位  1表示正常定位  2表示定位失败  3表示未开启定位服务
    private int pageNum = 1;
    /**
     * Set false in initData and true only in onDestroy, so callbacks are processed from initData
     * until the fragment itself is destroyed.
     */
    private boolean isDestroy = true;

    public static NearbyThemeFrament newInstance() {
        NearbyThemeFrament fragment = new NearbyThemeFrament();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_nearby_theme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        isDestroy = false;
        tagId = ((ThemePageActivity) getActivity()).getTagid();
        themeRequest = new ThemeRequest(mContext);
        //检查是否开启定位服务
        int flag = mContext.getPackageManager().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, "com.dordelio.post");
        boolean isPermissionOK = (flag == PackageManager.PERMISSION_GRANTED);
        if (!isPermissionOK) {
            LocationType = 3;
            showError(3, "去设置", "定位功能已关闭\n“系统设置-隐私-定位”中开启");
        }
        //初始化定位
        locationClient = new AMapLocationClient(mContext.getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位监听
        locationClient.setLocationListener(this);
        // Must run after locationOption is created and before setLocationOption. It turns on
        // address lookup, which the handler relies on to read a city.
        initOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // Message what 0 falls into mHandler's default branch and is ignored. Only what 1 from
        // onLocationChanged carries a fix.
        mHandler.sendEmptyMessage(0);
        nearbyThemeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Data items here are plain FindItem objects, so each page of shares is handed to this
        // adapter directly.
        nearbyThemeAdpter = new FindFragmentAdpter();
        nearbyThemeAdpter.isFirstOnly(false);
        nearbyThemeRecyclerView.setFocusable(false);
        nearbyThemeAdpter.setOnLoadMoreListener(this, nearbyThemeRecyclerView);
        nearbyThemeRecyclerView.addItemDecoration(new ThemeItemDecoration(getActivity(), 3, 0));
        nearbyThemeRecyclerView.setAdapter(nearbyThemeAdpter);
        nearbyThemeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!CommonUtils.isFastDoubleClick()) {
                    FindItem findItem = (FindItem) (adapter.getData().get(position));
                    if (findItem.getType() == 1) {//帖子
                        JumpCenter.jumepCenter(getActivity(), 11, findItem.getId());
                    } else {//话题
                        JumpCenter.jumepCenter(getActivity(), 12, findItem.getId());
                    }
                }

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Because dispatchMessage is overridden, every message is handled
     * here rather than through handleMessage or a posted callback.
     */
    Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //定位结果
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // Every occurrence of 市 is removed, so the request gets the bare city name.
                    cityStr = loc.getCity().replace("市", "");
                    if (StringUtils.isEmpty(cityStr)) {
                        // With permission off, the settings prompt shown by initData stays in
                        // place instead of being replaced by the relocate prompt.
                        if (LocationType == 3) {
                            break;
                        }
                        LocationType = 2;
                        showError(3, "刷新", "当前定位失败，请重新定位");
                    } else {
                        // A city was found, so data is loaded for it and the client is destroyed,
                        // so no further fixes are requested.
                        LocationType = 1;
                        getNearbyThemeDate();
                        if (locationClient != null) {
                            DestroyLocation(locationClient);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void getNearbyThemeDate() {
        // Snapshot of the requested page. A response whose page no longer equals pageNum, for
        // example page 2 arriving after onRefresh reset pageNum to 1, is dropped.
        final int requestPage = pageNum;
        themeRequest.getSharesList(tagId, pageNum, cityStr, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (!isDestroy && requestPage == pageNum) {
                    ThemeModel themeModel = (ThemeModel) boby;
                    // Only shares count as data here. A missing or empty list shows the
                    // no-nearby-data error on page 1 and just ends load-more on later pages.
                    if (themeModel != null && themeModel.getShares() != null && themeModel.getShares().size() > 0) {
                        if (pageNum == 1) {
                            // Page 1 replaces the whole list, so onRefresh and retries start from
                            // a clean grid.
                            nearbyThemeAdpter.setNewData(themeModel.getShares());
                        } else {
                            nearbyThemeAdpter.addData(themeModel.getShares());
                        }
                        Contant.showContent(progressLayout);
                        nearbyThemeAdpter.loadMoreComplete();
                        // A response for page N makes the next load-more ask for N+1.
                        pageNum++;
                    } else {
                        if (pageNum == 1) {
                            showError(11, "重试", "附近没有关于该主题标签的数据");
                        }
                        nearbyThemeAdpter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Object boby) {
                if (!isDestroy) {
                    // The error body is cast to String and shown as is. loadMoreFail lets the
                    // adapter offer the same page again.
                    showError(3, "重试", (String) boby);
                    nearbyThemeAdpter.loadMoreFail();
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getNearbyThemeDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound here, while isDestroy stays false until onDestroy. The null check
        // in showError is what keeps late callbacks away from progressLayout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are dropped. Each non-null fix is posted as what 1, so the handler reads it
        // on its own looper.
        if (aMapLocation != null) {
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        //销毁掉定位
        if (locationClient != null) {
            DestroyLocation(locationClient);
        }
    }

    /**
     * 销毁定位
     */
    private void DestroyLocation(AMapLocationClient mlocationClient) {
        // Releases the client passed in and clears locationOption; both callers pass the
        // locationClient field.
        mlocationClient.onDestroy();
        locationOption = null;
    }

    private void initOption() {
        //设置是否返回逆地理信息
        locationOption.setNeedAddress(true);
    }

    public void showError(int type, String butError, String tvError) {
        // progressLayout is null once the views are unbound, so an error arriving after that is
        // not shown.
        if (progressLayout == null) {
            return;
        }
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        //必须要做判断，这里要判断不同的状态指向不同的点击事件
                        switch (LocationType) {
                            // City known: retry reloads the current pageNum with the same city.
                            case 1:
                                Contant.showReload(progressLayout);
                                progressLayout.showLoading();
                                getNearbyThemeDate();
                                break;
                            // Location failed: ask the client for a new fix, whose result comes
                            // back through onLocationChanged and mHandler.
                            case 2:
                                locationClient.startLocation();//重启一次定位
                                mHandler.sendEmptyMessage(0);
                                break;
                            case 3:
                                // Permission off: open the system details screen for this app,
                                // addressed by a package URI built from the app's own package
                                // name.
                                Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri mUri = Uri.fromParts("package", mContext.getPackageName(), null);
                                mIntent.setData(mUri);
                                mContext.startActivity(mIntent);
                                break;
                            // LocationType 0, meaning no fix has been handled yet: retry requests
                            // data with whatever cityStr currently holds.
                            default:
                                Contant.showReload(progressLayout);
                                progressLayout.showLoading();
                                getNearbyThemeDate();
                                break;
                        }
                        break;

                }
            }
        });
    }

    public void onRefresh() {
        // themeRequest is only set in initData, so a refresh before the view is initialised does
        // nothing.
        if (themeRequest != null) {
            pageNum = 1;
            getNearbyThemeDate();
        }
    }

}
