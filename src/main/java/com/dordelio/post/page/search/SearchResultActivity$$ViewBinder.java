/*
 * Binds SearchResultActivity's five view fields from the source by id, failing with the quoted
 * description if any required id is missing, and clears them in unbind. Only the back header view
 * gets a listener, a debouncing one that forwards clicks to target.onClick, so rapid repeat taps
 * reach it once.
 */
package com.dordelio.post.page.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.all_seach_list, "field 'allSeachList'");
    target.allSeachList = finder.castView(view, R.id.all_seach_list, "field 'allSeachList'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops the view references, so the activity must be bound again before these fields
    // are used.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.allSeachList = null;
    target.progressLayout = null;
  }
}
