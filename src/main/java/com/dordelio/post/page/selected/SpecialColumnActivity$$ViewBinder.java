/*
 * Binds SpecialColumnActivity's annotated view fields to the views in its layout and wires its two
 * buttons to the activity's onClick. bind looks up each required view by id and casts it into the
 * matching field. unbind clears those same fields. The binding must run after setContentView so
 * the ids can be found.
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

public class SpecialColumnActivity$$ViewBinder<T extends SpecialColumnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent from the
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.special_column_recycler, "field 'specialColumnRecycler'");
    target.specialColumnRecycler = finder.castView(view, R.id.special_column_recycler, "field 'specialColumnRecycler'");
    view = finder.findRequiredView(source, R.id.special_column_refresh_layout, "field 'specialColumnRefreshLayout'");
    target.specialColumnRefreshLayout = finder.castView(view, R.id.special_column_refresh_layout, "field 'specialColumnRefreshLayout'");
    view = finder.findRequiredView(source, R.id.special_back, "field 'specialBack' and method 'onClick'");
    target.specialBack = finder.castView(view, R.id.special_back, "field 'specialBack'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. It then
    // calls the activity's single onClick, which tells the back and more buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special_more_but, "field 'specialMoreBut' and method 'onClick'");
    target.specialMoreBut = finder.castView(view, R.id.special_more_but, "field 'specialMoreBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set in
    // bind stay on the views themselves.
    target.specialColumnRecycler = null;
    target.specialColumnRefreshLayout = null;
    target.specialBack = null;
    target.specialMoreBut = null;
    target.progressLayout = null;
  }
}
