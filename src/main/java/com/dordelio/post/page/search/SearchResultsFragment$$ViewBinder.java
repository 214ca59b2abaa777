/*
 * Finds the results list and the progress layout in the fragment's view, stores them on the
 * fragment and fails if either id is missing. unbind clears both fields so the fragment drops
 * these views.
 */
package com.dordelio.post.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SearchResultsFragment$$ViewBinder<T extends SearchResultsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_seach_list, "field 'allSeachList'");
    target.allSeachList = finder.castView(view, R.id.all_seach_list, "field 'allSeachList'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    target.allSeachList = null;
    target.progressLayout = null;
  }
}
