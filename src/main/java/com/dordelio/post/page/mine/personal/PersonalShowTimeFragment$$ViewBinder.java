/*
 * Connects PersonalShowTimeFragment's fields to its layout: bind finds the show_time_list and
 * progressLayout views in the source, fails if either is missing, and casts them into showTimeList
 * and progressLayout.
 */
package com.dordelio.post.page.mine.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class PersonalShowTimeFragment$$ViewBinder<T extends PersonalShowTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_time_list, "field 'showTimeList'");
    target.showTimeList = finder.castView(view, R.id.show_time_list, "field 'showTimeList'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Clears both fields so the fragment holds no views after unbinding, and any later use sees
   * null.
   */
  @Override public void unbind(T target) {
    target.showTimeList = null;
    target.progressLayout = null;
  }
}
