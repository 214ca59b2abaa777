/*
 * Connects the header views of HPFindPagePresenterNew to its fields, using ButterKnife's
 * ViewBinder contract. bind looks up each id under the source view, checks and casts its type, and
 * assigns it to the matching package-private field. unbind clears the same fields afterwards. It
 * must run before the presenter touches any of these views.
 */
package com.dordelio.post.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.GridViewForScrollView;
import com.youth.banner.Banner;

/**
 * Bound to the presenter type, so the field assignments compile against its package-private
 * fields.
 */
public class HPFindPagePresenterNew$$ViewBinder<T extends HPFindPagePresenterNew>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Uses findRequiredView for every lookup, so ButterKnife fails at bind time if an id is
	 * missing from the layout. The quoted field names appear in that error message. castView
	 * likewise reports a view whose type does not match the field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The local variable is reused for each lookup; only the typed field keeps the reference.
		view = finder.findRequiredView(source, R.id.home_find_banner, "field 'homeFindBanner'");
		target.homeFindBanner = (Banner) finder.castView(view, R.id.home_find_banner, "field 'homeFindBanner'");
		view = finder.findRequiredView(source, R.id.recommend_title, "field 'recommendTitle'");
		target.recommendTitle = (TextView) finder.castView(view, R.id.recommend_title, "field 'recommendTitle'");
		view = finder.findRequiredView(source, R.id.home_find_recommend, "field 'homeFindRecommend'");
		target.homeFindRecommend = (RecyclerView) finder.castView(view, R.id.home_find_recommend, "field 'homeFindRecommend'");
		view = finder.findRequiredView(source, R.id.recommend_view, "field 'recommendView'");
		target.recommendView = (LinearLayout) finder.castView(view, R.id.recommend_view, "field 'recommendView'");
		view = finder.findRequiredView(source, R.id.hot_theme_tv, "field 'hotThemeTv'");
		target.hotThemeTv = (TextView) finder.castView(view, R.id.hot_theme_tv, "field 'hotThemeTv'");
		view = finder.findRequiredView(source, R.id.hl_tv_more, "field 'hlTvMore'");
		target.hlTvMore = (TextView) finder.castView(view, R.id.hl_tv_more, "field 'hlTvMore'");
		view = finder.findRequiredView(source, R.id.hl_tv_more_svg, "field 'hlTvMoreSvg'");
		target.hlTvMoreSvg = (IconFontTextview) finder.castView(view, R.id.hl_tv_more_svg, "field 'hlTvMoreSvg'");
		view = finder.findRequiredView(source, R.id.hl_hot_theme_view, "field 'hlHotThemeView'");
		target.hlHotThemeView = (LinearLayout) finder.castView(view, R.id.hl_hot_theme_view, "field 'hlHotThemeView'");
		view = finder.findRequiredView(source, R.id.hot_theme_view, "field 'hotThemeView'");
		target.hotThemeView = (RelativeLayout) finder.castView(view, R.id.hot_theme_view, "field 'hotThemeView'");
		view = finder.findRequiredView(source, R.id.hot_theme_grid, "field 'hotThemeGrid'");
		target.hotThemeGrid = (GridViewForScrollView) finder.castView(view, R.id.hot_theme_grid, "field 'hotThemeGrid'");
		view = finder.findRequiredView(source, R.id.find_theme_view, "field 'findThemeView'");
		target.findThemeView = (LinearLayout) finder.castView(view, R.id.find_theme_view, "field 'findThemeView'");
	}

	/**
	 * Nulls every field that bind set so the target no longer holds the header views. The
	 * presenter code in this document does not call it.
	 */
	@Override public void unbind(T target) {
		target.homeFindBanner = null;
		target.recommendTitle = null;
		target.homeFindRecommend = null;
		target.recommendView = null;
		target.hotThemeTv = null;
		target.hlTvMore = null;
		target.hlTvMoreSvg = null;
		target.hlHotThemeView = null;
		target.hotThemeView = null;
		target.hotThemeGrid = null;
		target.findThemeView = null;
	}
}
