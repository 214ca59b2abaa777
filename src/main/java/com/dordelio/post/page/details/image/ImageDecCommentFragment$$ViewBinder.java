/*
 * Connects the comment fragment's list and progress fields to its inflated layout. bind looks up
 * each view by id; a missing id is an error, not a null field. unbind nulls both fields, which is
 * why the fragment null-checks progressLayout in its later network callbacks.
 */
package com.dordelio.post.page.details.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class ImageDecCommentFragment$$ViewBinder<T extends ImageDecCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    @Override public void unbind(T target) {
        target.goodsList = null;
        target.progressLayout = null;
    }
}
