/*
 * Generated ButterKnife binder for MyAnswerFragment: bind looks up the recycler view,
 * swipe-refresh layout and progress layout by id in the source and stores each, cast, into the
 * fragment's fields. findRequiredView fails the bind if any id is absent, and unbind nulls the
 * same three fields.
 */
package com.dordelio.post.page.mine.question;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyProgressLayout;

public class MyAnswerFragment$$ViewBinder<T extends MyAnswerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_question_recyclerView, "field 'myQuestionRecyclerView'");
    target.myQuestionRecyclerView = finder.castView(view, R.id.my_question_recyclerView, "field 'myQuestionRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_question_refreshLayout, "field 'myQuestionRefreshLayout'");
    target.myQuestionRefreshLayout = finder.castView(view, R.id.my_question_refreshLayout, "field 'myQuestionRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Nulling the fields is what lets MyAnswerFragment's setRefreshing and showError null checks
   * detect a torn-down view.
   */
  @Override public void unbind(T target) {
    target.myQuestionRecyclerView = null;
    target.myQuestionRefreshLayout = null;
    target.progressLayout = null;
  }
}
