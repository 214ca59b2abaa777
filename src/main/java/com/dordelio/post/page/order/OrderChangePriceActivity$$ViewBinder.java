/*
 * Binds the change-price screen's fields to its layout views and wires up its click handler. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. unbind clears the same seven fields. Only the back view and the search header view also
 * get click listeners, and both forward to the target's single onClick.
 */
package com.dordelio.post.page.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class OrderChangePriceActivity$$ViewBinder<T extends OrderChangePriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description text in its message, if the layout lacks the
    // id, so each of these seven views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.new_price_hint, "field 'newPriceHint'");
    target.newPriceHint = finder.castView(view, R.id.new_price_hint, "field 'newPriceHint'");
    view = finder.findRequiredView(source, R.id.price_yuan, "field 'priceYuan'");
    target.priceYuan = finder.castView(view, R.id.price_yuan, "field 'priceYuan'");
    view = finder.findRequiredView(source, R.id.new_price_et, "field 'newPriceEt'");
    target.newPriceEt = finder.castView(view, R.id.new_price_et, "field 'newPriceEt'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.tvOriginPrice = null;
    target.newPriceHint = null;
    target.priceYuan = null;
    target.newPriceEt = null;
  }
}
