/*
 * Binds the views of GoodsClassifyActivity's layout to its fields and sends clicks on four of them
 * to its onClick. bind looks up each id in source, casts the view to the field's type and stores
 * it on target. head_back_view, ll_location_city, ll_filter and sort_view also get a click
 * listener that calls target.onClick with the clicked view. unbind clears the same sixteen fields,
 * so the fields hold views only between bind and unbind.
 */
package com.dordelio.post.page.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

/**
 * T is bounded by GoodsClassifyActivity so the anonymous listeners can call its onClick and assign
 * its package-visible fields directly.
 */
public class GoodsClassifyActivity$$ViewBinder<T extends GoodsClassifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, and each listener is attached to the view
        // found just before it, so a lookup must not be moved between a find and its
        // setOnClickListener.
        View view;
        // findRequiredView fails with an error carrying the given description when the id is not
        // in source, so every id bound here must exist in the layout; this description names both
        // the field and onClick because the view serves both.
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        //noinspection unchecked
        target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run a
        // re-enable step it posts, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // home_to_search is bound as a field only and gets no listener, which matches its absence
        // from the activity's @OnClick id list.
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
        //noinspection unchecked
        target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        //noinspection unchecked
        target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity'");
        //noinspection unchecked
        target.tvLocationCity = (TextView) finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
        view = finder.findRequiredView(source, R.id.ll_location_city, "field 'llLocationCity' and method 'onClick'");
        //noinspection unchecked
        target.llLocationCity = (LinearLayout) finder.castView(view, R.id.ll_location_city, "field 'llLocationCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filter_icon, "field 'tvFilterIcon'");
        //noinspection unchecked
        target.tvFilterIcon = (IconFontTextview) finder.castView(view, R.id.tv_filter_icon, "field 'tvFilterIcon'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
        //noinspection unchecked
        target.llFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'llFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
        //noinspection unchecked
        target.sortTv = (TextView) finder.castView(view, R.id.sort_tv, "field 'sortTv'");
        view = finder.findRequiredView(source, R.id.sort_icon, "field 'sortIcon'");
        //noinspection unchecked
        target.sortIcon = (IconFontTextview) finder.castView(view, R.id.sort_icon, "field 'sortIcon'");
        view = finder.findRequiredView(source, R.id.sort_view, "field 'sortView' and method 'onClick'");
        //noinspection unchecked
        target.sortView = (LinearLayout) finder.castView(view, R.id.sort_view, "field 'sortView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, refresh layout and progress layout found here are the views the activity's
        // paging and loading-state code drives.
        view = finder.findRequiredView(source, R.id.goods_class_recyclerView, "field 'goodsClassRecyclerView'");
        //noinspection unchecked
        target.goodsClassRecyclerView = (RecyclerView) finder.castView(view, R.id.goods_class_recyclerView, "field 'goodsClassRecyclerView'");
        view = finder.findRequiredView(source, R.id.goods_class_refreshLayout, "field 'goodsClassRefreshLayout'");
        //noinspection unchecked
        target.goodsClassRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.goods_class_refreshLayout, "field 'goodsClassRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        //noinspection unchecked
        target.progressLayout = (MyProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        view = finder.findRequiredView(source, R.id.sort_icon_one, "field 'sortIconOne'");
        //noinspection unchecked
        target.sortIconOne = (IconFontTextview) finder.castView(view, R.id.sort_icon_one, "field 'sortIconOne'");
        view = finder.findRequiredView(source, R.id.tv_filter_icon_one, "field 'tvFilterIconOne'");
        //noinspection unchecked
        target.tvFilterIconOne = (IconFontTextview) finder.castView(view, R.id.tv_filter_icon_one, "field 'tvFilterIconOne'");
        view = finder.findRequiredView(source, R.id.tv_filter_tv, "field 'tvFilterTv'");
        //noinspection unchecked
        target.tvFilterTv = (TextView) finder.castView(view, R.id.tv_filter_tv, "field 'tvFilterTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views, so any code that can run
        // after unbind has to check them for null, as the activity's posted setRefreshing runnable
        // does.
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.tvLocationCity = null;
        target.llLocationCity = null;
        target.tvFilterIcon = null;
        target.llFilter = null;
        target.sortTv = null;
        target.sortIcon = null;
        target.sortView = null;
        target.goodsClassRecyclerView = null;
        target.goodsClassRefreshLayout = null;
        target.progressLayout = null;
        target.sortIconOne = null;
        target.tvFilterIconOne = null;
        target.tvFilterTv = null;
    }
}
