/*
 * Connects the payment-selection screen's nine views to the activity's fields. Four of them get
 * click listeners that all call the same onClick: the back icon, the pay button and the two
 * channel rows. onClick then switches on the view id. The two icon views and the countdown text
 * are bound without a listener. unbind clears all nine fields.
 */
package com.dordelio.post.page.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class PaySelectActivity$$ViewBinder<T extends PaySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing id says the
    // view is needed for the click handler as well.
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
    // The channel icons are only stored; they get no click listener, so tapping them does nothing
    // on its own.
    view = finder.findRequiredView(source, R.id.pay_alipay_ift, "field 'payAlipayIft'");
    target.payAlipayIft = finder.castView(view, R.id.pay_alipay_ift, "field 'payAlipayIft'");
    view = finder.findRequiredView(source, R.id.pay_wx_ift, "field 'payWxIft'");
    target.payWxIft = finder.castView(view, R.id.pay_wx_ift, "field 'payWxIft'");
    // The pay button's listener is what starts a payment, and the debounce keeps a quick double
    // tap from sending two payment requests.
    view = finder.findRequiredView(source, R.id.pay_button_bg, "field 'payButtonBg' and method 'onClick'");
    target.payButtonBg = finder.castView(view, R.id.pay_button_bg, "field 'payButtonBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    // Both channel rows call the same onClick, which toggles their selected state against each
    // other.
    view = finder.findRequiredView(source, R.id.pay_alipay_select, "field 'payAlipaySelect' and method 'onClick'");
    target.payAlipaySelect = finder.castView(view, R.id.pay_alipay_select, "field 'payAlipaySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_wx_select, "field 'payWxSelect' and method 'onClick'");
    target.payWxSelect = finder.castView(view, R.id.pay_wx_select, "field 'payWxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners on the four clickable views are not removed here.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.payAlipayIft = null;
    target.payWxIft = null;
    target.payButtonBg = null;
    target.tvPayTime = null;
    target.payAlipaySelect = null;
    target.payWxSelect = null;
  }
}
