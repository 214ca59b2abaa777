/*
 * Wires a RecommendPresenter to its header layout: bind looks up three required views by id in the
 * source view and casts them into the presenter's fields, and it routes clicks on look_more to the
 * presenter's onClick. unbind clears those fields.
 */
package com.dordelio.post.page.home.questions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class RecommendPresenter$$ViewBinder<T extends RecommendPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.okami_grid_view, "field 'okamiGridView'");
    target.okamiGridView = finder.castView(view, R.id.okami_grid_view, "field 'okamiGridView'");
    view = finder.findRequiredView(source, R.id.look_more, "field 'lookMore' and method 'onClick'");
    target.lookMore = finder.castView(view, R.id.look_more, "field 'lookMore'");
    // Clicks pass through ButterKnife's debouncing listener before reaching target.onClick, which
    // then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.okami_ll_layout, "field 'okamiLlLayout'");
    target.okamiLlLayout = finder.castView(view, R.id.okami_ll_layout, "field 'okamiLlLayout'");
  }

  @Override
  public void unbind(T target) {
    target.okamiGridView = null;
    target.lookMore = null;
    target.okamiLlLayout = null;
  }
}
