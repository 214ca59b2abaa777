/*
 * Connects LogisticsTrackingActivity's header views, progress container and tracking ListView to
 * its fields by id, failing on any missing view. Only the back arrow gets a listener, a debounced
 * one that calls the activity's onClick. unbind nulls all five fields.
 */
package com.dordelio.post.page.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class LogisticsTrackingActivity$$ViewBinder<T extends LogisticsTrackingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // Debouncing ignores further taps until the main thread has handled the first, so one double
    // tap does not run onBackPressed twice.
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
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.list_logistics, "field 'listLogistics'");
    target.listLogistics = finder.castView(view, R.id.list_logistics, "field 'listLogistics'");
  }

  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.progressLayout = null;
    target.listLogistics = null;
  }
}
