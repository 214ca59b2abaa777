/*
 * Shows a paged two-column grid of show-time items with pull-to-refresh, load-more, a ranking
 * header and full-screen error states. initData wires the grid, adapter, header presenter and
 * listeners, then fetches the first page. onRefresh and onLoadMoreRequested both go through
 * getDate, whose callbacks read and advance the shared mPage counter, replace or append data, and
 * drive the adapter's load-more state. A delete event from EventBus triggers a full refresh.
 */
package com.dordelio.post.page.home.showTime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.showTime.ShowTimeListAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.DelShowTimeVideo;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.GridSpacingItemDecoration;
import com.dordelio.post.view.MyPersonalProgressLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秀场列表
 */

public class ShowTimeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onAttach and used for the request, the layout manager, the presenter and intents, so
     * initData must run after attach.
     */
    private Context mContext;
    @Bind(R.id.show_recommend_recycler)
    RecyclerView showRecommendRecycler;
    @Bind(R.id.show_recommend_refresh)
    SwipeRefreshLayout showRecommendRefresh;
    ShowTimeListAdapter showTimeListAdapter;
    /**
     * The next page to request, starting at 1. It advances only after a non-empty page arrives,
     * and a refresh resets it to 1.
     */
    int mPage = 1;

    ShowTimeRequest showTimeRequest;
    private ShowTimeListPresenter showTimeListPresenter;



    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;

    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_showtime_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        showTimeRequest = new ShowTimeRequest(mContext);
        showRecommendRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        showTimeListAdapter = new ShowTimeListAdapter();
        showTimeListAdapter.isFirstOnly(false);
        showRecommendRecycler.setFocusable(false);
        showRecommendRefresh.setColorSchemeColors(Color.RED);
        showRecommendRefresh.setOnRefreshListener(this);
        //设置preload来触发上拉加载更多的回调
        showTimeListAdapter.setOnLoadMoreListener(this, showRecommendRecycler);
        //加载更多
        showTimeListAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        showRecommendRecycler.addItemDecoration(new GridSpacingItemDecoration(mContext, 14, true));
        showRecommendRecycler.setAdapter(showTimeListAdapter);

        // The presenter adds its header to the adapter, so it is built after the adapter and
        // before the first fetch, whose page-1 result it displays.
        showTimeListPresenter = new ShowTimeListPresenter(mContext, showTimeListAdapter);
        getDate();

        showTimeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShowTimeDecActivity.class);
                // Passes the loaded list, the tapped position and mPage, which is the next page to
                // load. With pages 1 and 2 loaded, pageNum is 3. The cast holds only if the
                // adapter's list object is Serializable.
                intent.putExtra("listDate", (Serializable) adapter.getData());
                intent.putExtra("position", position);
                intent.putExtra("pageNum", mPage);
                startActivity(intent);
            }
        });

    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration happens once per view creation and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    private void getDate() {
        // Each callback compares this snapshot with mPage and drops stale replies. Example: page 3
        // is loading and a refresh sets mPage to 1; the page-3 reply then sees 3 != 1 and is
        // ignored.
        final int requestPage = mPage;
        showTimeRequest.getShowTimeList(mPage, "", new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (requestPage != mPage) {
                    return;
                }

                ShowTimesModel showTimesModel = (ShowTimesModel) boby;
                if (mPage == 1) {
                    showTimeListPresenter.setDate(showTimesModel.getRanks());
                }
                if (showTimesModel.getShow() != null && showTimesModel.getShow().size() > 0) {
                    if (mPage == 1) {
                        showTimeListAdapter.setNewData(showTimesModel.getShow());
                    } else {
                        showTimeListAdapter.addData(showTimesModel.getShow());
                    }
                    showTimeListAdapter.loadMoreComplete();
                    // Only a non-empty page advances mPage, so a failed load-more retries the same
                    // number.
                    mPage++;
                    Contant.showContent(progressLayout);
                } else {
                    // An empty first page replaces the screen with an error view without a back
                    // button; on later pages an empty reply only ends load-more.
                    if (mPage == 1) {
                        if (progressLayout != null) {
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                        }
                        showError(false, 11, "", "一条数据都没有");

                    }
                    showTimeListAdapter.loadMoreEnd();

                }

            }

            @Override
            public void onError(Object boby) {
                if (requestPage != mPage) {
                    return;
                }
                if (mPage == 1) {
                    // A non-String error body throws ClassCastException here. When StringUtils
                    // reports the body empty, the default message is shown instead.
                    showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                }
                showTimeListAdapter.loadMoreFail();
            }

            @Override
            public void onFinsh() {
                // This callback has no requestPage check, so a stale request that finishes also
                // stops the refresh spinner.
                setRefreshing(false);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
            ButterKnife.unbind(this);
        } catch (Exception e) {
            Log.e("MessagePageFragment", "Receiver or ButterKnife not registered");
        } finally {
            ButterKnife.unbind(this);
        }
    }

    @Override
    public void onRefresh() {

        // Resetting first makes getDate take its page-1 branch, which replaces the list and
        // reloads the header, and turns any later page still in flight into a stale reply.
        mPage = 1;
        getDate();

    }

    @Override
    public void onLoadMoreRequested() {
        getDate();
    }

    public void setRefreshing(final boolean refreshing) {
        if (showRecommendRefresh != null) {
            // The change is posted to the view's message queue. The field is checked again inside
            // the runnable because unbind may null it before the runnable runs.
            showRecommendRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (showRecommendRefresh != null) {
                        showRecommendRefresh.setRefreshing(refreshing);
                    }
                }
            });
        }
    }


    /**
     * Does nothing once progressLayout is unbound. The btn_try button switches back to loading and
     * refetches the current mPage.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_try:
                                    Contant.showReload(progressLayout);
                                    progressLayout.showLoading();
                                    getDate();

                                    break;
                            }
                        }
                    });
        }

    }
    //删除视频成功后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelShowTimeVideo message) {
        // Runs on the main thread. The adapter check skips events that arrive before initData, and
        // only a delete flag refreshes back to page 1.
        if (message.isDel()&&showTimeListAdapter!=null) {
            onRefresh();
        }
    }


}
