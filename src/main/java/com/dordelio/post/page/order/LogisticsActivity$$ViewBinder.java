/*
 * Wires the shipping form's layout views into a LogisticsActivity. bind looks up each required
 * view by id in the source and casts it into the matching field. For the back arrow, the header
 * action view and the company row, it also installs a debounced listener that forwards to the
 * activity's single onClick, which tells them apart by view id. unbind nulls every field bind set,
 * and bind must run before any of those fields are read.
 */
package com.dordelio.post.page.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // Debounced so a quick double tap does not call onClick twice, for example opening two company
    // pickers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, hint, arrow icon, company name text and tracking number field get only a field
    // assignment, no listener.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.logistics_hint, "field 'logisticsHint'");
    target.logisticsHint = finder.castView(view, R.id.logistics_hint, "field 'logisticsHint'");
    view = finder.findRequiredView(source, R.id.logistics_more, "field 'logisticsMore'");
    target.logisticsMore = finder.castView(view, R.id.logistics_more, "field 'logisticsMore'");
    view = finder.findRequiredView(source, R.id.logistics_tv, "field 'logisticsTv'");
    target.logisticsTv = finder.castView(view, R.id.logistics_tv, "field 'logisticsTv'");
    view = finder.findRequiredView(source, R.id.logistics_company_view, "field 'logisticsCompanyView' and method 'onClick'");
    target.logisticsCompanyView = finder.castView(view, R.id.logistics_company_view, "field 'logisticsCompanyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logistics_num, "field 'logisticsNum'");
    target.logisticsNum = finder.castView(view, R.id.logistics_num, "field 'logisticsNum'");
  }

  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.logisticsHint = null;
    target.logisticsMore = null;
    target.logisticsTv = null;
    target.logisticsCompanyView = null;
    target.logisticsNum = null;
  }
}
