/*
 * Connects the views of the PO helper screen's layout to the activity's fields and sends taps on
 * the back view to the activity's onClick. bind must run after the layout is set, because every
 * lookup is required and ButterKnife fails when an id is missing or the view has another type.
 * unbind clears the same six fields so the activity stops holding those views.
 */
package com.dordelio.post.page.rongcloud;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class POHelperActivity$$ViewBinder<T extends POHelperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last string names the field in the error message ButterKnife builds when the lookup or
    // the cast fails.
    view = (View) finder.findRequiredView(source, R.id.page_recycler, "field 'pageRecycler'");
    target.pageRecycler = (RecyclerView) finder.castView(view, R.id.page_recycler, "field 'pageRecycler'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyPersonalProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = (View) finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here, so a field added to one method has to be added to the
    // other as well.
    target.pageRecycler = null;
    target.refreshLayout = null;
    target.progressLayout = null;
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
  }
}
