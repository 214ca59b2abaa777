/*
 * Connects AutographActivity's four view fields to its layout. bind finds each id in source, casts
 * it and stores it on the target, and gives the back button and the top-right button a debouncing
 * listener that calls the target's onClick. unbind nulls the same four fields.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class AutographActivity$$ViewBinder<T extends AutographActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike on the account screen, the top-right button takes clicks here, because this activity
    // uses it to submit.
    view = (View) finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
    // The text field gets no listener; its content is read only when the submit button is pressed.
    view = (View) finder.findRequiredView(source, R.id.my_autograph, "field 'myAutograph'");
    target.myAutograph = (EditText) finder.castView(view, R.id.my_autograph, "field 'myAutograph'");
  }

  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.myAutograph = null;
  }
}
