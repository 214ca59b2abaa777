/*
 * Assigns nine views of a TrackImageHolder, among them the image grid and the user area. Each id
 * is looked up in source, cast to the field's declared type and written to the field on the
 * target. unbind nulls the same nine fields. The holder reads these fields in bindData, so bind
 * has to have run first.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class TrackImageHolder$$ViewBinder<T extends TrackImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid is cast to the field's GridViewForScrollView type. A layout that declares a
    // different view class at this id makes castView throw.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'");
    target.imageTitle = finder.castView(view, R.id.image_title, "field 'imageTitle'");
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
    view = finder.findRequiredView(source, R.id.hp_image_view, "field 'hpImageView'");
    target.hpImageView = finder.castView(view, R.id.hp_image_view, "field 'hpImageView'");
    view = finder.findRequiredView(source, R.id.user_view, "field 'userView'");
    target.userView = finder.castView(view, R.id.user_view, "field 'userView'");
  }

  /**
   * Fields are cleared in the same order as in bind. After this, any use of these fields in
   * bindData would hit null.
   */
  @Override public void unbind(T target) {
    target.imgGrid = null;
    target.imageTitle = null;
    target.publishTime = null;
    target.publishType = null;
    target.rightView = null;
    target.publishImg = null;
    target.publishName = null;
    target.hpImageView = null;
    target.userView = null;
  }
}
