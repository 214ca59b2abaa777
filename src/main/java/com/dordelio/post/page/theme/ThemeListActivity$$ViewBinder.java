/*
 * Looks up six views in the theme list layout by id, stores each one in the matching field of a
 * ThemeListActivity, and attaches the back button's click handler. unbind nulls the same six
 * fields so the activity stops holding those views.
 */
package com.dordelio.post.page.theme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class ThemeListActivity$$ViewBinder<T extends ThemeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener drops clicks that come too soon after a handled one; the
    // activity's onClick then applies its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.my_theme_recycler, "field 'myThemeRecycler'");
    target.myThemeRecycler = finder.castView(view, R.id.my_theme_recycler, "field 'myThemeRecycler'");
    view = finder.findRequiredView(source, R.id.theme_layout, "field 'themeLayout'");
    target.themeLayout = finder.castView(view, R.id.theme_layout, "field 'themeLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Only the fields are cleared; the click listener set on the back button view stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.myThemeRecycler = null;
    target.themeLayout = null;
    target.progressLayout = null;
  }
}
