/*
 * Connects MyHolder of HPRecommendAdpter to its layout. bind finds the section name text, the
 * inner share list, the more link and the refresh area by id and stores them in the holder's
 * fields, failing with the field name if one is missing. unbind nulls all four. MyHolder's
 * constructor reaches this through ButterKnife.bind before it sets up the inner list, which needs
 * trackItemRecycler to be set already.
 */
package com.dordelio.post.adapter.home_v_2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class HPRecommendAdpter$MyHolder$$ViewBinder<T extends HPRecommendAdpter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.track_item_name, "field 'trackItemName'");
    target.trackItemName = finder.castView(view, R.id.track_item_name, "field 'trackItemName'");
    view = finder.findRequiredView(source, R.id.track_item_recycler, "field 'trackItemRecycler'");
    target.trackItemRecycler = finder.castView(view, R.id.track_item_recycler, "field 'trackItemRecycler'");
    view = finder.findRequiredView(source, R.id.track_item_more, "field 'trackItemMore'");
    target.trackItemMore = finder.castView(view, R.id.track_item_more, "field 'trackItemMore'");
    view = finder.findRequiredView(source, R.id.refresh_sub, "field 'refreshSub'");
    target.refreshSub = finder.castView(view, R.id.refresh_sub, "field 'refreshSub'");
  }

  @Override
  public void unbind(T target) {
    target.trackItemName = null;
    target.trackItemRecycler = null;
    target.trackItemMore = null;
    target.refreshSub = null;
  }
}
