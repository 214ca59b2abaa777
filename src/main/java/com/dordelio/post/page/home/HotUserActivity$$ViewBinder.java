/*
 * Binds the six view fields of HotUserActivity from the inflated layout and routes clicks on the
 * back view to the activity's onClick. Each view is looked up by id in source with
 * findRequiredView, then cast and assigned to the matching field. unbind clears those same fields.
 * bind has to run before the activity touches any of these fields.
 */
package com.dordelio.post.page.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class HotUserActivity$$ViewBinder<T extends HotUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick because this one view feeds both.
    // ButterKnife puts that text in the error it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is still
    // being handled, so rapid taps on the back view trigger onClick only once.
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
    view = finder.findRequiredView(source, R.id.my_fans_recycler, "field 'myFansRecycler'");
    target.myFansRecycler = finder.castView(view, R.id.my_fans_recycler, "field 'myFansRecycler'");
    view = finder.findRequiredView(source, R.id.my_fans_layout, "field 'myFansLayout'");
    target.myFansLayout = finder.castView(view, R.id.my_fans_layout, "field 'myFansLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, every bound field is null, so any later use of these views must check
    // for null first.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.myFansRecycler = null;
    target.myFansLayout = null;
    target.progressLayout = null;
  }
}
