/*
 * Binds the look-for grid holder's five view fields from an item view by id, and clears them again
 * on unbind. findRequiredView throws an exception naming the field when the layout lacks an id,
 * and castView casts the found view to the field's type, so each id must be a view of the declared
 * class.
 */
package com.dordelio.post.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class HomePageLookForGirdAdpter$ViewHolder$$ViewBinder<T extends HomePageLookForGirdAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair looks up one id and assigns it; the quoted string only labels the field in error
    // messages.
    view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
    target.ivProductPic = finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
    view = finder.findRequiredView(source, R.id.item_video_ic, "field 'itemVideoIc'");
    target.itemVideoIc = finder.castView(view, R.id.item_video_ic, "field 'itemVideoIc'");
    view = finder.findRequiredView(source, R.id.is_self_support, "field 'isSelfSupport'");
    target.isSelfSupport = finder.castView(view, R.id.is_self_support, "field 'isSelfSupport'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = finder.castView(view, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
  }

  /**
   * Nulling the fields drops the holder's references to the item view's children.
   */
  @Override public void unbind(T target) {
    target.ivProductPic = null;
    target.itemVideoIc = null;
    target.isSelfSupport = null;
    target.viewTop = null;
    target.tvDescription = null;
  }
}
