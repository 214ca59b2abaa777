/*
 * Generated ButterKnife binder for MyQuestionAndAnswerActivity: bind finds the back button, search
 * icon, title, tab layout and view pager by id, casts each into the activity's fields, and wires
 * the back button's clicks to the activity's onClick. findRequiredView fails the bind if any view
 * is missing, and unbind clears all five fields.
 */
package com.dordelio.post.page.mine.question;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class MyQuestionAndAnswerActivity$$ViewBinder<T extends MyQuestionAndAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener forwards clicks to onClick, so a quick double tap does not trigger
    // the back action twice.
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
    view = finder.findRequiredView(source, R.id.question_tabs, "field 'questionTabs'");
    target.questionTabs = finder.castView(view, R.id.question_tabs, "field 'questionTabs'");
    view = finder.findRequiredView(source, R.id.question_view_pager, "field 'questionViewPager'");
    target.questionViewPager = finder.castView(view, R.id.question_view_pager, "field 'questionViewPager'");
  }

  /**
   * Only the fields are cleared; the listener set on the back view is left attached.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.questionTabs = null;
    target.questionViewPager = null;
  }
}
