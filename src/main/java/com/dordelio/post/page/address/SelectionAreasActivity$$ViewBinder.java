/*
 * Binds the five title-bar and list views of SelectionAreasActivity to its fields by view ID, and
 * sends taps on the back view to its onClick. unbind clears those same fields. bind must run
 * before the activity touches any of them, and after unbind they are null again.
 */
package com.dordelio.post.page.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class SelectionAreasActivity$$ViewBinder<T extends SelectionAreasActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout that lacks any of these IDs fails
   * here instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unfined_back_tv, "field 'unfinedBackTv' and method 'onClick'");
    target.unfinedBackTv = finder.castView(view, R.id.unfined_back_tv, "field 'unfinedBackTv'");
    // The debouncing listener filters out quick repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unfined_most_tv, "field 'unfinedMostTv'");
    target.unfinedMostTv = finder.castView(view, R.id.unfined_most_tv, "field 'unfinedMostTv'");
    view = finder.findRequiredView(source, R.id.unfined_title, "field 'unfinedTitle'");
    target.unfinedTitle = finder.castView(view, R.id.unfined_title, "field 'unfinedTitle'");
    view = finder.findRequiredView(source, R.id.special_title_view, "field 'specialTitleView'");
    target.specialTitleView = finder.castView(view, R.id.special_title_view, "field 'specialTitleView'");
    view = finder.findRequiredView(source, R.id.address_recycler, "field 'addressRecycler'");
    target.addressRecycler = finder.castView(view, R.id.address_recycler, "field 'addressRecycler'");
  }

  /**
   * Clears exactly the five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.unfinedBackTv = null;
    target.unfinedMostTv = null;
    target.unfinedTitle = null;
    target.specialTitleView = null;
    target.addressRecycler = null;
  }
}
