/*
 * Connects ClassificationsFragment to its layout. bind looks up the list, the swipe-refresh
 * container and the progress layout by id, casts each to its field type and stores it, failing
 * with the quoted field name if a required view is absent. unbind clears all three fields.
 */
package com.dordelio.post.page.home.home_v_2;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class ClassificationsFragment$$ViewBinder<T extends ClassificationsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classification_recycler, "field 'classificationRecycler'");
    target.classificationRecycler = (RecyclerView) finder.castView(view, R.id.classification_recycler, "field 'classificationRecycler'");
    view = finder.findRequiredView(source, R.id.classification_refresh, "field 'classificationRefresh'");
    target.classificationRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.classification_refresh, "field 'classificationRefresh'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyPersonalProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Clearing the fields leaves them null after unbind, which the fragment's null checks rely on.
   */
  @Override public void unbind(T target) {
    target.classificationRecycler = null;
    target.classificationRefresh = null;
    target.progressLayout = null;
  }
}
