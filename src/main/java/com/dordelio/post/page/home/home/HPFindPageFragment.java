/*
 * Shows the discovery feed as a paged list with pull-to-refresh, a notification prompt in the
 * header and a shared loading/error overlay. initData sets up the adapter, header and listeners,
 * then starts the first request. onRefresh and onLoadMoreRequested set IsRefresh and call the same
 * getFindSharesDate; its callback inserts new items at the top after a refresh and appends them
 * otherwise. The shared size field starts at 10 and becomes 5 after the first response that has
 * shares. The error paths read it to tell a failed first load, which shows the full-page retry
 * view, from a failed later page, which only marks the load-more footer.
 */
package com.dordelio.post.page.home.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindFragmentAdpterNew;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.find.FindPageModelNew;
import com.dordelio.post.model.main.find.FindSharesItem;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.utils.findUtils.FindTopUtil;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class HPFindPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.track_page_recycler)
    RecyclerView trackPageRecycler;
    @Bind(R.id.track_paged_refresh_layout)
    SwipeRefreshLayout trackPagedRefreshLayout;
    private FindFragmentAdpterNew findFragmentAdpterNew;
    private Context mContext = null;
    /**
     * The value 2 means the next result goes to the top after a pull refresh. The value 1 means
     * the result is appended, as on the first load or on load more. Only the success callback
     * reads it.
     */
    int IsRefresh = 1;
    int event = 1;
    /**
     * Page size sent with each request. While it is still 10, an empty or failed response replaces
     * the whole page with the error view.
     */
    int size = 10;
    @Bind(R.id.find_refresh_hint_tv)
    TextView findRefreshHintTv;
    FindTopUtil findTopUtil;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    LinearLayoutManager linearLayoutManager;
    HomeRequest homeRequest;
    CustomProgressDialog customProgressDialog;

    @Override
    public void onAttach(Context context) {
        // Kept for initData, which builds the dialog, layout manager and header view from this
        // context.
        this.mContext = context;
        super.onAttach(context);
    }

    public static HPFindPageFragment newInstance() {
        return new HPFindPageFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hp_find_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        event = 1;
        IsRefresh = 1;
        homeRequest = new HomeRequest(getContext());
        customProgressDialog = new CustomProgressDialog(mContext);
        trackPageRecycler.setLayoutManager(linearLayoutManager = new LinearLayoutManager(mContext));
        findFragmentAdpterNew = new FindFragmentAdpterNew();
        findFragmentAdpterNew.isFirstOnly(false);
        findFragmentAdpterNew.setLoadMoreView(new CustomLoadMoreView(0));
        trackPagedRefreshLayout.setColorSchemeColors(Color.RED);
        trackPagedRefreshLayout.setOnRefreshListener(this);
        // Registers this fragment as the load-more listener, so the adapter calls
        // onLoadMoreRequested to fetch the next page.
        findFragmentAdpterNew.setOnLoadMoreListener(this, trackPageRecycler);
        trackPageRecycler.setItemAnimator(null);
        trackPageRecycler.setAdapter(findFragmentAdpterNew);
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list. Its two child views are kept in fields for setNotificationUI and clickListener.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.home_find_push_view, null);
        homePushHintRlview = (RelativeLayout) headView.findViewById(R.id.home_push_hint_rlview);
        openNotificationTv = (TextView) headView.findViewById(R.id.open_notification);
        findFragmentAdpterNew.addHeaderView(headView);
        // This call must come after homePushHintRlview is assigned. Called any earlier,
        // setNotificationUI would find the view null and leave the prompt untouched.
        setNotificationUI(SystemUtils.isNotificationEnabled(getActivity()), isGoneNotification);
        size = 10;
        findTopUtil = new FindTopUtil(findRefreshHintTv, getContext());
        getFindSharesDate();
        clickListener();
    }

    RelativeLayout homePushHintRlview;
    TextView openNotificationTv;
    private boolean isGoneNotification = false;

    private void clickListener() {
        findFragmentAdpterNew.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastDoubleClick reports as too quick are ignored. An item of type 1
                // is passed to JumpCenter with code 11 and any other type with code 12, each with
                // the item's id.
                if (!CommonUtils.isFastDoubleClick()) {
                    FindSharesItem findSharesItem = (FindSharesItem) adapter.getItem(position);
                    if (findSharesItem.getType() == 1) {
                        JumpCenter.jumepCenter(getActivity(), 11, findSharesItem.getId());
                    } else {
                        JumpCenter.jumepCenter(getActivity(), 12, findSharesItem.getId());
                    }
                }
            }
        });
        openNotificationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtils.getAppDetailSettingIntent(getActivity());
            }
        });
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull refresh marks the result for insertion at the top. It also sets
        // isGoneNotification, which hides the notification prompt for the rest of this fragment's
        // life.
        IsRefresh = 2;
        isGoneNotification = true;
        setNotificationUI(SystemUtils.isNotificationEnabled(getActivity()), isGoneNotification);
        getFindSharesDate();
    }

    @Override
    public void onLoadMoreRequested() {
        IsRefresh = 1;
        getFindSharesDate();
    }

    private void getFindSharesDate() {
        // Each response is handled in Success or onError. onFinsh stops the refresh spinner and
        // dismisses the progress dialog.
        homeRequest.getDiscoveryShares("", size, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                event = 2;
                FindPageModelNew findPageModel = (FindPageModelNew) boby;
                // A null model, a null share list and an empty list are all treated as no data.
                if (findPageModel != null && findPageModel.getShares() != null && findPageModel.getShares().size() > 0) {
                    Contant.showContent(progressLayout);
                    size = 5;
                    if (size == 10) {
                        findFragmentAdpterNew.setNewData(findPageModel.getShares());
                    } else {
                        // Example: a pull refresh returns 5 shares. They are inserted at index 0
                        // ahead of the existing items, and a non-empty server message is shown in
                        // the hint bar. The list then scrolls to the top so the new items are
                        // visible.
                        if (IsRefresh == 2) {
                            if (!StringUtils.isEmpty(findPageModel.getMessage())) {
                                findRefreshHintTv.setText(findPageModel.getMessage());
                                findTopUtil.setTopView();
                            }
                            findFragmentAdpterNew.addData(0, findPageModel.getShares());
                            trackPageRecycler.scrollToPosition(0);
                        } else {
                            findFragmentAdpterNew.addData(findPageModel.getShares());
                        }
                    }
                    findFragmentAdpterNew.loadMoreComplete();
                } else {
                    // The full-page retry view appears only when the first load brings no data.
                    // loadMoreEnd then tells the adapter there is nothing more to load.
                    if (size == 10) {
                        showError(false, 3, "重试", "请去检查是否选择标签");
                    }
                    findFragmentAdpterNew.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (size == 10) {
                    showError(false, 3, "重试", boby.toString());
                }
                // loadMoreFail leaves paging open and marks the footer as failed, rather than
                // ending the list.
                findFragmentAdpterNew.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                setRefreshing(false);
                customProgressDialog.dismiss();
            }
        });
    }

    /**
     * 刷新current 控件
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        if (trackPagedRefreshLayout != null) {
            // Posting defers the change to the layout's UI queue. The second null check covers the
            // view being unbound between posting and running.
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

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the retry button reloads: it restores the layout, shows loading and
                    // repeats the request with the current size.
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getFindSharesDate();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the system notification setting on each resume, so the prompt hides once the
        // user enables notifications in settings.
        if (getActivity() != null) {
            setNotificationUI(SystemUtils.isNotificationEnabled(getActivity()), isGoneNotification);
        }
    }

    /**
     * 控制是否显示
     *
     * @param isNotification
     */
    private void setNotificationUI(boolean isNotification, boolean isGoneNotification) {
        // If a refresh has dismissed the prompt, it stays GONE whatever the setting. Otherwise it
        // is GONE when notifications are enabled and VISIBLE when they are disabled. Nothing
        // changes before initData has built the header.
        if (homePushHintRlview != null) {
                if (isGoneNotification) {
                    homePushHintRlview.setVisibility(View.GONE);
                } else {
                    if (isNotification) {
                        homePushHintRlview.setVisibility(View.GONE);
                    } else {
                        homePushHintRlview.setVisibility(View.VISIBLE);
                    }
                }
        }
    }
}
