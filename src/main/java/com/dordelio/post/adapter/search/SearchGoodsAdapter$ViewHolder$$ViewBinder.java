/*
 * Binds SearchGoodsAdapter.ViewHolder's image, description and type fields to their layout ids
 * through ButterKnife's Finder, and nulls them on unbind. Every lookup is required, so a layout
 * lacking one of the three ids fails in bind.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SearchGoodsAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_goods_img, "field 'searchGoodsImg'");
    target.searchGoodsImg = finder.castView(view, R.id.search_goods_img, "field 'searchGoodsImg'");
    view = finder.findRequiredView(source, R.id.search_goods_dec, "field 'searchGoodsDec'");
    target.searchGoodsDec = finder.castView(view, R.id.search_goods_dec, "field 'searchGoodsDec'");
    view = finder.findRequiredView(source, R.id.search_goods_type, "field 'searchGoodsType'");
    target.searchGoodsType = finder.castView(view, R.id.search_goods_type, "field 'searchGoodsType'");
  }

  /**
   * Clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.searchGoodsImg = null;
    target.searchGoodsDec = null;
    target.searchGoodsType = null;
  }
}
