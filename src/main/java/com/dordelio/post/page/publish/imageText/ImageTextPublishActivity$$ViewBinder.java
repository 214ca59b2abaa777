/*
 * Binds the image-and-text publish screen's views into the activity's fields and sends clicks on
 * the back, publish and address views to the activity's onClick. unbind clears the same twelve
 * fields so the activity no longer holds the views.
 */
package com.dordelio.post.page.publish.imageText;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * The generic bound lets this binder fill fields declared on ImageTextPublishActivity or on any
 * subclass of it.
 */
public class ImageTextPublishActivity$$ViewBinder<T extends ImageTextPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener filters repeated taps that arrive in quick succession before it
    // hands the click to the activity's onClick.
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
    // From here on the bindings only fill fields and attach no listener.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.dec_edit, "field 'decEdit'");
    target.decEdit = finder.castView(view, R.id.dec_edit, "field 'decEdit'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.address_text_1, "field 'addressText1'");
    target.addressText1 = finder.castView(view, R.id.address_text_1, "field 'addressText1'");
    view = finder.findRequiredView(source, R.id.address_text_svg, "field 'addressTextSvg'");
    target.addressTextSvg = finder.castView(view, R.id.address_text_svg, "field 'addressTextSvg'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onClick'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_selection_result, "field 'flSelectionResult'");
    target.flSelectionResult = finder.castView(view, R.id.fl_selection_result, "field 'flSelectionResult'");
    view = finder.findRequiredView(source, R.id.image_label_view, "field 'imageLabelView'");
    target.imageLabelView = finder.castView(view, R.id.image_label_view, "field 'imageLabelView'");
    view = finder.findRequiredView(source, R.id.dec_title, "field 'decTitle'");
    target.decTitle = finder.castView(view, R.id.dec_title, "field 'decTitle'");
  }

  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.decEdit = null;
    target.imgGrid = null;
    target.addressText1 = null;
    target.addressTextSvg = null;
    target.addressText = null;
    target.addressView = null;
    target.flSelectionResult = null;
    target.imageLabelView = null;
    target.decTitle = null;
  }
}
