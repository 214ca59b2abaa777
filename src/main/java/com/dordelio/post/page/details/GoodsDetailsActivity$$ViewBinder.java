/*
 * Binds the detail screen's views into twelve fields of the target and sends clicks on five of
 * them (back, more, comment, buy, fail reason) to the target's single onClick. bind has to run
 * after the layout is set, because every lookup is required and fails when its id is missing.
 * unbind clears the same twelve fields so the target no longer holds the views.
 */
package com.dordelio.post.page.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps finds a view by id in source, casts it to the field's type and stores it.
   * The description string names the field, and the method where a listener is attached, so a
   * failed lookup or cast can say which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buttom_view, "field 'buttomView'");
    target.buttomView = finder.castView(view, R.id.buttom_view, "field 'buttomView'");
    view = finder.findRequiredView(source, R.id.details_list, "field 'detailsList'");
    target.detailsList = finder.castView(view, R.id.details_list, "field 'detailsList'");
    view = finder.findRequiredView(source, R.id.goods_detalis_back, "field 'goodsDetalisBack' and method 'onClick'");
    target.goodsDetalisBack = finder.castView(view, R.id.goods_detalis_back, "field 'goodsDetalisBack'");
    // DebouncingOnClickListener ignores clicks that come in quick succession after one is
    // accepted, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every clickable view gets the same kind of listener, and each one calls the one onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.more_but, "field 'moreBut' and method 'onClick'");
    target.moreBut = finder.castView(view, R.id.more_but, "field 'moreBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.sucess_comment_view, "field 'sucessCommentView' and method 'onClick'");
    target.sucessCommentView = finder.castView(view, R.id.sucess_comment_view, "field 'sucessCommentView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sucess_line_tv, "field 'sucessLineTv'");
    target.sucessLineTv = finder.castView(view, R.id.sucess_line_tv, "field 'sucessLineTv'");
    view = finder.findRequiredView(source, R.id.sucess_buy_view, "field 'sucessBuyView' and method 'onClick'");
    target.sucessBuyView = finder.castView(view, R.id.sucess_buy_view, "field 'sucessBuyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_sucess_view, "field 'statusSucessView'");
    target.statusSucessView = finder.castView(view, R.id.status_sucess_view, "field 'statusSucessView'");
    view = finder.findRequiredView(source, R.id.fail_reason_but, "field 'failReasonBut' and method 'onClick'");
    target.failReasonBut = finder.castView(view, R.id.fail_reason_but, "field 'failReasonBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fail_hint_tv, "field 'failHintTv'");
    target.failHintTv = finder.castView(view, R.id.fail_hint_tv, "field 'failHintTv'");
    view = finder.findRequiredView(source, R.id.status_fail_view, "field 'statusFailView'");
    target.statusFailView = finder.castView(view, R.id.status_fail_view, "field 'statusFailView'");
  }

  /**
   * Nulls exactly the fields that bind filled. Listeners already set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.buttomView = null;
    target.detailsList = null;
    target.goodsDetalisBack = null;
    target.moreBut = null;
    target.progressLayout = null;
    target.sucessCommentView = null;
    target.sucessLineTv = null;
    target.sucessBuyView = null;
    target.statusSucessView = null;
    target.failReasonBut = null;
    target.failHintTv = null;
    target.statusFailView = null;
  }
}
