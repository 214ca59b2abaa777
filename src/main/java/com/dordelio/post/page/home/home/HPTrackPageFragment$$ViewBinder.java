/*
 * Connects three views in a fragment's layout to its fields. bind looks up each required view by
 * resource ID and casts it to the field's type, and unbind clears the same three fields.
 */
package com.dordelio.post.page.home.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class HPTrackPageFragment$$ViewBinder<T extends HPTrackPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is passed with each lookup and cast, so a missing view or a
    // view of the wrong type can be reported by field name.
    view = (View) finder.findRequiredView(source, R.id.track_page_recycler, "field 'trackPageRecycler'");
    target.trackPageRecycler = (RecyclerView) finder.castView(view, R.id.track_page_recycler, "field 'trackPageRecycler'");
    view = (View) finder.findRequiredView(source, R.id.track_paged_refresh_layout, "field 'trackPagedRefreshLayout'");
    target.trackPagedRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.track_paged_refresh_layout, "field 'trackPagedRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyPersonalProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields hold null, so fragment code that runs later, such as posted
    // runnables or error views, has to check these fields before using them.
    target.trackPageRecycler = null;
    target.trackPagedRefreshLayout = null;
    target.progressLayout = null;
  }
}
