/*
 * Connects the activity's annotated view fields to views in its layout and routes taps to its
 * click handler, as ButterKnife generates for each activity. bind looks up each required id in the
 * source, casts it to the field's type and stores it on the target, and adds a debouncing listener
 * to the back, search and publish views that forwards the tapped view to target.onClick. unbind
 * clears those same fields to null, so a later unbind leaves the target holding no views.
 */
package com.dordelio.post.page.theme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * Bound to ThemePageActivity or a subclass, so the fields and onClick it touches must stay visible
 * to this package.
 */
public class ThemePageActivity$$ViewBinder<T extends ThemePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and castView throws if the view
   * is not the field's type; the quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
    // run, so a quick double tap calls onClick once; the same listener pattern repeats for search
    // and publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are plain fields with no click handler, so they are only cast and
    // stored.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.theme_tabs, "field 'themeTabs'");
    target.themeTabs = finder.castView(view, R.id.theme_tabs, "field 'themeTabs'");
    view = finder.findRequiredView(source, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    target.personalAppbarlayout = finder.castView(view, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    view = finder.findRequiredView(source, R.id.theme_tabs_view_pager, "field 'themeTabsViewPager'");
    target.themeTabsViewPager = finder.castView(view, R.id.theme_tabs_view_pager, "field 'themeTabsViewPager'");
    view = finder.findRequiredView(source, R.id.all_theme_refreshLayout, "field 'allThemeRefreshLayout'");
    target.allThemeRefreshLayout = finder.castView(view, R.id.all_theme_refreshLayout, "field 'allThemeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.theme_head_img, "field 'themeHeadImg'");
    target.themeHeadImg = finder.castView(view, R.id.theme_head_img, "field 'themeHeadImg'");
    view = finder.findRequiredView(source, R.id.theme_help_tv, "field 'themeHelpTv'");
    target.themeHelpTv = finder.castView(view, R.id.theme_help_tv, "field 'themeHelpTv'");
    view = finder.findRequiredView(source, R.id.join_in_num_tv, "field 'joinInNumTv'");
    target.joinInNumTv = finder.castView(view, R.id.join_in_num_tv, "field 'joinInNumTv'");
    view = finder.findRequiredView(source, R.id.share_num_tv, "field 'shareNumTv'");
    target.shareNumTv = finder.castView(view, R.id.share_num_tv, "field 'shareNumTv'");
    view = finder.findRequiredView(source, R.id.theme_img, "field 'themeImg'");
    target.themeImg = finder.castView(view, R.id.theme_img, "field 'themeImg'");
    view = finder.findRequiredView(source, R.id.theme_title, "field 'themeTitle'");
    target.themeTitle = finder.castView(view, R.id.theme_title, "field 'themeTitle'");
    view = finder.findRequiredView(source, R.id.theme_dec, "field 'themeDec'");
    target.themeDec = finder.castView(view, R.id.theme_dec, "field 'themeDec'");
    view = finder.findRequiredView(source, R.id.rl_head_view, "field 'rlHeadView'");
    target.rlHeadView = finder.castView(view, R.id.rl_head_view, "field 'rlHeadView'");
    // Publish is bound last, so its listener is attached after every field has been assigned.
    view = finder.findRequiredView(source, R.id.publsh_img, "field 'publshImg' and method 'onClick'");
    target.publshImg = finder.castView(view, R.id.publsh_img, "field 'publshImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same fields that bind set, letting the views be released while the activity object
   * lives on.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.toolbar = null;
    target.themeTabs = null;
    target.personalAppbarlayout = null;
    target.themeTabsViewPager = null;
    target.allThemeRefreshLayout = null;
    target.progressLayout = null;
    target.themeHeadImg = null;
    target.themeHelpTv = null;
    target.joinInNumTv = null;
    target.shareNumTv = null;
    target.themeImg = null;
    target.themeTitle = null;
    target.themeDec = null;
    target.rlHeadView = null;
    target.publshImg = null;
  }
}
