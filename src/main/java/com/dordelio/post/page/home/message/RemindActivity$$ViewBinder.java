/*
 * Looks up each view the activity needs by its resource ID in the given source, casts it to the
 * field's type and stores it on the target activity, then clears those same fields on unbind. The
 * back button view also gets a click listener that forwards to the activity's onClick, so bind
 * must run after the layout is set and before any of these fields are used.
 */
package com.dordelio.post.page.home.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class RemindActivity$$ViewBinder<T extends RemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // 返回锁定中的指定id的View。如果需要的View不存在则抛出异常。
    view = (View) finder.findRequiredView(source, R.id.remind_recyclerView, "field 'remindRecyclerView'");
    target.remindRecyclerView = finder.castView(view, R.id.remind_recyclerView, "field 'remindRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.remind_refreshLayout, "field 'remindRefreshLayout'");
    target.remindRefreshLayout = finder.castView(view, R.id.remind_refreshLayout, "field 'remindRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    // 锁定 View 并绑定指定 id，以及绑定点击事件。
    view = (View) finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The click goes through ButterKnife's debouncing listener before it reaches the activity's
    // own onClick, which then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so after unbinding the activity keeps no references
    // to the views.
    target.remindRecyclerView = null;
    target.remindRefreshLayout = null;
    target.progressLayout = null;
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
  }
}
