/*
 * Looks up the five views the search results screen uses in the given source, casts each to its
 * field type and stores it on the target activity. Clicks on the close icon and on the search bar
 * both go to the activity's onClick, which tells them apart by view id. bind has to run before any
 * of these fields are read, and unbind clears them so the activity no longer holds the views.
 */
package com.dordelio.post.page.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class SearchResultsActivity$$ViewBinder<T extends SearchResultsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.close_svg_view, "field 'closeSvgView' and method 'onClick'");
    target.closeSvgView = finder.castView(view, R.id.close_svg_view, "field 'closeSvgView'");
    // The debouncing listener collapses rapid repeated taps so onClick is not run twice for one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.to_search_page, "field 'toSearchPage' and method 'onClick'");
    target.toSearchPage = finder.castView(view, R.id.to_search_page, "field 'toSearchPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notification_tabs, "field 'notificationTabs'");
    target.notificationTabs = finder.castView(view, R.id.notification_tabs, "field 'notificationTabs'");
    view = finder.findRequiredView(source, R.id.search_view_pager, "field 'searchViewPager'");
    target.searchViewPager = finder.castView(view, R.id.search_view_pager, "field 'searchViewPager'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.closeSvgView = null;
    target.etSearch = null;
    target.toSearchPage = null;
    target.notificationTabs = null;
    target.searchViewPager = null;
  }
}
