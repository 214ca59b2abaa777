/*
 * Connects the views of the goods publishing screen to the matching fields of
 * GoodsPublishSecondActivity, and removes those links again. bind looks up each view by resource
 * id, casts it to the field's type and stores it. Three of the views also get a click listener
 * that forwards to the activity's onClick, which tells them apart by view id. unbind clears the
 * same thirteen fields, so the activity no longer holds the views.
 */
package com.dordelio.post.page.publish.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class GoodsPublishSecondActivity$$ViewBinder<T extends GoodsPublishSecondActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView fails with an error naming the field
   * when the id is absent from source. castView fails when the view's type does not match the
   * field. The quoted text in each call only feeds those error messages. The single local view is
   * reused, so each setOnClickListener call attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once. It passes the clicked view so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'onClick'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    // Same forwarding as for the back view. The activity's onClick checks the form before it makes
    // any network call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_recycler, "field 'typeRecycler'");
    target.typeRecycler = finder.castView(view, R.id.type_recycler, "field 'typeRecycler'");
    view = finder.findRequiredView(source, R.id.transfer_phone, "field 'transferPhone'");
    target.transferPhone = finder.castView(view, R.id.transfer_phone, "field 'transferPhone'");
    view = finder.findRequiredView(source, R.id.address_text_1, "field 'addressText1'");
    target.addressText1 = finder.castView(view, R.id.address_text_1, "field 'addressText1'");
    view = finder.findRequiredView(source, R.id.address_text_svg, "field 'addressTextSvg'");
    target.addressTextSvg = finder.castView(view, R.id.address_text_svg, "field 'addressTextSvg'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.want_to_buy_address_view, "field 'wantToBuyAddressView' and method 'onClick'");
    target.wantToBuyAddressView = finder.castView(view, R.id.want_to_buy_address_view, "field 'wantToBuyAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classification_text, "field 'classificationText'");
    target.classificationText = finder.castView(view, R.id.classification_text, "field 'classificationText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.dec_edit, "field 'decEdit'");
    target.decEdit = finder.castView(view, R.id.dec_edit, "field 'decEdit'");
  }

  /**
   * Sets every field that bind filled back to null. The click listeners stay attached to the views
   * themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.headTitle = null;
    target.submitBut = null;
    target.typeRecycler = null;
    target.transferPhone = null;
    target.addressText1 = null;
    target.addressTextSvg = null;
    target.addressText = null;
    target.wantToBuyAddressView = null;
    target.classificationText = null;
    target.title = null;
    target.homeToSearch = null;
    target.decEdit = null;
  }
}
