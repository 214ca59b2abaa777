/*
 * Connects the FindHolder of HPPageFieldAdpter to its layout. bind finds the cover image, the name
 * text and the frame text by id and stores them in the holder's fields, failing with the field
 * name if any view is missing. unbind sets all three back to null. The holder's constructor
 * reaches this through its call to ButterKnife.bind.
 */
package com.dordelio.post.adapter.home_v_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class HPPageFieldAdpter$FindHolder$$ViewBinder<T extends HPPageFieldAdpter.FindHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interested_img, "field 'interestedImg'");
    target.interestedImg = finder.castView(view, R.id.interested_img, "field 'interestedImg'");
    view = finder.findRequiredView(source, R.id.interested_text, "field 'interestedText'");
    target.interestedText = finder.castView(view, R.id.interested_text, "field 'interestedText'");
    view = finder.findRequiredView(source, R.id.card_frame_bg, "field 'cardFrameBg'");
    target.cardFrameBg = finder.castView(view, R.id.card_frame_bg, "field 'cardFrameBg'");
  }

  @Override
  public void unbind(T target) {
    target.interestedImg = null;
    target.interestedText = null;
    target.cardFrameBg = null;
  }
}
