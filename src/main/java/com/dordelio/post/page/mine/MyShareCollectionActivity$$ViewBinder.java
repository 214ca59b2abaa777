/*
 * Connects MyShareCollectionActivity to its layout. bind looks up six views by id in the given
 * source, casts each one to the matching field type and stores it on the target. It also wires the
 * back button's clicks to the target's onClick, and unbind later clears those six fields.
 */
package com.dordelio.post.page.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class MyShareCollectionActivity$$ViewBinder<T extends MyShareCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView fails with an error naming the quoted field and
    // method, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.classification_recycler, "field 'classificationRecycler'");
    target.classificationRecycler = finder.castView(view, R.id.classification_recycler, "field 'classificationRecycler'");
    view = finder.findRequiredView(source, R.id.classification_refresh, "field 'classificationRefresh'");
    target.classificationRefresh = finder.castView(view, R.id.classification_refresh, "field 'classificationRefresh'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.classificationRecycler = null;
    target.classificationRefresh = null;
    target.progressLayout = null;
  }
}
