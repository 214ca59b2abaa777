/*
 * Binds and releases the nine view fields of InstrumentGridAdapter.ViewHolder for ButterKnife,
 * which finds this class by its name when the holder calls ButterKnife.bind. bind looks up each
 * view by resource id in the source view and casts it to the field's declared type. unbind sets
 * every one of those fields back to null.
 */
package com.dordelio.post.adapter.details;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class InstrumentGridAdapter$ViewHolder$$ViewBinder<T extends InstrumentGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the given field description when the layout
    // lacks the id, and castView does the same when the view is not of the field's type. The row
    // layout must therefore supply all nine ids with matching view types.
    view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
    target.ivProductPic = finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
    view = finder.findRequiredView(source, R.id.item_video_ic, "field 'itemVideoIc'");
    target.itemVideoIc = finder.castView(view, R.id.item_video_ic, "field 'itemVideoIc'");
    view = finder.findRequiredView(source, R.id.is_self_support, "field 'isSelfSupport'");
    target.isSelfSupport = finder.castView(view, R.id.is_self_support, "field 'isSelfSupport'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = finder.castView(view, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = finder.castView(view, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references means the holder no longer keeps the row's views alive.
    target.ivProductPic = null;
    target.itemVideoIc = null;
    target.isSelfSupport = null;
    target.viewTop = null;
    target.tvDescription = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.bottomView = null;
    target.viewBottom = null;
  }
}
