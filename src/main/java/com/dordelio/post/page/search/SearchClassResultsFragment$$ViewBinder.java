/*
 * Connects the results fragment's three view fields to its layout. bind finds each view by
 * resource id in the source, fails with the quoted field name when one is missing, casts it to the
 * field's type and stores it; unbind sets the same fields back to null.
 */
package com.dordelio.post.page.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyProgressLayout;

public class SearchClassResultsFragment$$ViewBinder<T extends SearchClassResultsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view variable is reused: each lookup is cast and stored in its field before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.search_one_list, "field 'searchOneList'");
    target.searchOneList = finder.castView(view, R.id.search_one_list, "field 'searchOneList'");
    view = finder.findRequiredView(source, R.id.search_one_refresh, "field 'searchOneRefresh'");
    target.searchOneRefresh = finder.castView(view, R.id.search_one_refresh, "field 'searchOneRefresh'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.searchOneList = null;
    target.searchOneRefresh = null;
    target.progressLayout = null;
  }
}
