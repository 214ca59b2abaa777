/*
 * Wires the address-selection screen's views into its fields and routes clicks. bind looks up each
 * view id in the given source, casts the view to the field's type and stores it on the target. For
 * the back button and the location row it also installs a click listener that calls the target's
 * onClick. unbind clears the same twelve fields so the target stops holding the views.
 */
package com.dordelio.post.page.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

/**
 * The type bound on T lets bind write straight to the package-visible fields of
 * SelectionAddressActivity or a subclass, and call its package-visible onClick.
 */
public class SelectionAddressActivity$$ViewBinder<T extends com.dordelio.post.page.address.SelectionAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this view; findRequiredView puts it in
    // the error it raises when the id is missing from source, so every view listed here must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.unfined_back_tv, "field 'unfinedBackTv' and method 'onClick'");
    target.unfinedBackTv = finder.castView(view, R.id.unfined_back_tv, "field 'unfinedBackTv'");
    // DebouncingOnClickListener drops clicks that follow too quickly after a previous one; doClick
    // then hands the view to onClick, which tells the back button and the location row apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unfined_most_tv, "field 'unfinedMostTv'");
    target.unfinedMostTv = finder.castView(view, R.id.unfined_most_tv, "field 'unfinedMostTv'");
    view = finder.findRequiredView(source, R.id.unfined_title, "field 'unfinedTitle'");
    target.unfinedTitle = finder.castView(view, R.id.unfined_title, "field 'unfinedTitle'");
    view = finder.findRequiredView(source, R.id.special_title_view, "field 'specialTitleView'");
    target.specialTitleView = finder.castView(view, R.id.special_title_view, "field 'specialTitleView'");
    view = finder.findRequiredView(source, R.id.address_icon_item_svg, "field 'addressIconItemSvg'");
    target.addressIconItemSvg = finder.castView(view, R.id.address_icon_item_svg, "field 'addressIconItemSvg'");
    view = finder.findRequiredView(source, R.id.address_name_text, "field 'addressNameText'");
    target.addressNameText = finder.castView(view, R.id.address_name_text, "field 'addressNameText'");
    view = finder.findRequiredView(source, R.id.address_list_item_view, "field 'addressListItemView'");
    target.addressListItemView = finder.castView(view, R.id.address_list_item_view, "field 'addressListItemView'");
    view = finder.findRequiredView(source, R.id.more_arrow_svg_address, "field 'moreArrowSvgAddress'");
    target.moreArrowSvgAddress = finder.castView(view, R.id.more_arrow_svg_address, "field 'moreArrowSvgAddress'");
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.locationText = finder.castView(view, R.id.location_text, "field 'locationText'");
    // The location row follows the same pattern as the back button: it is both stored in a field
    // and given a click listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.location_view, "field 'locationView' and method 'onClick'");
    target.locationView = finder.castView(view, R.id.location_view, "field 'locationView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_recycler, "field 'addRecycler'");
    target.addRecycler = finder.castView(view, R.id.add_recycler, "field 'addRecycler'");
    view = finder.findRequiredView(source, R.id.location_more_svg, "field 'locationMoreSvg'");
    target.locationMoreSvg = finder.castView(view, R.id.location_more_svg, "field 'locationMoreSvg'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.unfinedBackTv = null;
    target.unfinedMostTv = null;
    target.unfinedTitle = null;
    target.specialTitleView = null;
    target.addressIconItemSvg = null;
    target.addressNameText = null;
    target.addressListItemView = null;
    target.moreArrowSvgAddress = null;
    target.locationText = null;
    target.locationView = null;
    target.addRecycler = null;
    target.locationMoreSvg = null;
  }
}
