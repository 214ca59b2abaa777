/*
 * Binds LabelSelectionImgTypeActivity's title text, category grid and progress layout by id,
 * throwing when a required view is missing. unbind sets the three fields back to null so the
 * activity no longer refers to those views.
 */
package com.dordelio.post.page.login;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class LabelSelectionImgTypeActivity$$ViewBinder<T extends LabelSelectionImgTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_title, "field 'labelTitle'");
    target.labelTitle = finder.castView(view, R.id.label_title, "field 'labelTitle'");
    view = finder.findRequiredView(source, R.id.list_select, "field 'listSelect'");
    target.listSelect = finder.castView(view, R.id.list_select, "field 'listSelect'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    target.labelTitle = null;
    target.listSelect = null;
    target.progressLayout = null;
  }
}
