/*
 * Connects ImagePopupWindow's nine fields to views in its inflated layout. A missing id fails with
 * the quoted field description. Four views, first_line_tv, second_line_tv, pop_card_view and
 * pop_layout, send clicks to target.onViewClicked through debouncing listeners, so repeat taps in
 * quick succession are ignored. unbind sets all nine fields back to null.
 */
package com.dordelio.post.utils.publishwindow;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class ImagePopupWindow$$ViewBinder<T extends ImagePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image, title, version and content views only display data and get no listener.
    view = finder.findRequiredView(source, R.id.bulletin_img, "field 'bulletinImg'");
    target.bulletinImg = finder.castView(view, R.id.bulletin_img, "field 'bulletinImg'");
    view = finder.findRequiredView(source, R.id.bulletin_title, "field 'bulletinTitle'");
    target.bulletinTitle = finder.castView(view, R.id.bulletin_title, "field 'bulletinTitle'");
    view = finder.findRequiredView(source, R.id.bulletin_version, "field 'bulletinVersion'");
    target.bulletinVersion = finder.castView(view, R.id.bulletin_version, "field 'bulletinVersion'");
    view = finder.findRequiredView(source, R.id.bulletin_content, "field 'bulletinContent'");
    target.bulletinContent = finder.castView(view, R.id.bulletin_content, "field 'bulletinContent'");
    view = finder.findRequiredView(source, R.id.first_line_tv, "field 'firstLineTv' and method 'onViewClicked'");
    target.firstLineTv = finder.castView(view, R.id.first_line_tv, "field 'firstLineTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // second_line_view is bound as a TextView, but the window only changes its visibility.
    view = finder.findRequiredView(source, R.id.second_line_view, "field 'secondLineView'");
    target.secondLineView = finder.castView(view, R.id.second_line_view, "field 'secondLineView'");
    view = finder.findRequiredView(source, R.id.second_line_tv, "field 'secondLineTv' and method 'onViewClicked'");
    target.secondLineTv = finder.castView(view, R.id.second_line_tv, "field 'secondLineTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener makes the card clickable, so taps on it are consumed there instead of passing
    // to its parent. onViewClicked has no case for this id, so such taps do nothing.
    view = finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView' and method 'onViewClicked'");
    target.popCardView = finder.castView(view, R.id.pop_card_view, "field 'popCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on pop_layout reach the case in onViewClicked that dismisses the window.
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout' and method 'onViewClicked'");
    target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind, any window method that touches these fields would hit null.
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
