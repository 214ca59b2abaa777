/*
 * Connects TotalRankingsFragment's list and progress layout to their views by resource id, failing
 * with the quoted field name if either is missing. unbind sets both fields back to null.
 */
package com.dordelio.post.page.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class TotalRankingsFragment$$ViewBinder <T extends TotalRankingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view ;
    view = (View) finder.findRequiredView(source, R.id.total_list, "field 'totalList'");
    target.totalList = (RecyclerView) finder.castView(view, R.id.total_list, "field 'totalList'");
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyPersonalProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    target.totalList = null;
    target.progressLayout = null;
  }
}
