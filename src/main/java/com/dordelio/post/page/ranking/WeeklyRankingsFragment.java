/*
 * Shows a paged weekly ranking list, fetching each page through RankingRequest with the kind "1"
 * and the running page number. initData builds the adapter, routes load-more back to the same
 * fetch and issues the first request. A page with entries replaces the list when it is page 1 and
 * is appended otherwise, and then pageNum advances. A ranking header in a response is cached and
 * pushed to the hosting RankingListActivity, and pushed again whenever the fragment becomes
 * visible. A failure on the first page shows an error view whose retry button fetches again.
 */
package com.dordelio.post.page.ranking;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.showTime.RankingsListPageAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.questions.GodsModel;
import com.dordelio.post.model.showTime.RankingModel;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class WeeklyRankingsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    private RankingRequest rankingRequest;
    private RankingsListPageAdapter rankingsListPageAdapter;
    @Bind(R.id.weekly_list)
    RecyclerView weeklyList;
    /**
     * Next page to request. It starts at 1 and advances only after a page with at least one entry,
     * so a failed or empty response leaves it unchanged and the next call asks for the same page.
     * For example, after pages 1 and 2 load it is 3.
     */
    private int pageNum = 1;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    /**
     * Last ranking header received. It stays null until a response carries one, and
     * setUserVisibleHint only re-sends it when it is non-null.
     */
    private RankingModel.Ranking headDate = null;
    @Override
    public void onAttach(Context context) {
        // initData and the item click listener use mContext.
        this.mContext = context;
        super.onAttach(context);
    }

    public static WeeklyRankingsFragment newInstance() {
        WeeklyRankingsFragment fragment = new WeeklyRankingsFragment();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_weekly_rankings,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The request object and the adapter must exist before getDaet runs, because its callback
        // writes into the adapter.
        rankingRequest=new RankingRequest(mContext);
        rankingsListPageAdapter=new RankingsListPageAdapter();
        weeklyList.setLayoutManager(new LinearLayoutManager(mContext));
        rankingsListPageAdapter.isFirstOnly(false);
        // When the list scrolls to its end, the adapter calls onLoadMoreRequested, which fetches
        // pageNum.
        rankingsListPageAdapter.setOnLoadMoreListener(this, weeklyList);
        rankingsListPageAdapter.setLoadMoreView(new CustomLoadMoreView(0));
        weeklyList.setAdapter(rankingsListPageAdapter);
        getDaet();
        rankingsListPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item is treated as a GodsModel, and its user's uid is passed to
                // JumpCenter.judgePersonal with type 3.
                JumpCenter.judgePersonal(mContext, 3, ((GodsModel) adapter.getItem(position)).getUser().getUid());
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds weeklyList and progressLayout against the view the base class returns, and
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getDaet();
    }

    /**
     * Shared by the first load, load-more and the retry button. Each call asks for the current
     * pageNum, and only the callbacks change pageNum.
     */
    private void getDaet() {
        rankingRequest.getRankingList("1", pageNum, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // Any successful response switches the progress layout to its content view, even
                // one with no entries.
                Contant.showContent(progressLayout);
                RankingModel model = (RankingModel) boby;
                if(model.getRanking() != null){
                    headDate = model.getRanking();
                    // A header is pushed only while the fragment is attached, and the host is cast
                    // to RankingListActivity.
                    if (getActivity() != null) ((RankingListActivity)getActivity()).setHeadImg(model.getRanking());
                    rankingsListPageAdapter.setDecStr(model.getRanking().getDescription());
                }

                if (model.getGods()!=null&& model.getGods().size()>0) {
                    // Page 1 replaces the adapter's data and later pages append. A retry after a
                    // first-page error is still page 1, so it fills an empty list.
                    if (pageNum == 1) {
                        rankingsListPageAdapter.setNewData(model.getGods());
                    } else {
                        rankingsListPageAdapter.addData(model.getGods());
                    }
                    pageNum++;
                    // loadMoreComplete lets the adapter request the next page. A null or empty
                    // list instead calls loadMoreEnd, which ends paging.
                    rankingsListPageAdapter.loadMoreComplete();

                } else {
                    rankingsListPageAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onError(Object boby) {
                // The full error screen appears only on page 1, with a fallback message when the
                // body is empty. Later pages keep their loaded rows and only mark load-more as
                // failed.
                if(pageNum == 1) showError(true,3,"重试",StringUtils.isEmpty((String)boby)?"网络请求失败":(String)boby);
                rankingsListPageAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 显示错误画面
     */
    public void showError(boolean isHasbk, int type, String butError, String tvError) {
        // progressLayout is null once the view has been unbound.
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasbk, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.btn_try:
                            // Only the retry button reloads. It shows the loading state, then
                            // refetches the same pageNum.
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDaet();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("tage","isVisibleToUser");
        // Re-sends the cached header whenever this fragment becomes visible, so the activity shows
        // this ranking's header again.
        if(this.getUserVisibleHint() && headDate != null)((RankingListActivity)getActivity()).setHeadImg(headDate);
    }
}
