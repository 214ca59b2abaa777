/*
 * Connects MoreCommentActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Finder. bind looks up each view by resource id with findRequiredView and casts it
 * into the matching target field. For the back view and the send view it also attaches a click
 * listener that forwards to target.onClick. unbind nulls the same nine fields, so after it runs
 * the target holds no view references until bind runs again.
 */
package com.dordelio.post.page.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class MoreCommentActivity$$ViewBinder<T extends MoreCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the field description, when an id is missing from the source.
   * Every id listed here must therefore exist in the layout, and castView then converts the view
   * to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling
    // target.onClick, so a double tap on back or send is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.hot_recyclerView, "field 'hotRecyclerView'");
    target.hotRecyclerView = finder.castView(view, R.id.hot_recyclerView, "field 'hotRecyclerView'");
    view = finder.findRequiredView(source, R.id.hot_refreshLayout, "field 'hotRefreshLayout'");
    target.hotRefreshLayout = finder.castView(view, R.id.hot_refreshLayout, "field 'hotRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.edit_send_tv, "field 'editSendTv' and method 'onClick'");
    target.editSendTv = finder.castView(view, R.id.edit_send_tv, "field 'editSendTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detali_comment, "field 'detaliComment'");
    target.detaliComment = finder.castView(view, R.id.detali_comment, "field 'detaliComment'");
    view = finder.findRequiredView(source, R.id.buttom_view, "field 'buttomView'");
    target.buttomView = finder.castView(view, R.id.buttom_view, "field 'buttomView'");
  }

  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.hotRecyclerView = null;
    target.hotRefreshLayout = null;
    target.progressLayout = null;
    target.editSendTv = null;
    target.detaliComment = null;
    target.buttomView = null;
  }
}
