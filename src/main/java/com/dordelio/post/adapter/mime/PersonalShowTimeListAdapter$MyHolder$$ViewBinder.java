/*
 * Connects the three view fields of PersonalShowTimeListAdapter.MyHolder to views found by id in
 * the row, and nulls them in unbind. The holder constructor triggers bind through
 * ButterKnife.bind, so the fields are set before it reads gradientView's layout parameters.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class PersonalShowTimeListAdapter$MyHolder$$ViewBinder<T extends PersonalShowTimeListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_img, "field 'showImg'");
    target.showImg = finder.castView(view, R.id.show_img, "field 'showImg'");
    view = finder.findRequiredView(source, R.id.gradient_view, "field 'gradientView'");
    target.gradientView = finder.castView(view, R.id.gradient_view, "field 'gradientView'");
    view = finder.findRequiredView(source, R.id.show_look_num, "field 'showLookNum'");
    target.showLookNum = finder.castView(view, R.id.show_look_num, "field 'showLookNum'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, releasing the views.
    target.showImg = null;
    target.gradientView = null;
    target.showLookNum = null;
  }
}
