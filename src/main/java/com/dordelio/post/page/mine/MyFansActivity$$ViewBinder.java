/*
 * Wires MyFansActivity to its layout. bind looks up each required view by id in source and casts
 * it into the field of the same name on target. It also gives the back button a debounced click
 * listener that forwards to target.onClick, and unbind clears the same six fields.
 * ButterKnife.bind(this) in the activity's onCreate reaches bind after setContentView, so that
 * layout must hold every id here, or findRequiredView throws an error naming the quoted field.
 */
package com.dordelio.post.page.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class MyFansActivity$$ViewBinder<T extends com.dordelio.post.page.mine.MyFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // Attached while view still refers to the back button, before the variable is reused for the
    // next lookup; the debounce drops repeat taps that arrive before the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.my_fans_recycler, "field 'myFansRecycler'");
    target.myFansRecycler = finder.castView(view, R.id.my_fans_recycler, "field 'myFansRecycler'");
    view = finder.findRequiredView(source, R.id.my_fans_layout, "field 'myFansLayout'");
    target.myFansLayout = finder.castView(view, R.id.my_fans_layout, "field 'myFansLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from referencing its views once it is unbound.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.myFansRecycler = null;
    target.myFansLayout = null;
    target.progressLayout = null;
  }
}
