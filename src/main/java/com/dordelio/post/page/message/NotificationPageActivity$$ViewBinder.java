package com.dordelio.post.page.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class NotificationPageActivity$$ViewBinder<T extends NotificationPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.notification_tabs, "field 'notificationTabs'");
    target.notificationTabs = finder.castView(view, R.id.notification_tabs, "field 'notificationTabs'");
    view = finder.findRequiredView(source, R.id.notification_tabs_view_pager, "field 'notificationTabsViewPager'");
    target.notificationTabsViewPager = finder.castView(view, R.id.notification_tabs_view_pager, "field 'notificationTabsViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.notificationTabs = null;
    target.notificationTabsViewPager = null;
  }
}
