/*
 * Connects the help-and-feedback screen's views to OpinionFeedbackActivity. Each required view is
 * looked up by id and cast into its field. The feedback entry and back arrow get debouncing
 * listeners that forward to target.onClick, and unbind() nulls all five fields again. A layout
 * missing any of these ids fails at bind time with the quoted field description.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.WebViewWithProgress;

/**
 * Bound for OpinionFeedbackActivity and any subclass of it.
 */
public class OpinionFeedbackActivity$$ViewBinder<T extends com.dordelio.post.page.mine.OpinionFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The feedback text doubles as a button; both clickable views share the one onClick.
    view = finder.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onClick'");
    target.feedbackTv = finder.castView(view, R.id.feedback_tv, "field 'feedbackTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right header button is bound but gets no listener on this screen.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    // The progress-wrapping web view; the activity takes its inner WebView from it.
    view = finder.findRequiredView(source, R.id.opinion_web, "field 'opinionWeb'");
    target.opinionWeb = finder.castView(view, R.id.opinion_web, "field 'opinionWeb'");
  }

  /**
   * After this the activity holds none of the views bound above.
   */
  @Override
  public void unbind(T target) {
    target.feedbackTv = null;
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.opinionWeb = null;
  }
}
