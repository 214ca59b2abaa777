/*
 * Binds the feedback screen's views into a FeedbackActivity. bind looks up six required views by
 * id and stores each in the matching target field. Clicks on the back view and the submit view go
 * through a debouncing listener to target.onClick. unbind nulls the same six fields so the
 * activity no longer holds the views.
 */
package com.dordelio.post.page.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the view tree,
    // so every id bound here must exist in the layout the activity inflated.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_edit, "field 'feedbackEdit'");
    target.feedbackEdit = finder.castView(view, R.id.feedback_edit, "field 'feedbackEdit'");
    view = finder.findRequiredView(source, R.id.feedback_grid, "field 'feedbackGrid'");
    target.feedbackGrid = finder.castView(view, R.id.feedback_grid, "field 'feedbackGrid'");
  }

  /**
   * Clears every field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.submitTv = null;
    target.feedbackEdit = null;
    target.feedbackGrid = null;
  }
}
