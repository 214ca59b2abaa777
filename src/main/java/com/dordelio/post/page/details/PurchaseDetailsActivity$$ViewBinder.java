/*
 * Wires the purchase details screen's views into the activity's fields by resource id. For each of
 * ten ids it finds the view, casts it to the field's type and stores it. It gives four of those
 * views (back, more, comment bar, fail reason) a click listener that forwards to the activity's
 * single onClick. unbind clears the same ten fields.
 */
package com.dordelio.post.page.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class PurchaseDetailsActivity$$ViewBinder<T extends com.dordelio.post.page.details.PurchaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from the layout, so any layout change must
   * keep all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method and is used only in the exception
    // message when the view is missing.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double
        // tap reaches onClick once.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The next six fields get no listener because their ids are not in the activity's @OnClick
    // list.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.purchase_details_recyclerView, "field 'purchaseDetailsRecyclerView'");
    target.purchaseDetailsRecyclerView = finder.castView(view, R.id.purchase_details_recyclerView, "field 'purchaseDetailsRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.sucess_comment_view, "field 'sucessCommentView' and method 'onClick'");
    target.sucessCommentView = finder.castView(view, R.id.sucess_comment_view, "field 'sucessCommentView'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fail_reason_but, "field 'failReasonBut' and method 'onClick'");
    target.failReasonBut = finder.castView(view, R.id.fail_reason_but, "field 'failReasonBut'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fail_hint_tv, "field 'failHintTv'");
    target.failHintTv = finder.castView(view, R.id.fail_hint_tv, "field 'failHintTv'");
    view = finder.findRequiredView(source, R.id.status_fail_view, "field 'statusFailView'");
    target.statusFailView = finder.castView(view, R.id.status_fail_view, "field 'statusFailView'");
    view = finder.findRequiredView(source, R.id.buttom_view, "field 'buttomView'");
    target.buttomView = finder.castView(view, R.id.buttom_view, "field 'buttomView'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.purchaseDetailsRecyclerView = null;
    target.progressLayout = null;
    target.sucessCommentView = null;
    target.failReasonBut = null;
    target.failHintTv = null;
    target.statusFailView = null;
    target.buttomView = null;
  }
}
