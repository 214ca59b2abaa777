/*
 * Wires QuestionPublishSecondActivity's views to its fields and its click handler. bind finds each
 * view by resource id in source and casts it into the matching field of target. For the back,
 * publish, clear and field-row views it also installs a listener that forwards the click to
 * target.onClick. unbind nulls all eleven fields that bind set, so bind must run before the
 * activity reads them, and unbind drops the activity's view references afterwards.
 */
package com.dordelio.post.page.publish.question;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class QuestionPublishSecondActivity$$ViewBinder<T extends com.dordelio.post.page.publish.question.QuestionPublishSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is absent from the layout, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener ignores a repeat click that arrives while a previous click is
    // still being handled, so a fast double tap on a view reaches target.onClick once; the view is
    // passed through so onClick can switch on its id.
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
    // The title, edit boxes, grid, arrow icon, field label and progress layout are only bound to
    // fields, with no listener.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.clean_icon_tv, "field 'cleanIconTv' and method 'onClick'");
    target.cleanIconTv = finder.castView(view, R.id.clean_icon_tv, "field 'cleanIconTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_edit, "field 'inputEdit'");
    target.inputEdit = finder.castView(view, R.id.input_edit, "field 'inputEdit'");
    view = finder.findRequiredView(source, R.id.dec_edit, "field 'decEdit'");
    target.decEdit = finder.castView(view, R.id.dec_edit, "field 'decEdit'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.to_more_svg, "field 'toMoreSvg'");
    target.toMoreSvg = finder.castView(view, R.id.to_more_svg, "field 'toMoreSvg'");
    view = finder.findRequiredView(source, R.id.field_tv, "field 'fieldTv'");
    target.fieldTv = finder.castView(view, R.id.field_tv, "field 'fieldTv'");
    view = finder.findRequiredView(source, R.id.field_rl, "field 'fieldRl' and method 'onClick'");
    target.fieldRl = finder.castView(view, R.id.field_rl, "field 'fieldRl'");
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
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.cleanIconTv = null;
    target.inputEdit = null;
    target.decEdit = null;
    target.imgGrid = null;
    target.toMoreSvg = null;
    target.fieldTv = null;
    target.fieldRl = null;
    target.progressLayout = null;
  }
}
