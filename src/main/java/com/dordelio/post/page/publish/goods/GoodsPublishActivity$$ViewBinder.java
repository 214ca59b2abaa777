/*
 * Connects GoodsPublishActivity's view fields to its layout and sends clicks back to it. bind
 * looks up each id in source through the Finder, casts the view to the field's declared type and
 * stores it on the target. For the seven views that also appear in the activity's OnClick list, it
 * attaches a listener that passes the clicked view to target.onClick, which then chooses an action
 * by id. unbind later nulls every field that bind set.
 */
package com.dordelio.post.page.publish.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * Generic in T, so one binder serves GoodsPublishActivity or a subclass of it. The fields are
 * written directly, so they must stay non-private and stay in this package.
 */
public class GoodsPublishActivity$$ViewBinder<T extends GoodsPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. It keeps the uncast view so that a listener can
    // be attached after castView has typed the field.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method in that failure. Dropping head_back_view from the layout therefore breaks
    // bind itself, not a later click.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    // castView checks the view against the field's declared type, here IconFontTextview. A layout
    // that swaps the widget class makes bind fail at this point.
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. The activity's
    // shared onClick then picks the action from the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // home_to_search is bound without a listener; the activity only hides it in initDate.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    // Submit reaches the same onClick as every other clickable view. The id check there, not this
    // listener, selects the validation and upload path.
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'onClick'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is set on imgGrid here; the activity installs its own item-click listener
    // on it.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    // Each selection row (classification, brand, model, condition) is bound as four views: a
    // label, an icon, a value text and the clickable container. Only the container gets a
    // listener.
    view = finder.findRequiredView(source, R.id.classification_unuse, "field 'classificationUnuse'");
    target.classificationUnuse = finder.castView(view, R.id.classification_unuse, "field 'classificationUnuse'");
    view = finder.findRequiredView(source, R.id.classification_zticon, "field 'classificationZticon'");
    target.classificationZticon = finder.castView(view, R.id.classification_zticon, "field 'classificationZticon'");
    view = finder.findRequiredView(source, R.id.classification_text, "field 'classificationText'");
    target.classificationText = finder.castView(view, R.id.classification_text, "field 'classificationText'");
    view = finder.findRequiredView(source, R.id.classification_view, "field 'classificationView' and method 'onClick'");
    target.classificationView = finder.castView(view, R.id.classification_view, "field 'classificationView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brand_unuse, "field 'brandUnuse'");
    target.brandUnuse = finder.castView(view, R.id.brand_unuse, "field 'brandUnuse'");
    view = finder.findRequiredView(source, R.id.brand_zticon, "field 'brandZticon'");
    target.brandZticon = finder.castView(view, R.id.brand_zticon, "field 'brandZticon'");
    view = finder.findRequiredView(source, R.id.brand_text, "field 'brandText'");
    target.brandText = finder.castView(view, R.id.brand_text, "field 'brandText'");
    view = finder.findRequiredView(source, R.id.brand_view, "field 'brandView' and method 'onClick'");
    target.brandView = finder.castView(view, R.id.brand_view, "field 'brandView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.model_unuse, "field 'modelUnuse'");
    target.modelUnuse = finder.castView(view, R.id.model_unuse, "field 'modelUnuse'");
    view = finder.findRequiredView(source, R.id.model_zticon, "field 'modelZticon'");
    target.modelZticon = finder.castView(view, R.id.model_zticon, "field 'modelZticon'");
    view = finder.findRequiredView(source, R.id.model_text, "field 'modelText'");
    target.modelText = finder.castView(view, R.id.model_text, "field 'modelText'");
    view = finder.findRequiredView(source, R.id.model_view, "field 'modelView' and method 'onClick'");
    target.modelView = finder.castView(view, R.id.model_view, "field 'modelView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.condition_unuse, "field 'conditionUnuse'");
    target.conditionUnuse = finder.castView(view, R.id.condition_unuse, "field 'conditionUnuse'");
    view = finder.findRequiredView(source, R.id.condition_zticon, "field 'conditionZticon'");
    target.conditionZticon = finder.castView(view, R.id.condition_zticon, "field 'conditionZticon'");
    view = finder.findRequiredView(source, R.id.condition_text, "field 'conditionText'");
    target.conditionText = finder.castView(view, R.id.condition_text, "field 'conditionText'");
    view = finder.findRequiredView(source, R.id.condition_view, "field 'conditionView' and method 'onClick'");
    target.conditionView = finder.castView(view, R.id.condition_view, "field 'conditionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_unuse, "field 'priceUnuse'");
    target.priceUnuse = finder.castView(view, R.id.price_unuse, "field 'priceUnuse'");
    view = finder.findRequiredView(source, R.id.price_zticon, "field 'priceZticon'");
    target.priceZticon = finder.castView(view, R.id.price_zticon, "field 'priceZticon'");
    // etPrice and etOriginPrice are plain field bindings here; the activity attaches their text
    // watchers itself.
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.origin_price_unuse, "field 'originPriceUnuse'");
    target.originPriceUnuse = finder.castView(view, R.id.origin_price_unuse, "field 'originPriceUnuse'");
    view = finder.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice'");
    target.etOriginPrice = finder.castView(view, R.id.et_origin_price, "field 'etOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_guarantee1, "field 'tvGuarantee1'");
    target.tvGuarantee1 = finder.castView(view, R.id.tv_guarantee1, "field 'tvGuarantee1'");
    // tv_guarantee_info_zt is the one icon view here that takes clicks; it opens the guarantee
    // description.
    view = finder.findRequiredView(source, R.id.tv_guarantee_info_zt, "field 'tvGuaranteeInfoZt' and method 'onClick'");
    target.tvGuaranteeInfoZt = finder.castView(view, R.id.tv_guarantee_info_zt, "field 'tvGuaranteeInfoZt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guarantee, "field 'tvGuarantee'");
    target.tvGuarantee = finder.castView(view, R.id.tv_guarantee, "field 'tvGuarantee'");
    view = finder.findRequiredView(source, R.id.view_guarantee, "field 'viewGuarantee'");
    target.viewGuarantee = finder.castView(view, R.id.view_guarantee, "field 'viewGuarantee'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Clears the same 31 fields that bind assigned, so any later access to them from the activity
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.submitBut = null;
    target.imgGrid = null;
    target.classificationUnuse = null;
    target.classificationZticon = null;
    target.classificationText = null;
    target.classificationView = null;
    target.brandUnuse = null;
    target.brandZticon = null;
    target.brandText = null;
    target.brandView = null;
    target.modelUnuse = null;
    target.modelZticon = null;
    target.modelText = null;
    target.modelView = null;
    target.conditionUnuse = null;
    target.conditionZticon = null;
    target.conditionText = null;
    target.conditionView = null;
    target.priceUnuse = null;
    target.priceZticon = null;
    target.etPrice = null;
    target.originPriceUnuse = null;
    target.etOriginPrice = null;
    target.tvGuarantee1 = null;
    target.tvGuaranteeInfoZt = null;
    target.tvGuarantee = null;
    target.viewGuarantee = null;
    target.headTitle = null;
    target.scrollView = null;
  }
}
