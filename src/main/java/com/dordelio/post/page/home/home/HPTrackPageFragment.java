/*
 * Shows the home feed of releases as a paged RecyclerView list, with a header grid of recommended
 * users, and keeps it current. Pull-to-refresh, scrolling to the end, the publish broadcast,
 * EventBus login and delete events, becoming visible with a pending dot, and the error view's
 * retry button all lead to getTrackDate. It requests page pageNum and, on a non-empty reply,
 * replaces or appends list items and advances pageNum. Each request takes a new requestSeq number,
 * so only the latest request's Success, onError and onFinsh replies touch the UI. initData must
 * run first, since it creates the request helper, adapters and header views and sets isInit;
 * onDestroyView unregisters listeners and clears isInit.
 */
package com.dordelio.post.page.home.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HeadPortraitGridAdapter;
import com.dordelio.post.adapter.home.TrackFragmentAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.evenbus.OperationModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.main.track.RecommendUsersModel;
import com.dordelio.post.model.main.track.ReleasesModel;
import com.dordelio.post.model.main.track.TracesModel;
import com.dordelio.post.model.order.OrderMessage;
import com.dordelio.post.page.home.HotUserActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyPersonalProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的追踪页面
 */
public class HPTrackPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Root view inflated in initView and kept so initData can bind fields against it again.
     */
    View view;
    @Bind(R.id.track_page_recycler)
    RecyclerView trackPageRecycler;
    @Bind(R.id.track_paged_refresh_layout)
    SwipeRefreshLayout trackPagedRefreshLayout;
    private Context mContext = null;

    //分页页码
    private int pageNum = 1;
    //最近一次请求的序号
    private int requestSeq = 0;

    private TrackFragmentAdapter trackFragmentAdapter;
    HomeRequest homeRequest;
    CustomProgressDialog customProgressDialog;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;

    /**
     * Replaced from stored login data whenever an OrderMessage reports a login or an info change.
     */
    LoginModel loginModel = new LoginModel();

    private View home_head_view;
    GridView headGrid;
    private TextView more_arrow;
    /**
     * Grid clicks read the uid by position from this list, so page-one replies reassign it at the
     * same time as they refill the grid adapter.
     */
    List<RecommendUsersModel> mUserses;
    private HeadPortraitGridAdapter headPortraitGridAdapter;
    /**
     * True only between initData and onDestroyView; broadcast and visibility refreshes check it so
     * they never run before the views and request helper exist.
     */
    public boolean isInit = false;

    /**
     * Set from outside through setIsHasDot; while true, the next time the fragment becomes visible
     * it reloads from page one and then clears the flag.
     */
    public boolean isHasDot = false;
    /**
     * Set when a broadcast or visibility refresh starts and cleared in onFinsh of the current
     * request, so those two triggers cannot start a second reload while one is in flight.
     */
    public boolean isRepeat = false;

    public static HPTrackPageFragment newInstance() {
        HPTrackPageFragment fragment = new HPTrackPageFragment();
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        // Stored before anything else uses it; getTrackDate returns early while it is still null.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hp_track, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The fields are bound again against the saved root view before any of them are used
        // below.
        ButterKnife.bind(this, view);
        // onCreateView may already have registered this fragment, and EventBus rejects registering
        // the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.PublishArtivleNetWork");
        // broadcastReceiver below reacts to this action by reloading page one when the extra says
        // the publish succeeded.
        mContext.registerReceiver(broadcastReceiver, filter);

        pageNum = 1;
        isInit = true;
        homeRequest = new HomeRequest(mContext);
        customProgressDialog = new CustomProgressDialog(mContext);
        trackPageRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        trackFragmentAdapter = new TrackFragmentAdapter();
        trackFragmentAdapter.isFirstOnly(false);
        trackPagedRefreshLayout.setColorSchemeColors(Color.RED);
        trackPagedRefreshLayout.setOnRefreshListener(this);
        // Ties load-more to the recycler so onLoadMoreRequested fires as the list reaches its end;
        // it fetches whatever page pageNum points at.
        trackFragmentAdapter.setOnLoadMoreListener(this, trackPageRecycler);
        //自定义加载布局样式
        trackFragmentAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        trackPageRecycler.setAdapter(trackFragmentAdapter);
        // The spinner stays on until onFinsh of the first request turns it off.
        setRefreshing(true);
        mUserses = new ArrayList<>();
        //包含GridView的HeadView
        View trackHeadView = LayoutInflater.from(mContext).inflate(R.layout.home_head_portrait_view, null);
        headGrid = (GridView) trackHeadView.findViewById(R.id.head_portrait_grid);
        more_arrow = (TextView) trackHeadView.findViewById(R.id.more_arrow);
        home_head_view = trackHeadView.findViewById(R.id.home_head_view);
        // The 4 here matches the threshold in Success, where more_arrow only appears when the
        // reply holds more than 4 users.
        headPortraitGridAdapter = new HeadPortraitGridAdapter(mContext, mUserses, 4);
        headGrid.setAdapter(headPortraitGridAdapter);

        //将包含GridView的View添加进RecycleView的头部
        trackFragmentAdapter.addHeaderView(trackHeadView);

        getTrackDate();
        listener();
    }

    /**
     * Each of the three handlers ignores a click that CommonUtils reports as a fast double click.
     */
    private void listener() {
        trackFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //列表项点击
                if (!CommonUtils.isFastDoubleClick()) {
                    // The item is taken from the adapter's current data, so it reflects whatever
                    // the last setNewData or addData left there.
                    ReleasesModel container = (ReleasesModel) adapter.getData().get(position);
                    JumpCenter.jumepCenter(mContext, container.getModel().getRedirect().getUrl_type(), container.getModel().getRedirect().getUrl());
                }
            }
        });

        headGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!CommonUtils.isFastDoubleClick()) {
                    JumpCenter.jumepCenter(mContext, 4, mUserses.get(position).getUid());
                }
            }
        });

        more_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), HotUserActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getTrackDate() {
        // Before onAttach or initData there is nothing to send the request with, so the call does
        // nothing.
        if (mContext == null || homeRequest==null) {
            return;
        }
        // Only the reply to the most recent request is handled. Earlier replies are ignored, so
        // pageNum always matches the page that the handled reply belongs to.
        final int requestId = ++requestSeq;
        // pageNum is read here and advanced only by a non-empty Success reply, so failed or empty
        // replies leave the next request asking for the same page.
        homeRequest.getTracesList(pageNum, new MyInterface.NetWorkInterfaceA() {
            @Override
            public void Success(Object boby) {
                if (requestId != requestSeq) {
                    return;
                }
                TracesModel findPageModel = (TracesModel) boby;
                List<ReleasesModel> containers = findPageModel.getReleases();
                // Only a first-page reply rebuilds the header; later pages keep the grid as it is.
                if (pageNum == 1) {
                    mUserses = findPageModel.getRecommend_users();
                    // A null list hides the header, while an empty list keeps it visible with the
                    // arrow hidden.
                    if (mUserses != null) {
                        home_head_view.setVisibility(View.VISIBLE);
                        // For example, 6 recommended users show the arrow; exactly 4 hide it.
                        if (mUserses.size() > 4) {
                            more_arrow.setVisibility(View.VISIBLE);
                        } else {
                            more_arrow.setVisibility(View.GONE);
                        }
                        headPortraitGridAdapter.clearList();
                        headPortraitGridAdapter.addItemList(mUserses);
                        headPortraitGridAdapter.notifyDataSetChanged();
                    } else {
                        home_head_view.setVisibility(View.GONE);
                    }
                }
                Contant.showContent(progressLayout);

                //刷新完成，移除红点
                if (pageNum == 1) {
                    // Sends a zero unread count so the receiver of TRACKDOT can clear its dot once
                    // page one has loaded.
                    Intent intent = new Intent();
                    intent.setAction(Contant.TRACKDOT);
                    intent.putExtra("dynamicNoRead", 0);
                    mContext.sendBroadcast(intent);
                }

                // For example, after a refresh pageNum is 1: a reply with 10 items replaces the
                // list and pageNum becomes 2, so the next load-more asks for page 2 and appends.
                if (containers != null && containers.size() > 0) {
                    trackFragmentAdapter.removeAllFooterView();
                    Contant.showContent(progressLayout);
                    if (pageNum == 1) {
                        trackFragmentAdapter.setNewData(containers);
                    } else {
                        trackFragmentAdapter.addData(containers);
                    }
                    trackFragmentAdapter.loadMoreComplete();
                    pageNum++;
                } else {
                    // An empty reply ends load-more; on page one it also swaps in the no-follow
                    // view, and pageNum stays where it is.
                    trackFragmentAdapter.loadMoreEnd();
                    if (pageNum == 1) {
                        noTrack();
                    }
                }

            }

            @Override
            public void onError(Object boby) {
                if (requestId != requestSeq) {
                    return;
                }
                // Ending load-more stops repeated automatic retries; only page one gets the retry
                // view, while later pages show only the toast.
                trackFragmentAdapter.loadMoreEnd();
                if (pageNum == 1) {
                    showError(3, "重试", "加载数据失败，请检查网络");
                }
                MyToast.showToast(mContext, "加载数据失败，请检查网络");
            }

            @Override
            public void UnLogin() {
                Contant.showReload(progressLayout);
                showError(2, "登录", "您还没有登录呢");
            }

            @Override
            public void onFinsh() {
                if (requestId != requestSeq) {
                    return;
                }
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();
                isRepeat = false;
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting to page one makes the reply replace the list and header instead of appending.
        pageNum = 1;
        getTrackDate();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        getTrackDate();
    }

    public void setRefreshing(final boolean refreshing) {
        if (null != trackPagedRefreshLayout) {
            // The change is posted to the view's message queue, and the inner check covers the
            // field being cleared by unbind before the runnable runs.
            trackPagedRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (null != trackPagedRefreshLayout) {
                        trackPagedRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * 设置没有关注的界面
     */
    private void noTrack() {
        // Clearing the data and footers leaves the inflated empty-state view as the only footer.
        trackFragmentAdapter.setNewData(null);
        trackFragmentAdapter.removeAllFooterView();
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_no_date_view, null);
        TextView btn_error = (TextView) noDataView.findViewById(R.id.btn_try);
        TextView tv_error = (TextView) noDataView.findViewById(R.id.erro_text);
        ImageView Iv_error = (ImageView) noDataView.findViewById(R.id.erro_img);
        Iv_error.setBackgroundResource(R.mipmap.not_follow_logo);
        btn_error.setText("去看看");
        tv_error.setText("您还没有追踪呢");
        trackFragmentAdapter.addFooterView(noDataView);
        btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去热门用户界面
                Intent intent = new Intent(getActivity(), HotUserActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 展示错误页面
     *
     * @param type      错误类型
     * @param butError  按钮提示文字
     * @param tvError   错误文字提示
     */
    public void showError(final int type, String butError, String tvError) {
        // Type 3 resets to page one and reloads, type 2 opens login, and any other type does
        // nothing when clicked.
        if (progressLayout != null) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 3://获取数据失败，请检查网络
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            pageNum = 1;
                            getTrackDate();
                            break;
                        case 2://登录
                            Intent intent = new Intent(mContext, LoginOrRegisterActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound here as well, so they are set as soon as the base class returns the
        // root view.
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registrations in onCreateView and initData, so events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        try {
            // If initData never ran, the receiver was never registered and Android throws on
            // unregistering it; the catch absorbs that case.
            mContext.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            System.out.println("Receiver not registered");
        }
        // Cleared so later broadcasts and visibility changes do not start a reload without views.
        isInit = false;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getBooleanExtra("Success", false)) {
                // Requires a live progress layout, context and initialised fragment, and no reload
                // already started by a broadcast or visibility change.
                if (progressLayout != null && mContext != null && isInit && !isRepeat) {
                    Contant.showReload(progressLayout);
                    progressLayout.showLoading();
                    pageNum = 1;
                    isHasDot = false;
                    isRepeat = true;
                    getTrackDate();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMessage message) {
        // A stored login missing its token or user counts as logged out and shows the login error;
        // otherwise the feed reloads from page one.
        if (message.isLogin() || message.isChangeInfo()) {
            loginModel = SharedPreferenceCommon.GetLoginDate(getActivity());
            if (loginModel == null || loginModel.getAccess_token() == null || loginModel.getUser() == null) {
                Contant.showReload(progressLayout);
                showError(2, "登录", "您还没有登录呢");
            } else {
                pageNum = 1;
                getTrackDate();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperationModel operationModel) {
        // The dialog shown here is dismissed in onFinsh of the reload it starts.
        if (operationModel.isDel() && mContext != null) {
            customProgressDialog.baseViewLoadingshow();
            pageNum = 1;
            getTrackDate();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {//可见
            // Reloads only when a dot is pending, views exist and no flagged reload is running;
            // the dot flag is then cleared so the next visibility change does not reload again.
            if (isHasDot && isInit && !isRepeat) {
                setRefreshing(true);
                pageNum = 1;
                isRepeat = true;
                getTrackDate();
                isHasDot = false;
            }
        }
    }

    public void setIsHasDot(boolean isHasDot) {
        this.isHasDot = isHasDot;
    }

}
