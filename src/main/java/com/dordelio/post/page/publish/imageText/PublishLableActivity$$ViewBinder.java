/*
 * Connects the tag-picking activity's fields to its layout: bind looks up three required views by
 * id, casts each to its field's type and stores it on the target, and forwards clicks on the close
 * view to the target's onClick.
 */
package com.dordelio.post.page.publish.imageText;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class PublishLableActivity$$ViewBinder<T extends com.dordelio.post.page.publish.imageText.PublishLableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.close_svg_view, "field 'closeSvgView' and method 'onClick'");
    target.closeSvgView = (IconFontTextview) finder.castView(view, R.id.close_svg_view, "field 'closeSvgView'");
    // The debouncing listener ignores further clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.home_recyclerView, "field 'homeRecyclerView'");
    target.homeRecyclerView = (RecyclerView) finder.castView(view, R.id.home_recyclerView, "field 'homeRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so the target must not touch them again.
    target.closeSvgView = null;
    target.etSearch = null;
    target.homeRecyclerView = null;
  }
}
