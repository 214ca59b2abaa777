/*
 * Connects HPFindPageFragment's four annotated fields to views in a layout, and later releases
 * them. bind looks up each view by id in source, casts it to the field's type and assigns it.
 * unbind sets the same four fields back to null. The quoted text passed with each lookup names the
 * field in ButterKnife's error when a required view is missing. A new bound field needs a matching
 * line in both methods.
 */
package com.dordelio.post.page.home.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class HPFindPageFragment$$ViewBinder<T extends HPFindPageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.track_page_recycler, "field 'trackPageRecycler'");
        target.trackPageRecycler = finder.castView(view, R.id.track_page_recycler, "field 'trackPageRecycler'");
        view = finder.findRequiredView(source, R.id.track_paged_refresh_layout, "field 'trackPagedRefreshLayout'");
        target.trackPagedRefreshLayout = finder.castView(view, R.id.track_paged_refresh_layout, "field 'trackPagedRefreshLayout'");
        view = finder.findRequiredView(source, R.id.find_refresh_hint_tv, "field 'findRefreshHintTv'");
        target.findRefreshHintTv = finder.castView(view, R.id.find_refresh_hint_tv, "field 'findRefreshHintTv'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references stops the fragment from holding views after its view is
        // destroyed. The fragment's null checks on these fields depend on this.
        target.trackPageRecycler = null;
        target.trackPagedRefreshLayout = null;
        target.findRefreshHintTv = null;
        target.progressLayout = null;
    }
}
