/*
 * Connects LabelSelectionImgAdapter.ViewHolder to its item layout. bind looks up interested_img
 * and interested_text, casts them to the field types and stores them, and unbind clears both
 * fields.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class LabelSelectionImgAdapter$ViewHolder$$ViewBinder<T extends LabelSelectionImgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing from the inflated
    // view.
    view = finder.findRequiredView(source, R.id.interested_img, "field 'interestedImg'");
    target.interestedImg = finder.castView(view, R.id.interested_img, "field 'interestedImg'");
    view = finder.findRequiredView(source, R.id.interested_text, "field 'interestedText'");
    target.interestedText = finder.castView(view, R.id.interested_text, "field 'interestedText'");
  }

  @Override public void unbind(T target) {
    target.interestedImg = null;
    target.interestedText = null;
  }
}
