/*
 * Assigns the header holder's ashvHomepager text view from the ashv_homepager id and clears it on
 * unbind; findRequiredView throws when that id is missing from the layout.
 */
package com.dordelio.post.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class HomepagerRecycleAdapter$HeaderHolder$$ViewBinder<T extends HomepagerRecycleAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ashv_homepager, "field 'ashvHomepager'");
    target.ashvHomepager = finder.castView(view, R.id.ashv_homepager, "field 'ashvHomepager'");
  }

  /**
   * Drops the reference so the holder no longer points at the view.
   */
  @Override public void unbind(T target) {
    target.ashvHomepager = null;
  }
}
