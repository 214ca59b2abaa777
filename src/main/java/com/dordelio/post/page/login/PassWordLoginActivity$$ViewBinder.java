/*
 * Connects each field of PassWordLoginActivity to its view in the inflated layout and sends clicks
 * on the back, eye and login views to the activity's onClick. Each of the seven fields is found by
 * id, cast to its declared type and stored on the target; unbind clears the same seven fields.
 */
package com.dordelio.post.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class PassWordLoginActivity$$ViewBinder<T extends PassWordLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the current layout,
    // so every id used here must exist in activity_pass_word_login.
    view = finder.findRequiredView(source, R.id.special_back_tv, "field 'specialBackTv' and method 'onClick'");
    target.specialBackTv = finder.castView(view, R.id.special_back_tv, "field 'specialBackTv'");
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint only needs a reference, so no listener is attached.
    view = finder.findRequiredView(source, R.id.login_hint, "field 'loginHint'");
    target.loginHint = finder.castView(view, R.id.login_hint, "field 'loginHint'");
    view = finder.findRequiredView(source, R.id.pass_word_svg, "field 'passWordSvg' and method 'onClick'");
    target.passWordSvg = finder.castView(view, R.id.pass_word_svg, "field 'passWordSvg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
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

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.specialBackTv = null;
    target.loginHint = null;
    target.passWordSvg = null;
    target.editPassword = null;
    target.erroText = null;
    target.nextLogin = null;
    target.loginView = null;
  }
}
