/*
 * Connects a WithdrawalsCodeActivity to its views through ButterKnife. bind looks up each required
 * view by id, casts it into the matching field, and attaches click listeners that pass clicks to
 * the activity's onClick. unbind clears the same fields. The fields set here must match the
 * activity's @Bind fields, and the clickable ids must match the cases in its onClick.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class WithdrawalsCodeActivity$$ViewBinder<T extends WithdrawalsCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the id is not in the inflated layout,
    // so every view bound here must exist in activity_withdrawals_code.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops a click that arrives while another is still being dispatched.
    // It then hands the view to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.code_but, "field 'codeBut' and method 'onClick'");
    target.codeBut = finder.castView(view, R.id.code_but, "field 'codeBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenum_hint, "field 'phonenumHint'");
    target.phonenumHint = finder.castView(view, R.id.phonenum_hint, "field 'phonenumHint'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
  }

  @Override public void unbind(T target) {
    // Clearing each field lets the activity drop its view references once unbound; any later use
    // of these fields sees null.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.codeBut = null;
    target.tvSubmit = null;
    target.phonenumHint = null;
    target.editCode = null;
  }
}
