/*
 * Attaches LogisticsCompanyActivity's header views, courier list and progress container to its
 * fields by id, failing if the layout lacks any of them. It sets no click listeners, so header
 * taps in this screen are not routed to the activity by this binder. unbind clears the five fields
 * again.
 */
package com.dordelio.post.page.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dordelio.post.R;

public class LogisticsCompanyActivity$$ViewBinder<T extends LogisticsCompanyActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.logistics_company_recyclerView, "field 'logisticsCompanyRecyclerView'");
    target.logisticsCompanyRecyclerView = finder.castView(view, R.id.logistics_company_recyclerView, "field 'logisticsCompanyRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.logisticsCompanyRecyclerView = null;
    target.progressLayout = null;
  }
}
