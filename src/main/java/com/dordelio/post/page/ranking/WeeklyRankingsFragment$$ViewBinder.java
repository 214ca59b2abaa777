/*
 * Binds and releases the two views that WeeklyRankingsFragment reads. bind looks up the list and
 * the progress layout in the source and stores them in the target's fields, and unbind sets both
 * fields back to null.
 */
package com.dordelio.post.page.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class WeeklyRankingsFragment$$ViewBinder<T extends WeeklyRankingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is absent, the quoted description names the field in ButterKnife's error.
    view = finder.findRequiredView(source, R.id.weekly_list, "field 'weeklyList'");
    target.weeklyList = finder.castView(view, R.id.weekly_list, "field 'weeklyList'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.weeklyList = null;
    target.progressLayout = null;
  }
}
