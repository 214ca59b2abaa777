/*
 * Wires the three views of a SpecialColumnImageHolder. For each id, bind finds the view in source,
 * casts it to the field's declared type and stores it on the target. unbind clears the same three
 * fields.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SpecialColumnImageHolder$$ViewBinder<T extends com.dordelio.post.holder.SpecialColumnImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted field text names the failing
    // binding in that error.
    view = finder.findRequiredView(source, R.id.special_image_bg, "field 'specialImageBg'");
    target.specialImageBg = finder.castView(view, R.id.special_image_bg, "field 'specialImageBg'");
    view = finder.findRequiredView(source, R.id.special_image_text_title, "field 'specialImageTextTitle'");
    target.specialImageTextTitle = finder.castView(view, R.id.special_image_text_title, "field 'specialImageTextTitle'");
    view = finder.findRequiredView(source, R.id.special_image_text_dec, "field 'specialImageTextDec'");
    target.specialImageTextDec = finder.castView(view, R.id.special_image_text_dec, "field 'specialImageTextDec'");
  }

  @Override public void unbind(T target) {
    target.specialImageBg = null;
    target.specialImageTextTitle = null;
    target.specialImageTextDec = null;
  }
}
