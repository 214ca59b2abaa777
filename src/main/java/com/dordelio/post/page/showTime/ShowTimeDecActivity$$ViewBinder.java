/*
 * Binds the activity's pager and frame layout fields to their layout ids, and nulls both fields on
 * unbind. Both views are looked up as required, so each id must exist in the activity's content
 * view.
 */
package com.dordelio.post.page.showTime;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.ScrollEnableViewPager;

public class ShowTimeDecActivity$$ViewBinder<T extends ShowTimeDecActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Cast to ScrollEnableViewPager, the field's declared type.
    view = finder.findRequiredView(source, R.id.showtime_view_page, "field 'showtimeViewPage'");
    target.showtimeViewPage = finder.castView(view, R.id.showtime_view_page, "field 'showtimeViewPage'");
    view = finder.findRequiredView(source, R.id.show_page, "field 'showPage'");
    target.showPage = finder.castView(view, R.id.show_page, "field 'showPage'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind; the activity shown here only binds.
    target.showtimeViewPage = null;
    target.showPage = null;
  }
}
