/*
 * Shows the total ranking tab, loading pages of type "2" into a RecyclerView with load-more
 * paging. pageNum holds the next page to request. The first page replaces the list, later pages
 * append to it, and an empty page ends load-more. Each successful load that includes a ranking
 * passes that ranking's cover to the host activity's header and keeps it in headDate. When the tab
 * becomes visible again, setUserVisibleHint puts this ranking's cover back in the header. A
 * failure on the first page swaps in an error view with a retry button.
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

public class TotalRankingsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
  @Bind(R.id.total_list)
  RecyclerView totalList;
  @Bind(R.id.progressLayout)
  MyPersonalProgressLayout progressLayout;

    private RankingRequest rankingRequest;
    private RankingsListPageAdapter rankingsListPageAdapter;
    /**
     * Starts at 1 and goes up by one only after a non-empty page arrives, so a failed page is
     * requested again with the same number.
     */
    private int pageNum = 1;
    private Context mContext;
    /**
     * Holds the latest ranking header received, used to restore the header image when this tab is
     * shown again.
     */
    private RankingModel.Ranking headDate = null;
  @Override
  public void onAttach(Context context) {
    // Keeps the host context for the request and the adapter before the base class handles the
    // attach.
    mContext = context;
    super.onAttach(context);

  }

  public static TotalRankingsFragment newInstance(){
    return new TotalRankingsFragment();
  }


  @Override protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view  = inflater.inflate(R.layout.fragment_total_rankings, container, false);
    ButterKnife.bind(this,view);
    return view;
  }

  @Override protected void initData() {
    rankingRequest = new RankingRequest(mContext);
    rankingsListPageAdapter = new RankingsListPageAdapter();
      totalList.setLayoutManager(new LinearLayoutManager(mContext));
      rankingsListPageAdapter.isFirstOnly(false);
      // Registering against totalList lets the adapter call onLoadMoreRequested when the list
      // nears its end.
      rankingsListPageAdapter.setOnLoadMoreListener(this,totalList);
      rankingsListPageAdapter.setLoadMoreView(new CustomLoadMoreView(0));
      totalList.setAdapter(rankingsListPageAdapter);
      // The first call runs with pageNum still at 1, so its result replaces any existing list
      // data.
      getDaet();
      rankingsListPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Items are taken to be GodsModel, and the user's uid from the item is passed on to
              // open a personal page.
              final GodsModel data = (GodsModel) adapter.getItem(position);//获取当前Item的数据
              JumpCenter.judgePersonal(mContext,3,data.getUser().getUid());
          }
      });

  }

  private void getDaet(){
      rankingRequest.getRankingList("2", pageNum, new MyInterface.NetWorkInterface() {
          @Override
          public void Success(Object boby) {
              // The content view is shown on every success, including an empty page.
              Contant.showContent(progressLayout);
              RankingModel rankingModel= (RankingModel) boby;
              if (rankingModel.getRanking()!= null){
                  headDate = rankingModel.getRanking();
                  // getActivity returns null once the fragment is detached. The cast assumes the
                  // host is always RankingListActivity.
                  if (getActivity() != null) {
                      ((RankingListActivity) getActivity()).setHeadImg(rankingModel.getRanking());
                  }
                  rankingsListPageAdapter.setDecStr(rankingModel.getRanking().getDescription());
              }
              // Example: page 1 returns 20 items, so setNewData is used and pageNum becomes 2. If
              // page 2 then comes back empty, loadMoreEnd is called and pageNum stays at 2.
              if (rankingModel.getGods()!= null && rankingModel.getGods().size() > 0 ) {
                  if (pageNum == 1) {
                      rankingsListPageAdapter.setNewData(rankingModel.getGods());
                  } else {
                      rankingsListPageAdapter.addData(rankingModel.getGods());
                  }
                  pageNum++;
                  rankingsListPageAdapter.loadMoreComplete();
              }else {
                  rankingsListPageAdapter.loadMoreEnd();
              }
          }

          @Override
          public void onError(Object boby) {
              // Only a first-page failure replaces the content with the error view. Later failures
              // just mark load-more as failed, which keeps the items already shown.
              if (pageNum == 1) {
                  showError(true, 3, "重试", StringUtils.isEmpty((String) boby) ? "网络请求失败" : (String) boby);
              }
              rankingsListPageAdapter.loadMoreFail();
          }

          @Override
          public void onFinsh() {

          }
      });
  }

  /**
   * Binds the fields again against the root view returned by BaseFragment.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this,rootView);
    return rootView;
  }

  /**
   * After unbinding, the view fields are null, which is why showError checks progressLayout before
   * using it.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Requests the page in pageNum, which the success handler has already moved past the last page
   * loaded.
   */
  @Override public void onLoadMoreRequested() {
      getDaet();
  }


    /**
     * 显示错误页面
     */
    public void showError(boolean isHasBack,int type, String butError,String tvError) {
        // Skipped when the views have been unbound, so a late error callback does nothing here.
        if (progressLayout != null ){
            progressLayout.showErrorView(isHasBack,type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Retry only appears for first-page errors, so pageNum is still 1 and the
                        // reload replaces the list.
                        case R.id.btn_try:   //点击重新刷新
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


  /**
   * The weekly tab shares the same header, so showing this tab again resets the header to the
   * cached total ranking cover.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Log.e("tage","isVisibleToUser");
    if (getUserVisibleHint()){
      if (headDate != null) {
        ((RankingListActivity) getActivity()).setHeadImg(headDate);
      }
    }
  }
}
