/*
 * Connects AllThemeFrament's recycler view and progress layout fields to views found by id under
 * source. bind casts each found view to its field's type, and unbind nulls both fields so the
 * fragment stops holding them.
 */
package com.dordelio.post.page.theme;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class AllThemeFrament$$ViewBinder<T extends AllThemeFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is what ButterKnife names in the error it raises when this id is not
    // found under source.
    view = finder.findRequiredView(source, R.id.all_theme_recyclerView, "field 'allThemeRecyclerView'");
    target.allThemeRecyclerView = finder.castView(view, R.id.all_theme_recyclerView, "field 'allThemeRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    target.allThemeRecyclerView = null;
    target.progressLayout = null;
  }
}
