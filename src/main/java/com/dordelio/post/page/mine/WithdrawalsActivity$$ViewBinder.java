/*
 * Binds the withdrawal screen's views to the fields that ButterKnife.bind in onCreate asks for.
 * The back, withdraw-all and submit views are routed to the activity's single onClick, which
 * switches on the view id. Views are looked up one by one, cast to the field's type and stored. If
 * the layout lacks a listed id, findRequiredView fails with the quoted description. unbind clears
 * all nine fields.
 */
package com.dordelio.post.page.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // on top of the activity's own fast-click check.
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
    view = finder.findRequiredView(source, R.id.tv_alipay_zt, "field 'tvAlipayZt'");
    target.tvAlipayZt = finder.castView(view, R.id.tv_alipay_zt, "field 'tvAlipayZt'");
    view = finder.findRequiredView(source, R.id.extract_all, "field 'extractAll' and method 'onClick'");
    target.extractAll = finder.castView(view, R.id.extract_all, "field 'extractAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount, name and account inputs are bound as fields only; the activity reads their text
    // when submitting.
    view = finder.findRequiredView(source, R.id.withrawals_num_tv, "field 'withrawalsNumTv'");
    target.withrawalsNumTv = finder.castView(view, R.id.withrawals_num_tv, "field 'withrawalsNumTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.alipay_tv, "field 'alipayTv'");
    target.alipayTv = finder.castView(view, R.id.alipay_tv, "field 'alipayTv'");
  }

  /**
   * Only field references are dropped; the click listeners remain attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.tvAlipayZt = null;
    target.extractAll = null;
    target.tvSubmit = null;
    target.withrawalsNumTv = null;
    target.nameTv = null;
    target.alipayTv = null;
  }
}
