/*
 * Binds the report form's header views, submit button, text field and photo grid into
 * ReportPageSecondActivity's fields. Clicks on the back view and on submit_tv pass through a
 * debouncing listener to the activity's onClick, while home_to_search is bound as a field with no
 * listener. Each lookup fails with the quoted description if the layout lacks that id, and unbind
 * clears all six fields.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.GridViewForScrollView;

public class ReportPageSecondActivity$$ViewBinder<T extends com.dordelio.post.page.mine.ReportPageSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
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
    // submit_tv shares onClick with the back view, and the activity tells them apart by view id;
    // this debouncing comes before the activity's own fast-click check.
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
