/*
 * Binds the push-management screen's views to PushManagementActivity fields. Each required view is
 * found by id and cast into its field. The back arrow, the link to system settings and the "not
 * enabled" label get debouncing listeners that forward to target.onClick, while the two
 * SwitchViews are bound without click listeners because the activity attaches state listeners to
 * them itself. unbind() nulls all ten fields in the same set.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.SwitchView;

/**
 * Binding works for PushManagementActivity and any subclass of it.
 */
public class PushManagementActivity$$ViewBinder<T extends com.dordelio.post.page.mine.PushManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the quoted description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right header button is bound for completeness but gets no listener here.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    // Opens the system notification settings through the activity's onClick.
    view = finder.findRequiredView(source, R.id.to_system_seting, "field 'toSystemSeting' and method 'onClick'");
    target.toSystemSeting = finder.castView(view, R.id.to_system_seting, "field 'toSystemSeting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The warning row shown while system notifications are off.
    view = finder.findRequiredView(source, R.id.not_notification_view, "field 'notNotificationView'");
    target.notNotificationView = finder.castView(view, R.id.not_notification_view, "field 'notNotificationView'");
    // Plain field bindings; the activity attaches SwitchView.OnStateChangedListener to these
    // switches in its listener() method.
    view = finder.findRequiredView(source, R.id.app_push_switch, "field 'appPushSwitch'");
    target.appPushSwitch = finder.castView(view, R.id.app_push_switch, "field 'appPushSwitch'");
    view = finder.findRequiredView(source, R.id.im_push_switch, "field 'imPushSwitch'");
    target.imPushSwitch = finder.castView(view, R.id.im_push_switch, "field 'imPushSwitch'");
    // The row holding the IM switch; the activity hides it when the server reply lacks "is_call".
    view = finder.findRequiredView(source, R.id.im_push_view, "field 'imPushView'");
    target.imPushView = finder.castView(view, R.id.im_push_view, "field 'imPushView'");
    // The label shown in place of the app switch when notifications are off; clicking it takes the
    // same path to system settings.
    view = finder.findRequiredView(source, R.id.un_app_push_switch, "field 'unAppPushSwitch' and method 'onClick'");
    target.unAppPushSwitch = finder.castView(view, R.id.un_app_push_switch, "field 'unAppPushSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field; the activity's shown code never reads or changes it.
    view = finder.findRequiredView(source, R.id.un_push_switch, "field 'unPushSwitch'");
    target.unPushSwitch = finder.castView(view, R.id.un_push_switch, "field 'unPushSwitch'");
  }

  /**
   * All ten views bound above are released here.
   */
  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.toSystemSeting = null;
    target.notNotificationView = null;
    target.appPushSwitch = null;
    target.imPushSwitch = null;
    target.imPushView = null;
    target.unAppPushSwitch = null;
    target.unPushSwitch = null;
  }
}
