/*
 * Connects the activity's five view fields to their views in the layout and sends clicks on the
 * back and more-icon views to the activity's onClick. A finder looks up each required view by
 * resource id. bind must run before any of those fields is read, and unbind sets all five back to
 * null.
 */
package com.dordelio.post.page.details.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class QuestionsDetailsActivity$$ViewBinder<T extends QuestionsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing. The description string names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener drops rapid repeat clicks. doClick then forwards to
    // target.onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.ask_dec_recycler, "field 'askDecRecycler'");
    target.askDecRecycler = finder.castView(view, R.id.ask_dec_recycler, "field 'askDecRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields bind assigned, so the target no longer refers to the views.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.progressLayout = null;
    target.askDecRecycler = null;
  }
}
