/*
 * Finds the fragment's progress layout, question list and refresh container by resource ID within
 * the given source view, casts each one to its field's type and stores it on the target, and fails
 * if any of them is absent. unbind sets the same three fields back to null, so the fragment no
 * longer holds those views.
 */
package com.dordelio.post.page.home.questions;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class HotQuestionsFragment$$ViewBinder<T extends HotQuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // 返回锁定中的指定id的View。如果需要的View不存在则抛出异常。
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = (View) finder.findRequiredView(source, R.id.recommend_ask_recycler, "field 'recommendAskRecycler'");
    target.recommendAskRecycler = finder.castView(view, R.id.recommend_ask_recycler, "field 'recommendAskRecycler'");
    view = (View) finder.findRequiredView(source, R.id.recommend_ask_refresh, "field 'recommendAskRefresh'");
    target.recommendAskRefresh = finder.castView(view, R.id.recommend_ask_refresh, "field 'recommendAskRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.progressLayout = null;
    target.recommendAskRecycler = null;
    target.recommendAskRefresh = null;
  }
}
