/*
 * Connects the two view fields of PurchasePhotoAdapter.ViewHolder to a grid cell: bind looks each
 * id up in the source view and stores the cast result in the holder, and unbind clears both fields
 * so the holder no longer holds the cell's views.
 */
package com.dordelio.post.adapter.purchase;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class PurchasePhotoAdapter$ViewHolder$$ViewBinder<T extends PurchasePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup, so a cell layout without this id fails here, and the quoted field name is
    // used in the error.
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'itemGridaImage'");
    target.itemGridaImage = finder.castView(view, R.id.item_grida_image, "field 'itemGridaImage'");
    view = finder.findRequiredView(source, R.id.video_ic, "field 'videoIc'");
    target.videoIc = finder.castView(view, R.id.video_ic, "field 'videoIc'");
  }

  @Override
  public void unbind(T target) {
    target.itemGridaImage = null;
    target.videoIc = null;
  }
}
