/*
 * Connects AccountManagementActivity's view fields to its layout. bind looks up ten views by id in
 * source, casts each one to its field's type and stores it on the target. It also gives the back
 * button, the WeChat row and the password row a debouncing click listener that forwards to the
 * target's onClick. unbind clears the same ten fields, so it only makes sense after bind, and it
 * leaves the click listeners on the views.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class AccountManagementActivity$$ViewBinder<T extends AccountManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // missing from source, so every id here must exist in the layout. castView uses the same text
    // to report a view whose type does not match the field.
    view = (View) finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing wrapper drops further clicks until the main thread runs its posted re-enable.
    // Only the first of near-simultaneous taps reaches onClick, and the target's own
    // fast-double-click check then runs on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon and the text views are bound without a listener; in this layout only the
    // three rows named above take clicks.
    view = (View) finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = (View) finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = (TextView) finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = (View) finder.findRequiredView(source, R.id.wx_svg, "field 'wxSvg'");
    target.wxSvg = (IconFontTextview) finder.castView(view, R.id.wx_svg, "field 'wxSvg'");
    view = (View) finder.findRequiredView(source, R.id.wx_text, "field 'wxText'");
    target.wxText = (TextView) finder.castView(view, R.id.wx_text, "field 'wxText'");
    view = (View) finder.findRequiredView(source, R.id.wx_view, "field 'wxView' and method 'onClick'");
    target.wxView = (RelativeLayout) finder.castView(view, R.id.wx_view, "field 'wxView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.password_svg, "field 'passwordSvg'");
    target.passwordSvg = (IconFontTextview) finder.castView(view, R.id.password_svg, "field 'passwordSvg'");
    view = (View) finder.findRequiredView(source, R.id.password_text, "field 'passwordText'");
    target.passwordText = (TextView) finder.castView(view, R.id.password_text, "field 'passwordText'");
    view = (View) finder.findRequiredView(source, R.id.password_view, "field 'passwordView' and method 'onClick'");
    target.passwordView = (RelativeLayout) finder.castView(view, R.id.password_view, "field 'passwordView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind filled, so the activity no longer keeps the view tree reachable
   * through them.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.phoneNum = null;
    target.wxSvg = null;
    target.wxText = null;
    target.wxView = null;
    target.passwordSvg = null;
    target.passwordText = null;
    target.passwordView = null;
  }
}
