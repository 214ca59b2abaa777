/*
 * Binds ShowTimeListPresenter's header fields to views inside the inflated header; here source is
 * that header view, not an activity or fragment. A missing id throws with the quoted field name,
 * and unbind nulls the background image, the ranking layout and the clickable row.
 */
package com.dordelio.post.page.home.showTime;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ShowTimeListPresenter$$ViewBinder<T extends com.dordelio.post.page.home.showTime.ShowTimeListPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view_bg, "field 'headViewBg'");
    target.headViewBg = finder.castView(view, R.id.head_view_bg, "field 'headViewBg'");
    view = finder.findRequiredView(source, R.id.ranking_list_layout, "field 'rankingListLayout'");
    target.rankingListLayout = finder.castView(view, R.id.ranking_list_layout, "field 'rankingListLayout'");
    view = finder.findRequiredView(source, R.id.head_view_rl, "field 'headViewRl'");
    target.headViewRl = finder.castView(view, R.id.head_view_rl, "field 'headViewRl'");
  }

  @Override
  public void unbind(T target) {
    target.headViewBg = null;
    target.rankingListLayout = null;
    target.headViewRl = null;
  }
}
