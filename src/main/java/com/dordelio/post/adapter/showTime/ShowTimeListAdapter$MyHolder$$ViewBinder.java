/*
 * Connects the five view fields of a ShowTimeListAdapter.MyHolder to the views with matching ids
 * in a row layout, and later clears them. bind must run before the holder reads any of those
 * fields, and unbind drops the references once the row is no longer used.
 */
package com.dordelio.post.adapter.showTime;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.RoundImageView;

public class ShowTimeListAdapter$MyHolder$$ViewBinder<T extends ShowTimeListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field; castView then turns the found View into the field's declared type.
    view = finder.findRequiredView(source, R.id.show_img, "field 'showImg'");
    target.showImg = finder.castView(view, R.id.show_img, "field 'showImg'");
    view = finder.findRequiredView(source, R.id.show_look_num, "field 'showLookNum'");
    target.showLookNum = finder.castView(view, R.id.show_look_num, "field 'showLookNum'");
    view = finder.findRequiredView(source, R.id.show_user_img, "field 'showUserImg'");
    target.showUserImg = finder.castView(view, R.id.show_user_img, "field 'showUserImg'");
    view = finder.findRequiredView(source, R.id.show_user_name, "field 'showUserName'");
    target.showUserName = finder.castView(view, R.id.show_user_name, "field 'showUserName'");
    view = finder.findRequiredView(source, R.id.gradient_view, "field 'gradientView'");
    target.gradientView = finder.castView(view, R.id.gradient_view, "field 'gradientView'");
  }

  @Override
  public void unbind(T target) {
    // After every field is nulled, the holder must not touch these views again until bind runs
    // once more.
    target.showImg = null;
    target.showLookNum = null;
    target.showUserImg = null;
    target.showUserName = null;
    target.gradientView = null;
  }
}
