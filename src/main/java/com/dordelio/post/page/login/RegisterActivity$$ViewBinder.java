/*
 * Wires a RegisterActivity to its layout. bind looks up each required view by id in the given
 * source and stores it in the matching target field. It gives the back, get-code and next views a
 * click listener that forwards to target.onClick. unbind clears the same seven fields. bind must
 * run after the layout exists, because findRequiredView fails, using the description string, when
 * an id is missing.
 */
package com.dordelio.post.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below applies to the view
    // found just above it.
    View view;
    view = finder.findRequiredView(source, R.id.special_back_tv, "field 'specialBackTv' and method 'onClick'");
    target.specialBackTv = finder.castView(view, R.id.special_back_tv, "field 'specialBackTv'");
    // The debouncing wrapper ignores further clicks until the first one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_hint, "field 'loginHint'");
    target.loginHint = finder.castView(view, R.id.login_hint, "field 'loginHint'");
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = finder.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set; the click listeners stay attached to the views
    // themselves.
    target.specialBackTv = null;
    target.loginHint = null;
    target.tvGetVerify = null;
    target.editCode = null;
    target.erroText = null;
    target.nextLogin = null;
    target.loginView = null;
  }
}
