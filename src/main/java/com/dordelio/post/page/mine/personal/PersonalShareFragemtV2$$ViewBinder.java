/*
 * Connects PersonalShareFragemtV2's fields to its layout: bind finds the share_list and
 * progressLayout views in the source, fails if either is missing, and casts them into shareList
 * and progressLayout.
 */
package com.dordelio.post.page.mine.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class PersonalShareFragemtV2$$ViewBinder<T extends PersonalShareFragemtV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_list, "field 'shareList'");
    target.shareList = finder.castView(view, R.id.share_list, "field 'shareList'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Nulls both fields, so the fragment drops its references to views that have been destroyed.
   */
  @Override public void unbind(T target) {
    target.shareList = null;
    target.progressLayout = null;
  }
}
