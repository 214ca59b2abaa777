/*
 * Looks up each view of the inflated dialog layout by id, casts it to the type of the matching
 * dialog field and stores it there. It also hooks both text rows to the dialog's onViewClicked
 * through a click listener. bind must run before any of these fields is read. Every id must exist
 * under the given source, or findRequiredView throws. unbind clears the same fields again.
 */
package com.dordelio.post.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class ImagePopupDialog$$ViewBinder<T extends ImagePopupDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bulletin_img, "field 'bulletinImg'");
    target.bulletinImg = finder.castView(view, R.id.bulletin_img, "field 'bulletinImg'");
    view = finder.findRequiredView(source, R.id.bulletin_title, "field 'bulletinTitle'");
    target.bulletinTitle = finder.castView(view, R.id.bulletin_title, "field 'bulletinTitle'");
    view = finder.findRequiredView(source, R.id.bulletin_version, "field 'bulletinVersion'");
    target.bulletinVersion = finder.castView(view, R.id.bulletin_version, "field 'bulletinVersion'");
    view = finder.findRequiredView(source, R.id.bulletin_content, "field 'bulletinContent'");
    target.bulletinContent = finder.castView(view, R.id.bulletin_content, "field 'bulletinContent'");
    // The description names both the field and the click method, so an error for a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.first_line_tv, "field 'firstLineTv' and method 'onViewClicked'");
    target.firstLineTv = finder.castView(view, R.id.first_line_tv, "field 'firstLineTv'");
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both rows call the same target method, which tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.second_line_view, "field 'secondLineView'");
    target.secondLineView = finder.castView(view, R.id.second_line_view, "field 'secondLineView'");
    view = finder.findRequiredView(source, R.id.second_line_tv, "field 'secondLineTv' and method 'onViewClicked'");
    target.secondLineTv = finder.castView(view, R.id.second_line_tv, "field 'secondLineTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView'");
    target.popCardView = finder.castView(view, R.id.pop_card_view, "field 'popCardView'");
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
    target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
  }

  /**
   * Nulls exactly the nine fields that bind assigned; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.bulletinImg = null;
    target.bulletinTitle = null;
    target.bulletinVersion = null;
    target.bulletinContent = null;
    target.firstLineTv = null;
    target.secondLineView = null;
    target.secondLineTv = null;
    target.popCardView = null;
    target.popLayout = null;
  }
}
