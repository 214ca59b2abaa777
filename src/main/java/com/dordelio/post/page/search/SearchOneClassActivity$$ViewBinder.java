/*
 * Binds the views of SearchOneClassActivity. bind looks up each required id in the source, casts
 * the view to the field's type and stores it on the target, and unbind clears those same seven
 * fields. The back header view is the only one that also gets a click listener, which forwards to
 * target.onClick.
 */
package com.dordelio.post.page.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class SearchOneClassActivity$$ViewBinder<T extends SearchOneClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a fast double tap reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.search_one_list, "field 'searchOneList'");
    target.searchOneList = finder.castView(view, R.id.search_one_list, "field 'searchOneList'");
    view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    target.viewItem = finder.castView(view, R.id.view_item, "field 'viewItem'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references, so the target must be bound again before any
    // of these fields is used.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.tvTitle = null;
    target.searchOneList = null;
    target.viewItem = null;
    target.progressLayout = null;
  }
}
