/*
 * Binds the purchase-publish screen's views to the activity's fields and wires up click handling.
 * bind walks a fixed list of layout ids, looks up each required view in the source, casts it to
 * the field's declared type and stores it on the target. Four of those views also get a debouncing
 * click listener that forwards to the target's single onClick. unbind nulls every field that bind
 * set.
 */
package com.dordelio.post.page.publish.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.GridViewForScrollView;

public class PurchasePublishActivity$$ViewBinder<T extends PurchasePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one view variable is reused for every lookup. Each listener is attached right after its
    // lookup and before view is reassigned, so it lands on the right widget.
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick, so a quick
    // double tap does not run the target's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    // The submit button forwards to the same onClick as the back button; that method switches on
    // the view id to tell the four clickable views apart.
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'onClick'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classification_unuse, "field 'classificationUnuse'");
    target.classificationUnuse = finder.castView(view, R.id.classification_unuse, "field 'classificationUnuse'");
    view = finder.findRequiredView(source, R.id.classification_zticon, "field 'classificationZticon'");
    target.classificationZticon = finder.castView(view, R.id.classification_zticon, "field 'classificationZticon'");
    view = finder.findRequiredView(source, R.id.classification_text, "field 'classificationText'");
    target.classificationText = finder.castView(view, R.id.classification_text, "field 'classificationText'");
    // The classification row is clickable as a whole, so a tap anywhere on it reaches onClick, not
    // just a tap on its text.
    view = finder.findRequiredView(source, R.id.classification_view, "field 'classificationView' and method 'onClick'");
    target.classificationView = finder.castView(view, R.id.classification_view, "field 'classificationView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.dec_edit, "field 'decEdit'");
    target.decEdit = finder.castView(view, R.id.dec_edit, "field 'decEdit'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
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
    // The address row is the last clickable view and, like the others, routes into the shared
    // onClick.
    view = finder.findRequiredView(source, R.id.want_to_buy_address_view, "field 'wantToBuyAddressView' and method 'onClick'");
    target.wantToBuyAddressView = finder.castView(view, R.id.want_to_buy_address_view, "field 'wantToBuyAddressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind are not removed from the
    // views.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.submitBut = null;
    target.classificationUnuse = null;
    target.classificationZticon = null;
    target.classificationText = null;
    target.classificationView = null;
    target.title = null;
    target.decEdit = null;
    target.imgGrid = null;
    target.typeRecycler = null;
    target.transferPhone = null;
    target.addressText1 = null;
    target.addressTextSvg = null;
    target.addressText = null;
    target.wantToBuyAddressView = null;
  }
}
