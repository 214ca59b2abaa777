/*
 * Shows a two-column paged grid of items for the tag read from the host ThemePageActivity, with
 * the first page's hot items placed before a section entry and the shared items after it. initData
 * wires the adapter and sends the first request. getNearbyThemeDate fetches the current pageNum
 * and, on a non-empty answer, replaces or appends the adapter data and advances pageNum. The
 * adapter's load-more callback, the error view's retry button and onRefresh all go through that
 * same request method. isDestroy gates the Success and onError callbacks, so results are dropped
 * before initData and after onDestroyView.
 */
package com.dordelio.post.page.theme;

import android.content.Context;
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
import com.dordelio.post.adapter.home.AllThemeAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.ThemeModel;
import com.dordelio.post.model.main.ThemeSection;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.page.theme.network.ThemeRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.decoration.ThemeItemDecoration;
import com.dordelio.post.view.MyPersonalProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class AllThemeFrament extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;
    private String tagId;
    ThemeRequest themeRequest;
    @Bind(R.id.all_theme_recyclerView)
    RecyclerView allThemeRecyclerView;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    /**
     * Next page to request, counting from 1. It only advances after a non-empty response, so a
     * failed or empty page is asked for again with the same number.
     */
    private int pageNum = 1;
    /**
     * Starts true so responses are ignored until initData runs, and goes back to true in
     * onDestroyView.
     */
    private boolean isDestroy = true;
    private AllThemeAdpter allThemeAdpter;

    public static AllThemeFrament newInstance() {
        AllThemeFrament fragment = new AllThemeFrament();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_all_theme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        isDestroy = false;
        // Requires the host activity to be a ThemePageActivity; any other host makes this cast
        // throw ClassCastException.
        tagId = ((ThemePageActivity) getActivity()).getTagid();
        themeRequest = new ThemeRequest(mContext);
        allThemeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts with null data; the first successful page fills it through setNewData.
        allThemeAdpter = new AllThemeAdpter(R.layout.fragment_hp_find_page_item, R.layout.all_theme_section_head, null);
        allThemeAdpter.isFirstOnly(false);
        allThemeRecyclerView.setFocusable(false);
        // Each load-more trigger from the list lands in onLoadMoreRequested, which requests the
        // current pageNum.
        allThemeAdpter.setOnLoadMoreListener(this, allThemeRecyclerView);
        allThemeRecyclerView.addItemDecoration(new ThemeItemDecoration(getActivity(), 3, 0));
        allThemeRecyclerView.setAdapter(allThemeAdpter);
        getNearbyThemeDate();
        allThemeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that CommonUtils.isFastDoubleClick reports as repeats are dropped, so one
                // tap opens one page.
                if (!CommonUtils.isFastDoubleClick()) {
                    // Data items are ThemeSection wrappers, and the FindItem held in t decides
                    // which page is opened.
                    ThemeSection themeSection = (ThemeSection) (adapter.getData().get(position));
                    FindItem findItem = themeSection.t;
                    if (findItem.getType() == 1) {
                        JumpCenter.jumepCenter(getActivity(), 11, findItem.getId());//帖子
                    } else {
                        JumpCenter.jumepCenter(getActivity(), 12, findItem.getId());//话题
                    }
                }
            }
        });
    }

    private void getNearbyThemeDate() {
        // Snapshot of the page this request is for. If onRefresh resets pageNum to 1 while page 3
        // is in flight, the page 3 response compares requestPage 3 against pageNum 1 and is
        // dropped, so stale rows never mix into the refreshed list.
        final int requestPage = pageNum;
        themeRequest.getSharesList(tagId, pageNum, "", new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (!isDestroy && requestPage == pageNum) {
                    ThemeModel themeModel = (ThemeModel) boby;
                    // Either list being non-empty counts as data. The empty branch runs only when
                    // hots and shares are both null or empty.
                    if (themeModel != null && ((themeModel.getHots() != null && themeModel.getHots().size() > 0) || (themeModel.getShares() != null && themeModel.getShares().size() > 0))) {
                        List<ThemeSection> mData = new ArrayList<>();
                        if (pageNum == 1) {
                            if (themeModel.getHots()!=null&&themeModel.getHots() != null && themeModel.getHots().size() > 0) {
                                for (FindItem findItem : themeModel.getHots()) {
                                    mData.add(new ThemeSection(findItem));
                                }
                                // This ThemeSection built from (true, "Section 1") is added only
                                // after hot items. It separates hots from shares and is absent
                                // when there are no hots.
                                mData.add(new ThemeSection(true, "Section 1"));
                            }
                            if (themeModel.getShares() != null)
                            for (FindItem findItem : themeModel.getShares()) {
                                mData.add(new ThemeSection(findItem));
                            }
                            // Page 1 replaces everything, which is how onRefresh and a retry after
                            // a failed first page start over.
                            allThemeAdpter.setNewData(mData);
                        } else {
                            // Later pages append shares only, so hots appear once, on page 1.
                            if (themeModel.getShares() != null)
                            for (FindItem findItem : themeModel.getShares()) {
                                mData.add(new ThemeSection(findItem));
                            }
                            allThemeAdpter.addData(mData);
                        }
                        Contant.showContent(progressLayout);
                        allThemeAdpter.loadMoreComplete();
                        // A response for page N makes the next load-more ask for N+1.
                        pageNum++;
                    } else {
                        // An empty later page just ends load-more. Only an empty first page
                        // switches to the error view.
                        if (pageNum == 1) {
                            showError(11, "重试", "该主题标签下还没有数据");
                        }
                        allThemeAdpter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Object boby) {
                if (!isDestroy) {
                    // When StringUtils reports the message empty, the default failure text is
                    // shown. loadMoreFail lets the adapter offer the same page again.
                    showError(3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
                    allThemeAdpter.loadMoreFail();
                }
            }

            @Override
            public void onFinsh() {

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
        // Unbinding nulls both view fields, which is why showError checks progressLayout for null.
        // Setting isDestroy then blocks any later network callback.
        ButterKnife.unbind(this);
        isDestroy = true;
    }

    @Override
    public void onLoadMoreRequested() {
        getNearbyThemeDate();
    }

    /**
     * Used for both empty and failed results. The type and both texts go straight to the progress
     * layout.
     */
    public void showError(int type, String butError, String tvError) {
        if (progressLayout != null) {
            progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Retry shows the loading state and requests the current pageNum again,
                        // which is still 1 if the first page is what failed.
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getNearbyThemeDate();
                            break;
                    }
                }
            });
        }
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
