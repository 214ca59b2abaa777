/*
 * Connects an order-submission screen to its layout. bind looks up each view field by resource id,
 * casts it to the field's declared type and stores it on the target. It also routes clicks on four
 * of those views to the target's single onClick handler, and unbind clears every field that bind
 * set. bind needs the target's layout to be in place first, because each lookup is required and
 * throws if the id is absent or the view has the wrong type.
 */
package com.dordelio.post.page.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.RoundImageView;

/**
 * The bound T lets bind write directly to the package-visible fields of SubmitOrderActivity or a
 * subclass, so no reflection is needed.
 */
public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder searches source for each id. The description string passed with each lookup only feeds
   * the error message thrown when a view is missing or cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup, so each setOnClickListener call has to
    // come right after its own lookup and before view is reassigned.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener ignores clicks that arrive too soon after a previous one, then
    // forwards the clicked view to onClick, which tells the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.transfer_photo_img, "field 'transferPhotoImg'");
    target.transferPhotoImg = (RoundImageView) finder.castView(view, R.id.transfer_photo_img, "field 'transferPhotoImg'");
    // transferChat is the second of the four clickable views; onClick handles it under its
    // R.id.transfer_chat branch.
    view = finder.findRequiredView(source, R.id.transfer_chat, "field 'transferChat' and method 'onClick'");
    target.transferChat = (TextView) finder.castView(view, R.id.transfer_chat, "field 'transferChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_name, "field 'sendName'");
    target.sendName = (TextView) finder.castView(view, R.id.send_name, "field 'sendName'");
    view = finder.findRequiredView(source, R.id.last_visit, "field 'lastVisit'");
    target.lastVisit = (TextView) finder.castView(view, R.id.last_visit, "field 'lastVisit'");
    view = finder.findRequiredView(source, R.id.et_recipient, "field 'etRecipient'");
    target.etRecipient = (EditText) finder.castView(view, R.id.et_recipient, "field 'etRecipient'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.address_icon, "field 'addressIcon'");
    target.addressIcon = (IconFontTextview) finder.castView(view, R.id.address_icon, "field 'addressIcon'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.view_city, "field 'viewCity'");
    target.viewCity = (RelativeLayout) finder.castView(view, R.id.view_city, "field 'viewCity'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = (EditText) finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_remake, "field 'etRemake'");
    target.etRemake = (EditText) finder.castView(view, R.id.et_remake, "field 'etRemake'");
    // A click on tvPay starts form validation and order submission in onClick.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = (RelativeLayout) finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    // addressView is bound last but is clickable like the back button; its branch in onClick opens
    // the address picker.
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onClick'");
    target.addressView = (LinearLayout) finder.castView(view, R.id.address_view, "field 'addressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all eighteen fields set in bind, so the target no longer refers to those views. The
   * click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.transferPhotoImg = null;
    target.transferChat = null;
    target.sendName = null;
    target.lastVisit = null;
    target.etRecipient = null;
    target.etPhone = null;
    target.addressIcon = null;
    target.tvCity = null;
    target.viewCity = null;
    target.etAddress = null;
    target.etRemake = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.bottomView = null;
    target.addressView = null;
  }
}
