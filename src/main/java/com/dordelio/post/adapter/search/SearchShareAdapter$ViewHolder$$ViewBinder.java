/*
 * Connects a SearchShareAdapter.ViewHolder to its row by finding the cover image, video icon,
 * description and type views by id. castView converts each one to its field's type: ImageView,
 * IconFontTextview or TextView. A missing id makes findRequiredView fail with a message naming the
 * field.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class SearchShareAdapter$ViewHolder$$ViewBinder<T extends SearchShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_share_img, "field 'searchShareImg'");
    target.searchShareImg = finder.castView(view, R.id.search_share_img, "field 'searchShareImg'");
    view = finder.findRequiredView(source, R.id.video_icon, "field 'videoIcon'");
    target.videoIcon = finder.castView(view, R.id.video_icon, "field 'videoIcon'");
    view = finder.findRequiredView(source, R.id.search_share_dec, "field 'searchShareDec'");
    target.searchShareDec = finder.castView(view, R.id.search_share_dec, "field 'searchShareDec'");
    view = finder.findRequiredView(source, R.id.search_share_type, "field 'searchShareType'");
    target.searchShareType = finder.castView(view, R.id.search_share_type, "field 'searchShareType'");
  }

  /**
   * Nulls all four fields, so the holder must be bound again before it is used.
   */
  @Override public void unbind(T target) {
    target.searchShareImg = null;
    target.videoIcon = null;
    target.searchShareDec = null;
    target.searchShareType = null;
  }
}
