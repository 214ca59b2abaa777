/*
 * Wires the views of SpecialPageActivity's layout into its fields and routes taps on the back and
 * more buttons to its onClick method. bind looks each view up by id in the given source and casts
 * it to the field's type. unbind clears the same five fields, so it belongs after bind, once the
 * views are released.
 */
package com.dordelio.post.page.selected;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.view.MyProgressLayout;

public class SpecialPageActivity$$ViewBinder<T extends SpecialPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.special_recyclerView, "field 'specialRecyclerView'");
    target.specialRecyclerView = finder.castView(view, R.id.special_recyclerView, "field 'specialRecyclerView'");
    view = finder.findRequiredView(source, R.id.special_refreshLayout, "field 'specialRefreshLayout'");
    target.specialRefreshLayout = finder.castView(view, R.id.special_refreshLayout, "field 'specialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.goods_detalis_back, "field 'goodsDetalisBack' and method 'onClick'");
    target.goodsDetalisBack = finder.castView(view, R.id.goods_detalis_back, "field 'goodsDetalisBack'");
    // The debouncing listener ignores taps that follow one another too quickly, so a fast double
    // tap on back is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_but, "field 'moreBut' and method 'onClick'");
    target.moreBut = finder.castView(view, R.id.more_but, "field 'moreBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets later code, such as setRefreshing in the activity, notice that the
   * views are gone.
   */
  @Override public void unbind(T target) {
    target.specialRecyclerView = null;
    target.specialRefreshLayout = null;
    target.progressLayout = null;
    target.goodsDetalisBack = null;
    target.moreBut = null;
  }
}
