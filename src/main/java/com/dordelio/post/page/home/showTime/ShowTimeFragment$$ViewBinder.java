/*
 * Connects ShowTimeFragment's seven annotated view fields to views in its inflated layout, and
 * releases them later. bind runs a find-then-cast pair for each field against the source view.
 * unbind clears the same fields so the fragment keeps no views once its view is gone.
 */
package com.dordelio.post.page.home.showTime;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ShowTimeFragment$$ViewBinder<T extends com.dordelio.post.page.home.showTime.ShowTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in source,
    // so every id here must exist in the fragment's layout. castView then converts the found view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.show_time_view_pager, "field 'showTimeViewPager'");
    target.showTimeViewPager = finder.castView(view, R.id.show_time_view_pager, "field 'showTimeViewPager'");
    view = finder.findRequiredView(source, R.id.show_recommend_tv, "field 'showRecommendTv'");
    target.showRecommendTv = finder.castView(view, R.id.show_recommend_tv, "field 'showRecommendTv'");
    view = finder.findRequiredView(source, R.id.show_recommend_hint, "field 'showRecommendHint'");
    target.showRecommendHint = finder.castView(view, R.id.show_recommend_hint, "field 'showRecommendHint'");
    view = finder.findRequiredView(source, R.id.show_recommend_view, "field 'showRecommendView'");
    target.showRecommendView = finder.castView(view, R.id.show_recommend_view, "field 'showRecommendView'");
    view = finder.findRequiredView(source, R.id.show_topic_tv, "field 'showTopicTv'");
    target.showTopicTv = finder.castView(view, R.id.show_topic_tv, "field 'showTopicTv'");
    view = finder.findRequiredView(source, R.id.show_topic_hint, "field 'showTopicHint'");
    target.showTopicHint = finder.castView(view, R.id.show_topic_hint, "field 'showTopicHint'");
    view = finder.findRequiredView(source, R.id.show_topic_view, "field 'showTopicView'");
    target.showTopicView = finder.castView(view, R.id.show_topic_view, "field 'showTopicView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so any field added to bind needs a matching null
    // here.
    target.showTimeViewPager = null;
    target.showRecommendTv = null;
    target.showRecommendHint = null;
    target.showRecommendView = null;
    target.showTopicTv = null;
    target.showTopicHint = null;
    target.showTopicView = null;
  }
}
