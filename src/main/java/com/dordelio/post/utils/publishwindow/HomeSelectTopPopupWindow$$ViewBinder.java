/*
 * Connects HomeSelectTopPopupWindow's flow layout and backdrop view to its inflated layout.
 * Binding fails with the quoted field name if either id is missing. No click handlers are attached
 * here. unbind sets both fields back to null.
 */
package com.dordelio.post.utils.publishwindow;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.FlowLayout;

public class HomeSelectTopPopupWindow$$ViewBinder<T extends HomeSelectTopPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_select_flow, "field 'classSelectFlow'");
    target.classSelectFlow = finder.castView(view, R.id.class_select_flow, "field 'classSelectFlow'");
    view = finder.findRequiredView(source, R.id.relative_view, "field 'relativeView'");
    target.relativeView = finder.castView(view, R.id.relative_view, "field 'relativeView'");
  }

  @Override public void unbind(T target) {
    target.classSelectFlow = null;
    target.relativeView = null;
  }
}
