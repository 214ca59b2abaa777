/*
 * Connects the search screen's fields to the views of its layout and sends taps on seven of those
 * views to the screen's onClick handler. bind looks up each view by id through the finder and
 * casts it into the matching field of the target. For views also named for the click method, it
 * attaches a debouncing listener that forwards the tapped view to target.onClick. unbind sets each
 * of the 18 fields that bind filled back to null. bind must run after the layout is set on the
 * source, because every lookup is required.
 */
package com.dordelio.post.page.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class SearchActivity$$ViewBinder<T extends com.dordelio.post.page.search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is not in source; the description string
    // names the field and the method so that the error says what was expected.
    view = finder.findRequiredView(source, R.id.close_svg_view, "field 'closeSvgView' and method 'onClick'");
    // castView casts the view to the field's declared type, and a type mismatch is reported with
    // the same kind of description.
    target.closeSvgView = finder.castView(view, R.id.close_svg_view, "field 'closeSvgView'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    // The one view variable is reused for every lookup; views bound only as fields, such as this
    // one, get no listener.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.search_hot, "field 'searchHot'");
    target.searchHot = finder.castView(view, R.id.search_hot, "field 'searchHot'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.history_ll, "field 'historyLl'");
    target.historyLl = finder.castView(view, R.id.history_ll, "field 'historyLl'");
    view = finder.findRequiredView(source, R.id.search_hint_tab, "field 'searchHintTab'");
    target.searchHintTab = finder.castView(view, R.id.search_hint_tab, "field 'searchHintTab'");
    view = finder.findRequiredView(source, R.id.seach_sell, "field 'seachSell'");
    target.seachSell = finder.castView(view, R.id.seach_sell, "field 'seachSell'");
    view = finder.findRequiredView(source, R.id.view_searching, "field 'viewSearching'");
    target.viewSearching = finder.castView(view, R.id.view_searching, "field 'viewSearching'");
    view = finder.findRequiredView(source, R.id.seach_sell_view, "field 'seachSellView' and method 'onClick'");
    target.seachSellView = finder.castView(view, R.id.seach_sell_view, "field 'seachSellView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seach_use, "field 'seachUse'");
    target.seachUse = finder.castView(view, R.id.seach_use, "field 'seachUse'");
    view = finder.findRequiredView(source, R.id.seach_use_view, "field 'seachUseView' and method 'onClick'");
    target.seachUseView = finder.castView(view, R.id.seach_use_view, "field 'seachUseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seach_share, "field 'seachShare'");
    target.seachShare = finder.castView(view, R.id.seach_share, "field 'seachShare'");
    view = finder.findRequiredView(source, R.id.seach_share_view, "field 'seachShareView' and method 'onClick'");
    target.seachShareView = finder.castView(view, R.id.seach_share_view, "field 'seachShareView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_search_page, "field 'toSearchPage' and method 'onClick'");
    target.toSearchPage = finder.castView(view, R.id.to_search_page, "field 'toSearchPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress layout is bound like any other view; the screen uses it for its loading,
    // content and error states.
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.seach_interlocution, "field 'seachInterlocution'");
    target.seachInterlocution = finder.castView(view, R.id.seach_interlocution, "field 'seachInterlocution'");
    view = finder.findRequiredView(source, R.id.seach_interlocution_view, "field 'seachInterlocutionView' and method 'onClick'");
    target.seachInterlocutionView = finder.castView(view, R.id.seach_interlocution_view, "field 'seachInterlocutionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.closeSvgView = null;
    target.etSearch = null;
    target.searchHot = null;
    target.tvClear = null;
    target.searchHistory = null;
    target.historyLl = null;
    target.searchHintTab = null;
    target.seachSell = null;
    target.viewSearching = null;
    target.seachSellView = null;
    target.seachUse = null;
    target.seachUseView = null;
    target.seachShare = null;
    target.seachShareView = null;
    target.toSearchPage = null;
    target.progressLayout = null;
    target.seachInterlocution = null;
    target.seachInterlocutionView = null;
  }
}
