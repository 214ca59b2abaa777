/*
 * Connects FeedBackChosePhotoAdapter.ViewHolder to its layout. bind finds item_grida_image in the
 * source view, casts it and stores it in itemGridaImage, and unbind clears that field.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class FeedBackChosePhotoAdapter$ViewHolder$$ViewBinder<T extends FeedBackChosePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent.
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'itemGridaImage'");
    target.itemGridaImage = finder.castView(view, R.id.item_grida_image, "field 'itemGridaImage'");
  }

  @Override public void unbind(T target) {
    target.itemGridaImage = null;
  }
}
