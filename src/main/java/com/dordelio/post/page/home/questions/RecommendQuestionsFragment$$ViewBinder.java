/*
 * Binds the progress layout, recycler and swipe-refresh layout of RecommendQuestionsFragment from
 * the source view into its fields, each looked up as a required view by id; unbind sets all three
 * back to null.
 */
package com.dordelio.post.page.home.questions;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class RecommendQuestionsFragment$$ViewBinder<T extends RecommendQuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.recommend_ask_recycler, "field 'recommendAskRecycler'");
    target.recommendAskRecycler = finder.castView(view, R.id.recommend_ask_recycler, "field 'recommendAskRecycler'");
    view = finder.findRequiredView(source, R.id.recommend_ask_refresh, "field 'recommendAskRefresh'");
    target.recommendAskRefresh = finder.castView(view, R.id.recommend_ask_refresh, "field 'recommendAskRefresh'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, which is why the fragment null-checks progressLayout and
    // recommendAskRefresh before using them.
    target.progressLayout = null;
    target.recommendAskRecycler = null;
    target.recommendAskRefresh = null;
  }
}
