/*
 * Binds and releases the nine view fields of ImageRecommendAdpter.ViewHolder for ButterKnife. bind
 * finds each view by resource id in a fragment_hp_find_page_item row and casts it to the field's
 * declared type. It throws with the quoted field description if an id is absent or a type does not
 * match. unbind nulls the same nine fields.
 */
package com.dordelio.post.adapter.details.image;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ImageRecommendAdpter$ViewHolder$$ViewBinder<T extends ImageRecommendAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
    target.ivProductPic = finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
    view = finder.findRequiredView(source, R.id.item_video_ic, "field 'itemVideoIc'");
    target.itemVideoIc = finder.castView(view, R.id.item_video_ic, "field 'itemVideoIc'");
    // viewTop must be bound here, because the adapter reads its layout params right after
    // constructing the holder.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = finder.castView(view, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.love_num, "field 'loveNum'");
    target.loveNum = finder.castView(view, R.id.love_num, "field 'loveNum'");
    view = finder.findRequiredView(source, R.id.love_view, "field 'loveView'");
    target.loveView = finder.castView(view, R.id.love_view, "field 'loveView'");
    view = finder.findRequiredView(source, R.id.find_img, "field 'findImg'");
    target.findImg = finder.castView(view, R.id.find_img, "field 'findImg'");
    view = finder.findRequiredView(source, R.id.find_name, "field 'findName'");
    target.findName = finder.castView(view, R.id.find_name, "field 'findName'");
    view = finder.findRequiredView(source, R.id.to_user_page, "field 'toUserPage'");
    target.toUserPage = finder.castView(view, R.id.to_user_page, "field 'toUserPage'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's fields are null, so the holder must not be used to bind data
    // again.
    target.ivProductPic = null;
    target.itemVideoIc = null;
    target.viewTop = null;
    target.tvDescription = null;
    target.loveNum = null;
    target.loveView = null;
    target.findImg = null;
    target.findName = null;
    target.toUserPage = null;
  }
}
