/*
 * Shows one user's ShowTime videos in a two-column paged grid loaded through ShowTimeRequest.
 * initData registers for events, builds the grid and adapter, and requests page 1. The adapter's
 * load-more hook then requests each next page, and mPage advances only after a non-empty reply. A
 * delete event bumps requestSeq, resets mPage to 1 and reloads, so replies to older requests are
 * dropped. Tapping a cell opens ShowTimeDecActivity with the loaded list and the clicked position.
 */
package com.dordelio.post.page.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.PersonalShowTimeListAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.DelShowTimeVideo;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.page.home.showTime.ShowTimeRequest;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.GridSpacingItemDecoration;
import com.dordelio.post.view.MyPersonalProgressLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalShowTimeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.show_time_list)
    RecyclerView showTimeList;
    private String Uid;
    private Context mContext;
    PersonalShowTimeListAdapter showTimeListAdapter;
    ShowTimeRequest showTimeRequest;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;

    /**
     * The uid goes into the arguments as well as the field, and initData reads it back from the
     * arguments.
     */
    public static PersonalShowTimeFragment newInstance(String mUid) {
        PersonalShowTimeFragment fragment = new PersonalShowTimeFragment();
        fragment.Uid = mUid;
        Bundle args = new Bundle();
        args.putString("uid", mUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_personal_show, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so delete events arrive only between
        // the two.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Uid = getArguments().getString("uid");
        }
        showTimeRequest = new ShowTimeRequest(mContext);
        showTimeList.setLayoutManager(new GridLayoutManager(mContext, 2));
        showTimeListAdapter = new PersonalShowTimeListAdapter();
        showTimeListAdapter.isFirstOnly(false);
        showTimeList.setFocusable(false);
        showTimeListAdapter.setOnLoadMoreListener(this, showTimeList);
        showTimeList.addItemDecoration(new GridSpacingItemDecoration(mContext, 14, false));
        showTimeListAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        showTimeList.setAdapter(showTimeListAdapter);
        getDate();
        showTimeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Hands the detail screen the whole loaded list, the clicked index and mPage,
                // which is the next page to fetch, with isLoadMore set to false.
                Intent intent = new Intent(mContext, ShowTimeDecActivity.class);
                intent.putExtra("listDate", (Serializable) baseQuickAdapter.getData());
                intent.putExtra("position", i);
                intent.putExtra("pageNum", mPage);
                intent.putExtra("isLoadMore", false);
                startActivity(intent);
            }
        });
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds views on the view built by the base class. Event registration is done in initData
        // rather than here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    int mPage = 1;
    /**
     * Bumped by a delete event so that replies to requests sent before it are ignored.
     */
    private int requestSeq = 0;

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page mPage points at, which is one past the last page that returned items.
        getDate();
    }

    private void getDate() {
        // The seq taken here lets each callback drop replies to requests sent before the latest
        // delete reload.
        final int seq = requestSeq;
        showTimeRequest.getShowtimesUser(Uid, mPage, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (seq != requestSeq) {
                    return;
                }
                ShowTimesModel showTimesModel = (ShowTimesModel) boby;

                // A non-empty page replaces the grid on page 1 or appends otherwise, then mPage
                // advances. Example: after pages 1 and 2 return items, mPage is 3; an empty page 3
                // leaves it at 3 and ends load-more.
                if (showTimesModel.getShowtimes() != null && showTimesModel.getShowtimes().size() > 0) {

                    Contant.showContent(progressLayout);
                    if (mPage == 1) {

                        showTimeListAdapter.setNewData(showTimesModel.getShowtimes());
                    } else {
                        showTimeListAdapter.addData(showTimesModel.getShowtimes());
                    }
                    showTimeListAdapter.loadMoreComplete();
                    mPage++;
                    Contant.showContent(progressLayout);
                } else {
                    // On an empty first page, the loading state is shown and then replaced by the
                    // no-ShowTime error without a back button.
                    if (mPage == 1 && progressLayout != null) {
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        showError(false, 11, "", "您还没有发布ShowTime");
                    }

                    showTimeListAdapter.loadMoreEnd();

                }
            }

            @Override
            public void onError(Object boby) {
                if (seq != requestSeq) {
                    return;
                }
                // Only a failed first page shows a retry error, with the server text if it is not
                // empty. Later failures just mark load-more as failed so it can be retried.
                if (mPage == 1) {
                    showError(false, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);

                }

                showTimeListAdapter.loadMoreFail();

            }

            @Override
            public void onFinsh() {

            }
        });
    }


    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        if (progressLayout != null) {

            // Only a click on the view with id btn_try reloads. The retry keeps mPage, which is 1
            // whenever this error is shown.
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelShowTimeVideo message) {
        if (message.isDel()) {
            // The adapter is null until initData runs, so a delete event before then is ignored.
            // Otherwise the grid restarts from page 1 with a new sequence number.
            if (showTimeListAdapter != null) {
                Contant.showReload(progressLayout);
                progressLayout.showLoading();
                requestSeq++;
                mPage = 1;
                getDate();
            }
        }
    }
}
