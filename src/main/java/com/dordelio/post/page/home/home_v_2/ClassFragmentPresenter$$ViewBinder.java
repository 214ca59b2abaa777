/*
 * Connects the presenter's header chip list to its view. bind looks up the required view with id
 * screen_recy in the given source, casts it and stores it in screenRecy, and unbind sets that
 * field back to null.
 */
package com.dordelio.post.page.home.home_v_2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ClassFragmentPresenter$$ViewBinder<T extends ClassFragmentPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_recy, "field 'screenRecy'");
    target.screenRecy = finder.castView(view, R.id.screen_recy, "field 'screenRecy'");
  }

  @Override public void unbind(T target) {
    target.screenRecy = null;
  }
}
