/*
 * Attaches ten views of a TrackGoodsHolder. For each id, bind finds the view in source, casts it
 * to the field's type and stores it on the target, in the same order as the fields are declared.
 * unbind sets all ten back to null, so a dropped holder stops referencing its views. source is
 * whatever was passed to ButterKnife.bind, which here is the holder's item view.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class TrackGoodsHolder$$ViewBinder<T extends TrackGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not of the field's type. In either case, the quoted text names the field in the
    // message.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'goodsTitle'");
    target.goodsTitle = finder.castView(view, R.id.goods_title, "field 'goodsTitle'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.publish_time, "field 'publishTime'");
    target.publishTime = finder.castView(view, R.id.publish_time, "field 'publishTime'");
    view = finder.findRequiredView(source, R.id.publish_type, "field 'publishType'");
    target.publishType = finder.castView(view, R.id.publish_type, "field 'publishType'");
    view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.right_view, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.publish_img, "field 'publishImg'");
    target.publishImg = finder.castView(view, R.id.publish_img, "field 'publishImg'");
    view = finder.findRequiredView(source, R.id.publish_name, "field 'publishName'");
    target.publishName = finder.castView(view, R.id.publish_name, "field 'publishName'");
    view = finder.findRequiredView(source, R.id.hp_good_view, "field 'hpGoodView'");
    target.hpGoodView = finder.castView(view, R.id.hp_good_view, "field 'hpGoodView'");
    view = finder.findRequiredView(source, R.id.user_view, "field 'userView'");
    target.userView = finder.castView(view, R.id.user_view, "field 'userView'");
  }

  /**
   * This only nulls the fields and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.publishTime = null;
    target.publishType = null;
    target.rightView = null;
    target.publishImg = null;
    target.publishName = null;
    target.hpGoodView = null;
    target.userView = null;
  }
}
