/*
 * Connects BindingActivity's annotated fields to the views in its layout. bind looks each view up
 * by id, failing when a required one is absent, then casts it to the field's type and stores it on
 * the target. unbind clears the same five fields. The back icon and the next button get click
 * listeners that both forward to the activity's single onClick, which tells them apart by view id.
 */
package com.dordelio.post.page.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_back_tv, "field 'specialBackTv' and method 'onClick'");
    target.specialBackTv = finder.castView(view, R.id.special_back_tv, "field 'specialBackTv'");
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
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
  }

  @Override public void unbind(T target) {
    target.specialBackTv = null;
    target.editPhone = null;
    target.erroText = null;
    target.nextLogin = null;
    target.loginView = null;
  }
}
