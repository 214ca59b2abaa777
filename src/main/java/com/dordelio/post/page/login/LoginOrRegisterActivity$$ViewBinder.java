/*
 * Connects LoginOrRegisterActivity's annotated fields and its onClick handler to views of the
 * bound layout. bind resolves each id through the finder and casts the view into its field. For
 * the back, next, WX login and protocol views it also installs a debouncing listener that calls
 * target.onClick. unbind clears all eight fields.
 */
package com.dordelio.post.page.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class LoginOrRegisterActivity$$ViewBinder<T extends LoginOrRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails with the quoted description when the id is missing, so binding stops
   * at the first absent view and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_back_tv, "field 'specialBackTv' and method 'onClick'");
    target.specialBackTv = finder.castView(view, R.id.special_back_tv, "field 'specialBackTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_svg, "field 'wxSvg'");
    target.wxSvg = finder.castView(view, R.id.wx_svg, "field 'wxSvg'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.next_login, "field 'nextLogin' and method 'onClick'");
    target.nextLogin = finder.castView(view, R.id.next_login, "field 'nextLogin'");
    // Every listener forwards the clicked view, and onClick switches on that view's id to tell the
    // four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.erro_text, "field 'erroText'");
    target.erroText = finder.castView(view, R.id.erro_text, "field 'erroText'");
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = finder.castView(view, R.id.wx_login, "field 'wxLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.specialBackTv = null;
    target.wxSvg = null;
    target.editPhone = null;
    target.nextLogin = null;
    target.erroText = null;
    target.loginView = null;
    target.wxLogin = null;
    target.tvProtocol = null;
  }
}
