/*
 * Builds a ranking screen with two tabs, weekly first and total second, each a fragment in a
 * ViewPager linked to a custom TabLayout. onCreate inflates the layout and binds the views, and
 * initDate then sets up the toolbar, the pager, the tabs and the back button. As the app bar
 * collapses, the toolbar's primary colour fades in. The ranking fragments call setHeadImg to show
 * their ranking's cover image in the shared header.
 */
package com.dordelio.post.page.ranking;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.showTime.RankingModel;
import com.dordelio.post.page.mine.personal.BaseFragmentAdapter;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.mytablayout.TabLayout;
import com.dordelio.post.view.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseActivity{
  @Bind(R.id.head_back_view)
  IconFontTextview headBackView;
  @Bind(R.id.home_to_search)
  IconFontTextview homeToSearch;
  @Bind(R.id.head_title)
  TextView headTitle;
  @Bind(R.id.ranking_toolbar)
  Toolbar rankingToolbar;
  @Bind(R.id.ranking_tabs)
  TabLayout rankingTabs;
  @Bind(R.id.ranking_appbarlayout)
  AppBarLayout rankingAppbarlayout;
  @Bind(R.id.ranking_viewpager)
  ViewPager rankingViewpager;
  @Bind(R.id.progressLayout)
  MyProgressLayout progressLayout;
  @Bind(R.id.head_bg_img)
  ImageView headBgImg;
  /**
   * The tab titles are matched to fragments by position, so this order must stay in line with the
   * add order in setupViewPager.
   */
  String[] titles = new String[]{"周排名","总排名"};
  List<Fragment> mFragments;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ranking_list);
    ButterKnife.bind(this);
  }

  @Override
  public void initDate() {
    // INVISIBLE hides the search icon but keeps its space, so the header layout does not shift.
    homeToSearch.setVisibility(View.INVISIBLE);
    setSupportActionBar(rankingToolbar);
    // The pager gets its adapter before the tabs are linked to it, so the tabs can read the pages
    // and titles from that adapter.
    setupViewPager(rankingViewpager);
    rankingTabs.setupWithViewPager(rankingViewpager);
    // A limit of 2 covers both pages, so neither fragment's view is torn down when the user
    // switches tabs.
    rankingViewpager.setOffscreenPageLimit(2);
    headBackView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  private void setupViewPager(ViewPager viewPager) {
      headTitle.setText("排行榜");
      mFragments = new ArrayList<>();
      TotalRankingsFragment totalRankingsFragment = TotalRankingsFragment.newInstance();
      WeeklyRankingsFragment weeklyRankingsFragment = WeeklyRankingsFragment.newInstance();
      // The weekly fragment is added first to line up with the first title; the total fragment
      // takes index 1.
      mFragments.add(weeklyRankingsFragment);
      mFragments.add(totalRankingsFragment);
      BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
      viewPager.setAdapter(adapter);

      // The alpha is the absolute offset divided by the total scroll range as a float. For
      // example, an offset of -150 with a range of 300 gives 0.5, and a fully collapsed bar gives
      // 1.0.
      rankingAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
          // Skips the update if the toolbar field has been cleared while offset callbacks are
          // still arriving.
          if (rankingToolbar != null){
            rankingToolbar.setBackgroundColor(ToolUtil.changeAlpha(getResources().getColor(R.color.colorPrimary),Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
          }
        }
      });
  }


  /**
   * Called by the ranking fragments. It does nothing when the header image is no longer bound or
   * when no ranking is given.
   */
  public void setHeadImg(RankingModel.Ranking ranking){
    if (headBgImg != null && ranking != null){
      GlideLoader.load(this,headBgImg,ranking.getCover_url());
    }
  }

}
