/*
 * Connects LoginActivity's annotated fields and its onClick handler to views in the bound layout.
 * bind looks up each id in source through the finder and casts the view into the matching field.
 * For the four clickable views (back, get-code, next, password) it also installs a debouncing
 * listener that forwards to target.onClick. unbind clears the same eight fields.
 */
package com.dordelio.post.page.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is missing from
   * source, so a layout without one of these eight views stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_back_tv, "field 'specialBackTv' and method 'onClick'");
    target.specialBackTv = finder.castView(view, R.id.special_back_tv, "field 'specialBackTv'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_hint, "field 'loginHint'");
    target.loginHint = finder.castView(view, R.id.login_hint, "field 'loginHint'");
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = finder.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.erro_text, "field 'erroText'");
    target.erroText = finder.castView(view, R.id.erro_text, "field 'erroText'");
    view = finder.findRequiredView(source, R.id.next_login, "field 'nextLogin' and method 'onClick'");
    target.nextLogin = finder.castView(view, R.id.next_login, "field 'nextLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.password_tv, "field 'passwordTv' and method 'onClick'");
    target.passwordTv = finder.castView(view, R.id.password_tv, "field 'passwordTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity no longer holds the views. The
   * click listeners set on those views stay attached.
   */
  @Override public void unbind(T target) {
    target.specialBackTv = null;
    target.loginHint = null;
    target.tvGetVerify = null;
    target.editCode = null;
    target.erroText = null;
    target.nextLogin = null;
    target.loginView = null;
    target.passwordTv = null;
  }
}
