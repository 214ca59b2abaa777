/*
 * Connects the brand-selection screen's views to the fields of GoodsBrandSelectActivity by
 * resource id. It also sends clicks on the back view and the confirm view to the activity's
 * onClick. unbind clears the same four fields.
 */
package com.dordelio.post.page.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class GoodsBrandSelectActivity$$ViewBinder<T extends GoodsBrandSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // triggers onClick once.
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
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.list_select, "field 'listSelect'");
    target.listSelect = finder.castView(view, R.id.list_select, "field 'listSelect'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the activity from holding view references after unbinding.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.listSelect = null;
  }
}
