/*
 * Binds the activity's views and click handling through ButterKnife. bind looks up each required
 * view by id in the source, casts it to its field's type and stores it on the target. Three of the
 * views, the back, address and publish views, also get a click listener that forwards to
 * target.onClick. unbind clears those same nine fields, so it should only run after bind.
 */
package com.dordelio.post.page.theme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class ThemeDetailsActivity$$ViewBinder<T extends ThemeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView throw when an id is absent or its view has another type, and the
   * description string names the field in the error, so a layout change fails here rather than
   * later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled this one.
    // The activity's onClick adds its own isFastDoubleClick filter on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_address_tv, "field 'headAddressTv'");
    target.headAddressTv = (TextView) finder.castView(view, R.id.head_address_tv, "field 'headAddressTv'");
    view = (View) finder.findRequiredView(source, R.id.head_address_view, "field 'headAddressView' and method 'onClick'");
    target.headAddressView = (LinearLayout) finder.castView(view, R.id.head_address_view, "field 'headAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.track_page_recycler, "field 'trackPageRecycler'");
    target.trackPageRecycler = (RecyclerView) finder.castView(view, R.id.track_page_recycler, "field 'trackPageRecycler'");
    view = (View) finder.findRequiredView(source, R.id.track_paged_refresh_layout, "field 'trackPagedRefreshLayout'");
    target.trackPagedRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.track_paged_refresh_layout, "field 'trackPagedRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = (View) finder.findRequiredView(source, R.id.theme_head_view, "field 'themeHeadView'");
    target.themeHeadView = (RelativeLayout) finder.castView(view, R.id.theme_head_view, "field 'themeHeadView'");
    view = (View) finder.findRequiredView(source, R.id.publsh_img, "field 'publshImg' and method 'onClick'");
    target.publshImg = (ImageView) finder.castView(view, R.id.publsh_img, "field 'publshImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.headTitle = null;
    target.headAddressTv = null;
    target.headAddressView = null;
    target.trackPageRecycler = null;
    target.trackPagedRefreshLayout = null;
    target.progressLayout = null;
    target.themeHeadView = null;
    target.publshImg = null;
  }
}
