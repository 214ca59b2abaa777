/*
 * Connects the six view fields of the published-items activity to the views in its inflated
 * layout, and clears those fields again. bind finds each id in the source, casts the view to the
 * field's type and assigns it to the activity. It also gives the back button a click listener that
 * forwards to the activity's onClick. unbind sets the same six fields back to null, so any code
 * that runs after unbind has to check them for null.
 */
package com.dordelio.post.page.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class MyPublishActivity$$ViewBinder<T extends com.dordelio.post.page.mine.MyPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so each of the six ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.my_publish_recycler, "field 'myPublishRecycler'");
    target.myPublishRecycler = (RecyclerView) finder.castView(view, R.id.my_publish_recycler, "field 'myPublishRecycler'");
    view = finder.findRequiredView(source, R.id.my_publish_layout, "field 'myPublishLayout'");
    target.myPublishLayout = (SwipeRefreshLayout) finder.castView(view, R.id.my_publish_layout, "field 'myPublishLayout'");
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops clicks that come in quick succession, so one tap runs
    // onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound, and only fields are reset here,
    // because the click listener belongs to the view.
    target.myPublishRecycler = null;
    target.myPublishLayout = null;
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.progressLayout = null;
  }
}
