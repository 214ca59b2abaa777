/*
 * Finds the three views the activity's fields need in the given source, casts each to its field's
 * type and stores it, and sends clicks on the close view to the activity's onClick. unbind sets
 * the same three fields back to null so the activity no longer holds the views.
 */
package com.dordelio.post.page.publish.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class PublishModelActivity$$ViewBinder<T extends PublishModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.close_svg_view, "field 'closeSvgView' and method 'onClick'");
    target.closeSvgView = (IconFontTextview) finder.castView(view, R.id.close_svg_view, "field 'closeSvgView'");
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.model_list, "field 'modelList'");
    target.modelList = (RecyclerView) finder.castView(view, R.id.model_list, "field 'modelList'");
  }

  @Override
  public void unbind(T target) {
    target.closeSvgView = null;
    target.etSearch = null;
    target.modelList = null;
  }
}
