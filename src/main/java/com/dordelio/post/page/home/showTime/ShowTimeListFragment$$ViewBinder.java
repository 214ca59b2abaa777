/*
 * Ties ShowTimeListFragment's recycler, refresh layout and progress layout fields to views in its
 * inflated layout, then clears them. Each required lookup throws, naming the field, if the id is
 * missing from source. unbind nulls all three, and the fragment's null checks on
 * showRecommendRefresh and progressLayout guard against that state.
 */
package com.dordelio.post.page.home.showTime;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ShowTimeListFragment$$ViewBinder<T extends com.dordelio.post.page.home.showTime.ShowTimeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_recommend_recycler, "field 'showRecommendRecycler'");
    target.showRecommendRecycler = finder.castView(view, R.id.show_recommend_recycler, "field 'showRecommendRecycler'");
    view = finder.findRequiredView(source, R.id.show_recommend_refresh, "field 'showRecommendRefresh'");
    target.showRecommendRefresh = finder.castView(view, R.id.show_recommend_refresh, "field 'showRecommendRefresh'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.showRecommendRecycler = null;
    target.showRecommendRefresh = null;
    target.progressLayout = null;
  }
}
