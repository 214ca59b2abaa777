/*
 * Wires the four views of a SpecialColumnVideoHolder, including the IconFontTextview. Each id is
 * looked up in source, cast to the field's declared type and stored on the target. unbind nulls
 * the same four fields, so the holder drops its view references.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SpecialColumnVideoHolder$$ViewBinder<T extends com.dordelio.post.holder.SpecialColumnVideoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws, and the quoted field text identifies which
    // binding failed.
    view = finder.findRequiredView(source, R.id.special_video_img_bg, "field 'specialVideoImgBg'");
    target.specialVideoImgBg = finder.castView(view, R.id.special_video_img_bg, "field 'specialVideoImgBg'");
    view = finder.findRequiredView(source, R.id.core_video_ic_bg, "field 'coreVideoIcBg'");
    target.coreVideoIcBg = finder.castView(view, R.id.core_video_ic_bg, "field 'coreVideoIcBg'");
    view = finder.findRequiredView(source, R.id.special_video_title, "field 'specialVideoTitle'");
    target.specialVideoTitle = finder.castView(view, R.id.special_video_title, "field 'specialVideoTitle'");
    view = finder.findRequiredView(source, R.id.special_video_dec, "field 'specialVideoDec'");
    target.specialVideoDec = finder.castView(view, R.id.special_video_dec, "field 'specialVideoDec'");
  }

  @Override public void unbind(T target) {
    target.specialVideoImgBg = null;
    target.coreVideoIcBg = null;
    target.specialVideoTitle = null;
    target.specialVideoDec = null;
  }
}
