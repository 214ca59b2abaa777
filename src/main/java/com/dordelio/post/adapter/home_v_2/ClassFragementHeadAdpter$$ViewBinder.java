/*
 * Wires the head_tv view of a layout into the target's headTv field, failing with the field name
 * if the view is missing, and clears the field again on unbind.
 */
package com.dordelio.post.adapter.home_v_2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ClassFragementHeadAdpter$$ViewBinder<T extends ClassFragementHeadAdpter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_tv, "field 'headTv'");
    target.headTv = finder.castView(view, R.id.head_tv, "field 'headTv'");
  }

  @Override
  public void unbind(T target) {
    target.headTv = null;
  }
}
