/*
 * Binds the profile-editing activity's view fields to views found in a source by resource id, and
 * routes clicks on six of those views to the activity's single onClick method. bind looks up each
 * id with findRequiredView, casts the result to the field's declared type with castView, and
 * stores it on the target. For each clickable view, bind then attaches a DebouncingOnClickListener
 * that forwards the click. unbind sets the same twenty fields back to null. bind needs the layout
 * holding every id to be in place first, because each lookup is required.
 */
package com.dordelio.post.page.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * T is bounded to the activity so the binder can assign its package-private fields directly.
 */
public class EditPersonalInformationActivity$$ViewBinder<T extends com.dordelio.post.page.mine.EditPersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached before the variable is
    // reassigned, so it lands on the view just found.
    View view;
    // A required lookup reports an error instead of returning null when the id is absent from
    // source; the description string names the field and method for that message.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession after one
    // it has handled, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Views with no click handling only get the field assignment.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.iv_background_svg, "field 'ivBackgroundSvg'");
    target.ivBackgroundSvg = finder.castView(view, R.id.iv_background_svg, "field 'ivBackgroundSvg'");
    view = finder.findRequiredView(source, R.id.tv_background, "field 'tvBackground'");
    target.tvBackground = finder.castView(view, R.id.tv_background, "field 'tvBackground'");
    view = finder.findRequiredView(source, R.id.background_view, "field 'backgroundView' and method 'onClick'");
    target.backgroundView = finder.castView(view, R.id.background_view, "field 'backgroundView'");
    // Tapping the avatar row goes through the same forwarding path as the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_neck_svg, "field 'ivNeckSvg'");
    target.ivNeckSvg = finder.castView(view, R.id.iv_neck_svg, "field 'ivNeckSvg'");
    view = finder.findRequiredView(source, R.id.tv_neck, "field 'tvNeck'");
    target.tvNeck = finder.castView(view, R.id.tv_neck, "field 'tvNeck'");
    view = finder.findRequiredView(source, R.id.info_neck_view, "field 'infoNeckView' and method 'onClick'");
    target.infoNeckView = finder.castView(view, R.id.info_neck_view, "field 'infoNeckView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gender_svg, "field 'ivGenderSvg'");
    target.ivGenderSvg = finder.castView(view, R.id.iv_gender_svg, "field 'ivGenderSvg'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.info_gender_view, "field 'infoGenderView' and method 'onClick'");
    target.infoGenderView = finder.castView(view, R.id.info_gender_view, "field 'infoGenderView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_address_svg, "field 'ivAddressSvg'");
    target.ivAddressSvg = finder.castView(view, R.id.iv_address_svg, "field 'ivAddressSvg'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.info_address_view, "field 'infoAddressView' and method 'onClick'");
    target.infoAddressView = finder.castView(view, R.id.info_address_view, "field 'infoAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint view is bound but gets no listener; only the autograph container below is
    // clickable.
    view = finder.findRequiredView(source, R.id.hint_autograph, "field 'hintAutograph'");
    target.hintAutograph = finder.castView(view, R.id.hint_autograph, "field 'hintAutograph'");
    view = finder.findRequiredView(source, R.id.iv_autograph_svg, "field 'ivAutographSvg'");
    target.ivAutographSvg = finder.castView(view, R.id.iv_autograph_svg, "field 'ivAutographSvg'");
    view = finder.findRequiredView(source, R.id.tv_autograph, "field 'tvAutograph'");
    target.tvAutograph = finder.castView(view, R.id.tv_autograph, "field 'tvAutograph'");
    view = finder.findRequiredView(source, R.id.autograph_view, "field 'autographView' and method 'onClick'");
    target.autographView = finder.castView(view, R.id.autograph_view, "field 'autographView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup is the progress layout the activity uses to switch between loading, error
    // and content states.
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any access to these fields from the activity sees null, so code touching
    // views must not run after unbind.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.ivBackgroundSvg = null;
    target.tvBackground = null;
    target.backgroundView = null;
    target.ivNeckSvg = null;
    target.tvNeck = null;
    target.infoNeckView = null;
    target.ivGenderSvg = null;
    target.tvGender = null;
    target.infoGenderView = null;
    target.ivAddressSvg = null;
    target.tvAddress = null;
    target.infoAddressView = null;
    target.hintAutograph = null;
    target.ivAutographSvg = null;
    target.tvAutograph = null;
    target.autographView = null;
    target.progressLayout = null;
  }
}
