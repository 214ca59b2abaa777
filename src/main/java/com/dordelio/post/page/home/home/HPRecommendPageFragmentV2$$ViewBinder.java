/*
 * Connects HPRecommendPageFragmentV2's recycler and progress layout to views found by id in
 * source, casting each to its field type. unbind nulls both, so the fragment holds no view
 * references after its view is destroyed. The quoted text names the field in the error for a
 * missing view.
 */
package com.dordelio.post.page.home.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class HPRecommendPageFragmentV2$$ViewBinder<T extends HPRecommendPageFragmentV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recommend_recycler, "field 'recommendRecycler'");
        target.recommendRecycler = finder.castView(view, R.id.recommend_recycler, "field 'recommendRecycler'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recommendRecycler = null;
        target.progressLayout = null;
    }
}
