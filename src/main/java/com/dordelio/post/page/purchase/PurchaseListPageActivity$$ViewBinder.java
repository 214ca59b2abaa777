/*
 * Connects the view fields of PurchaseListPageActivity to its inflated layout through ButterKnife.
 * bind looks up each id in source, casts the view into the matching field on target, and attaches
 * click handling to four of those views; unbind clears the same thirteen fields. bind must run
 * after the layout is set, because every lookup is required and fails when an id is absent. The
 * description string passed with each lookup names the field, and the method where there is one,
 * so that failure says which binding broke.
 */
package com.dordelio.post.page.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class PurchaseListPageActivity$$ViewBinder<T extends PurchaseListPageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view variable is reused for every lookup, so each setOnClickListener call must
     * come right after its own findRequiredView and castView pair, before view is reassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The header back view, the city row, the filter row and the publish image each get a
        // DebouncingOnClickListener that forwards to target.onClick, which tells them apart by
        // view id. The debouncing drops a second click that arrives in quick succession, so a
        // double tap does not open a screen twice.
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a handler, such as this search icon, are only cast and stored.
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
        target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity'");
        target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
        view = finder.findRequiredView(source, R.id.ll_location_city, "field 'llLocationCity' and method 'onClick'");
        target.llLocationCity = finder.castView(view, R.id.ll_location_city, "field 'llLocationCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filter_icon, "field 'tvFilterIcon'");
        target.tvFilterIcon = finder.castView(view, R.id.tv_filter_icon, "field 'tvFilterIcon'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
        target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_class_recyclerView, "field 'goodsClassRecyclerView'");
        target.goodsClassRecyclerView = finder.castView(view, R.id.goods_class_recyclerView, "field 'goodsClassRecyclerView'");
        view = finder.findRequiredView(source, R.id.goods_class_refreshLayout, "field 'goodsClassRefreshLayout'");
        target.goodsClassRefreshLayout = finder.castView(view, R.id.goods_class_refreshLayout, "field 'goodsClassRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        view = finder.findRequiredView(source, R.id.publsh_img, "field 'publshImg' and method 'onClick'");
        target.publshImg = finder.castView(view, R.id.publsh_img, "field 'publshImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filter_icon_one, "field 'tvFilterIconOne'");
        target.tvFilterIconOne = finder.castView(view, R.id.tv_filter_icon_one, "field 'tvFilterIconOne'");
        view = finder.findRequiredView(source, R.id.tv_filter_tv, "field 'tvFilterTv'");
        target.tvFilterTv = finder.castView(view, R.id.tv_filter_tv, "field 'tvFilterTv'");
    }

    /**
     * Nulling every field drops the activity's references to the old layout. Code that touches
     * these fields afterwards must check for null, as setRefreshing does.
     */
    @Override
    public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.tvLocationCity = null;
        target.llLocationCity = null;
        target.tvFilterIcon = null;
        target.llFilter = null;
        target.goodsClassRecyclerView = null;
        target.goodsClassRefreshLayout = null;
        target.progressLayout = null;
        target.publshImg = null;
        target.tvFilterIconOne = null;
        target.tvFilterTv = null;
    }
}
