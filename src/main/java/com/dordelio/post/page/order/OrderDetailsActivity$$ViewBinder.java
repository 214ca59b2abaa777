/*
 * Connects the order-details layout to its activity. bind looks up 31 views by resource id, casts
 * each to its field's declared type and stores it on the target. It also gives the eight clickable
 * views a listener that forwards every click to the target's one onClick method. unbind sets the
 * same fields back to null, so the activity stops holding its views. The activity's
 * ButterKnife.bind(this) in onCreate drives bind, so the layout must already be set or the first
 * lookup fails.
 */
package com.dordelio.post.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.RoundImageView;

/**
 * Typed on T so the same binder serves subclasses of OrderDetailsActivity; it keeps no state, and
 * everything it sets lives on the target.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself when binding through
   * ButterKnife.bind(activity). The one local view is reused for every lookup, so each listener
   * must be attached right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the layout. Every binding here is required, so each of these ids must exist in
    // activity_order_details.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    // castView casts to the field's type, here IconFontTextview, so a layout element of another
    // class fails at bind time rather than later at use.
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The library's debouncing listener drops a click that arrives before the previous one has
    // been handled and the main thread has looped, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All eight clickable views share this handler, and the activity tells them apart by view
        // id, so the view passed here decides which branch runs.
        target.onClick(p0);
      }
    });
    // Bound only as a field: unlike the back view above, no listener is attached, so its clicks
    // never reach onClick.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.operation_but_three, "field 'operationButThree' and method 'onClick'");
    target.operationButThree = finder.castView(view, R.id.operation_but_three, "field 'operationButThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.operation_but_two, "field 'operationButTwo' and method 'onClick'");
    target.operationButTwo = finder.castView(view, R.id.operation_but_two, "field 'operationButTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.operation_but_one, "field 'operationButOne' and method 'onClick'");
    target.operationButOne = finder.castView(view, R.id.operation_but_one, "field 'operationButOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewOperation, which contains the three operation buttons, is bound without a listener; only
    // the buttons inside it forward clicks.
    view = finder.findRequiredView(source, R.id.view_operation, "field 'viewOperation'");
    target.viewOperation = finder.castView(view, R.id.view_operation, "field 'viewOperation'");
    view = finder.findRequiredView(source, R.id.status_str_time_tv, "field 'statusStrTimeTv'");
    target.statusStrTimeTv = finder.castView(view, R.id.status_str_time_tv, "field 'statusStrTimeTv'");
    view = finder.findRequiredView(source, R.id.express_name, "field 'expressName'");
    target.expressName = finder.castView(view, R.id.express_name, "field 'expressName'");
    view = finder.findRequiredView(source, R.id.express_num, "field 'expressNum'");
    target.expressNum = finder.castView(view, R.id.express_num, "field 'expressNum'");
    view = finder.findRequiredView(source, R.id.express_view, "field 'expressView'");
    target.expressView = finder.castView(view, R.id.express_view, "field 'expressView'");
    view = finder.findRequiredView(source, R.id.transfer_photo_img, "field 'transferPhotoImg' and method 'onClick'");
    target.transferPhotoImg = finder.castView(view, R.id.transfer_photo_img, "field 'transferPhotoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transfer_chat, "field 'transferChat' and method 'onClick'");
    target.transferChat = finder.castView(view, R.id.transfer_chat, "field 'transferChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_name, "field 'sendName'");
    target.sendName = finder.castView(view, R.id.send_name, "field 'sendName'");
    view = finder.findRequiredView(source, R.id.last_visit, "field 'lastVisit'");
    target.lastVisit = finder.castView(view, R.id.last_visit, "field 'lastVisit'");
    view = finder.findRequiredView(source, R.id.instrument_img, "field 'instrumentImg'");
    target.instrumentImg = finder.castView(view, R.id.instrument_img, "field 'instrumentImg'");
    view = finder.findRequiredView(source, R.id.instrument_title, "field 'instrumentTitle'");
    target.instrumentTitle = finder.castView(view, R.id.instrument_title, "field 'instrumentTitle'");
    view = finder.findRequiredView(source, R.id.instrument_pice, "field 'instrumentPice'");
    target.instrumentPice = finder.castView(view, R.id.instrument_pice, "field 'instrumentPice'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = finder.findRequiredView(source, R.id.order_address_tv, "field 'orderAddressTv'");
    target.orderAddressTv = finder.castView(view, R.id.order_address_tv, "field 'orderAddressTv'");
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'remarksTv'");
    target.remarksTv = finder.castView(view, R.id.remarks_tv, "field 'remarksTv'");
    view = finder.findRequiredView(source, R.id.ll_goods_details, "field 'llGoodsDetails' and method 'onClick'");
    target.llGoodsDetails = finder.castView(view, R.id.ll_goods_details, "field 'llGoodsDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_order_num, "field 'createOrderNum'");
    target.createOrderNum = finder.castView(view, R.id.create_order_num, "field 'createOrderNum'");
    view = finder.findRequiredView(source, R.id.payment_time, "field 'paymentTime'");
    target.paymentTime = finder.castView(view, R.id.payment_time, "field 'paymentTime'");
    view = finder.findRequiredView(source, R.id.create_order_time, "field 'createOrderTime'");
    target.createOrderTime = finder.castView(view, R.id.create_order_time, "field 'createOrderTime'");
    view = finder.findRequiredView(source, R.id.create_order_view, "field 'createOrderView'");
    target.createOrderView = finder.castView(view, R.id.create_order_view, "field 'createOrderView'");
    // The activity switches this view between loading, error and content, so a missing id here
    // breaks the screen in onCreate, before any request is made.
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    // The tracking row forwards clicks, but the activity only opens tracking when an order with
    // express data has loaded.
    view = finder.findRequiredView(source, R.id.express_view_tracking, "field 'expressViewTracking' and method 'onClick'");
    target.expressViewTracking = finder.castView(view, R.id.express_view_tracking, "field 'expressViewTracking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_charge_tv, "field 'serviceChargeTv'");
    target.serviceChargeTv = finder.castView(view, R.id.service_charge_tv, "field 'serviceChargeTv'");
    view = finder.findRequiredView(source, R.id.contact_text, "field 'contactText'");
    target.contactText = finder.castView(view, R.id.contact_text, "field 'contactText'");
  }

  /**
   * Nulls every field that bind set, in the same order, but leaves the click listeners on the
   * views; those listeners still reference target. After this, any activity code that touches
   * these fields gets null.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.operationButThree = null;
    target.operationButTwo = null;
    target.operationButOne = null;
    target.viewOperation = null;
    target.statusStrTimeTv = null;
    target.expressName = null;
    target.expressNum = null;
    target.expressView = null;
    target.transferPhotoImg = null;
    target.transferChat = null;
    target.sendName = null;
    target.lastVisit = null;
    target.instrumentImg = null;
    target.instrumentTitle = null;
    target.instrumentPice = null;
    target.orderName = null;
    target.orderPhone = null;
    target.orderAddressTv = null;
    target.remarksTv = null;
    target.llGoodsDetails = null;
    target.createOrderNum = null;
    target.paymentTime = null;
    target.createOrderTime = null;
    target.createOrderView = null;
    target.progressLayout = null;
    target.expressViewTracking = null;
    target.serviceChargeTv = null;
    target.contactText = null;
  }
}
