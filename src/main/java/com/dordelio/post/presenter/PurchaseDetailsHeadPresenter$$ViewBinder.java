/*
 * Binds the view fields of PurchaseDetailsHeadPresenter for ButterKnife. bind looks up each
 * required view by id in source and casts it into the matching target field. unbind sets the same
 * ten fields back to null. findRequiredView fails when an id is missing from the layout, and the
 * quoted field description is the text used in that failure. castView infers the cast type from
 * the field being assigned, so each field's declared type decides what the view must be.
 */
package com.dordelio.post.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.RoundImageView;

public class PurchaseDetailsHeadPresenter$$ViewBinder<T extends PurchaseDetailsHeadPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_head_img, "field 'purchaseHeadImg'");
    target.purchaseHeadImg = finder.castView(view, R.id.purchase_head_img, "field 'purchaseHeadImg'");
    view = finder.findRequiredView(source, R.id.purchase_name, "field 'purchaseName'");
    target.purchaseName = finder.castView(view, R.id.purchase_name, "field 'purchaseName'");
    view = finder.findRequiredView(source, R.id.purchase_time, "field 'purchaseTime'");
    target.purchaseTime = finder.castView(view, R.id.purchase_time, "field 'purchaseTime'");
    view = finder.findRequiredView(source, R.id.purchase_city, "field 'purchaseCity'");
    target.purchaseCity = finder.castView(view, R.id.purchase_city, "field 'purchaseCity'");
    view = finder.findRequiredView(source, R.id.purchase_title, "field 'purchaseTitle'");
    target.purchaseTitle = finder.castView(view, R.id.purchase_title, "field 'purchaseTitle'");
    view = finder.findRequiredView(source, R.id.purchase_sub_title, "field 'purchaseSubTitle'");
    target.purchaseSubTitle = finder.castView(view, R.id.purchase_sub_title, "field 'purchaseSubTitle'");
    view = finder.findRequiredView(source, R.id.purchase_tab_list_view, "field 'purchaseTabListView'");
    target.purchaseTabListView = finder.castView(view, R.id.purchase_tab_list_view, "field 'purchaseTabListView'");
    view = finder.findRequiredView(source, R.id.purchase_imgs, "field 'purchaseImgs'");
    target.purchaseImgs = finder.castView(view, R.id.purchase_imgs, "field 'purchaseImgs'");
    view = finder.findRequiredView(source, R.id.comment_num_tv, "field 'commentNumTv'");
    target.commentNumTv = finder.castView(view, R.id.comment_num_tv, "field 'commentNumTv'");
    view = finder.findRequiredView(source, R.id.see_num_tv, "field 'seeNumTv'");
    target.seeNumTv = finder.castView(view, R.id.see_num_tv, "field 'seeNumTv'");
  }

  @Override
  public void unbind(T target) {
    target.purchaseHeadImg = null;
    target.purchaseName = null;
    target.purchaseTime = null;
    target.purchaseCity = null;
    target.purchaseTitle = null;
    target.purchaseSubTitle = null;
    target.purchaseTabListView = null;
    target.purchaseImgs = null;
    target.commentNumTv = null;
    target.seeNumTv = null;
  }
}
