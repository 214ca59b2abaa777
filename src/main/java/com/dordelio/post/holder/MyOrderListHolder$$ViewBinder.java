/*
 * Looks up each of the seven order-row views by resource id in the given source and assigns it,
 * cast to the field's declared type, to the matching MyOrderListHolder field; unbind clears the
 * same seven fields. ButterKnife.bind in the holder's constructor reaches bind, so these fields
 * are set before any bindData call.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class MyOrderListHolder$$ViewBinder<T extends MyOrderListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the source layout, and the quoted field name
   * appears in that error; castView fails when the layout view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint_title, "field 'hintTitle'");
    target.hintTitle = finder.castView(view, R.id.hint_title, "field 'hintTitle'");
    view = finder.findRequiredView(source, R.id.goods_imgs, "field 'goodsImgs'");
    target.goodsImgs = finder.castView(view, R.id.goods_imgs, "field 'goodsImgs'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.list_price, "field 'listPrice'");
    target.listPrice = finder.castView(view, R.id.list_price, "field 'listPrice'");
    view = finder.findRequiredView(source, R.id.start_hint, "field 'startHint'");
    target.startHint = finder.castView(view, R.id.start_hint, "field 'startHint'");
    view = finder.findRequiredView(source, R.id.start_but, "field 'startBut'");
    target.startBut = finder.castView(view, R.id.start_but, "field 'startBut'");
    view = finder.findRequiredView(source, R.id.start_time_hint, "field 'startTimeHint'");
    target.startTimeHint = finder.castView(view, R.id.start_time_hint, "field 'startTimeHint'");
  }

  /**
   * Setting each field to null drops the holder's references to the row views, so any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.hintTitle = null;
    target.goodsImgs = null;
    target.titleTv = null;
    target.listPrice = null;
    target.startHint = null;
    target.startBut = null;
    target.startTimeHint = null;
  }
}
