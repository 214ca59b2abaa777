/*
 * Connects RecommendBaseHolder's thirteen view fields to one home-page recommendation row and
 * releases them again. bind finds each view by id in the source and casts it to the field's
 * declared type, which covers the title, "more" controls, horizontal list, banner frame and image,
 * four buttons and the special link area. unbind clears the same thirteen fields. bind must run
 * before the holder's constructor reaches its view fields, because that constructor configures the
 * RecyclerView and banner right after binding.
 */
package com.dordelio.post.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class RecommendBaseHolder$$ViewBinder<T extends RecommendBaseHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and cast with castView. If an id is missing from
   * the layout, or the cast fails, the error names the field through the quoted string. Types
   * differ per field (TextView, IconFontTextview, RecyclerView, LinearLayout, FrameLayout,
   * ImageView, RelativeLayout), so the cast targets the declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hl_tv_title, "field 'hlTvTitle'");
    target.hlTvTitle = finder.castView(view, R.id.hl_tv_title, "field 'hlTvTitle'");
    view = finder.findRequiredView(source, R.id.hl_tv_more, "field 'hlTvMore'");
    target.hlTvMore = finder.castView(view, R.id.hl_tv_more, "field 'hlTvMore'");
    view = finder.findRequiredView(source, R.id.hl_tv_more_svg, "field 'hlTvMoreSvg'");
    target.hlTvMoreSvg = finder.castView(view, R.id.hl_tv_more_svg, "field 'hlTvMoreSvg'");
    view = finder.findRequiredView(source, R.id.hl_more_view, "field 'hlMoreView'");
    target.hlMoreView = finder.castView(view, R.id.hl_more_view, "field 'hlMoreView'");
    view = finder.findRequiredView(source, R.id.horizontal_recyclerview, "field 'horizontalRecyclerview'");
    target.horizontalRecyclerview = finder.castView(view, R.id.horizontal_recyclerview, "field 'horizontalRecyclerview'");
    view = finder.findRequiredView(source, R.id.horizontal_view, "field 'horizontalView'");
    target.horizontalView = finder.castView(view, R.id.horizontal_view, "field 'horizontalView'");
    view = finder.findRequiredView(source, R.id.big_img_view, "field 'bigImgView'");
    target.bigImgView = finder.castView(view, R.id.big_img_view, "field 'bigImgView'");
    view = finder.findRequiredView(source, R.id.big_img, "field 'bigImg'");
    target.bigImg = finder.castView(view, R.id.big_img, "field 'bigImg'");
    view = finder.findRequiredView(source, R.id.but_one, "field 'butOne'");
    target.butOne = finder.castView(view, R.id.but_one, "field 'butOne'");
    view = finder.findRequiredView(source, R.id.but_two, "field 'butTwo'");
    target.butTwo = finder.castView(view, R.id.but_two, "field 'butTwo'");
    view = finder.findRequiredView(source, R.id.but_three, "field 'butThree'");
    target.butThree = finder.castView(view, R.id.but_three, "field 'butThree'");
    view = finder.findRequiredView(source, R.id.but_four, "field 'butFour'");
    target.butFour = finder.castView(view, R.id.but_four, "field 'butFour'");
    view = finder.findRequiredView(source, R.id.to_specia_view, "field 'toSpeciaView'");
    target.toSpeciaView = finder.castView(view, R.id.to_specia_view, "field 'toSpeciaView'");
  }

  /**
   * Nulls all thirteen fields bind assigned, so the holder keeps no references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.hlTvTitle = null;
    target.hlTvMore = null;
    target.hlTvMoreSvg = null;
    target.hlMoreView = null;
    target.horizontalRecyclerview = null;
    target.horizontalView = null;
    target.bigImgView = null;
    target.bigImg = null;
    target.butOne = null;
    target.butTwo = null;
    target.butThree = null;
    target.butFour = null;
    target.toSpeciaView = null;
  }
}
