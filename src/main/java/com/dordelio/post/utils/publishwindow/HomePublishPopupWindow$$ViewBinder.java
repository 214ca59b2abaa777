/*
 * Connects HomePublishPopupWindow's three fields to views in its inflated layout. findRequiredView
 * fails with the quoted field description if an id is missing, and castView converts each view to
 * the field's type. back_tv and publish_for_pc send clicks to target.onClick through debouncing
 * listeners, so repeat taps in quick succession are ignored. unbind sets the fields back to null,
 * so the window no longer holds those views.
 */
package com.dordelio.post.utils.publishwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class HomePublishPopupWindow$$ViewBinder<T extends HomePublishPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_for_pc, "field 'publishForPc' and method 'onClick'");
    target.publishForPc = finder.castView(view, R.id.publish_for_pc, "field 'publishForPc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // relative_view gets no listener here; the window's constructor sets its dismiss-on-tap
    // listener.
    view = finder.findRequiredView(source, R.id.relative_view, "field 'relativeView'");
    target.relativeView = finder.castView(view, R.id.relative_view, "field 'relativeView'");
  }

  @Override public void unbind(T target) {
    target.backTv = null;
    target.publishForPc = null;
    target.relativeView = null;
  }
}
