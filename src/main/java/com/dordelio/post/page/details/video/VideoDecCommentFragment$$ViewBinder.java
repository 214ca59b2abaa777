/*
 * Binds the fragment's list and progress layout by their layout ids. bind finds each required view
 * in the source, casts it and stores it in the target's field. unbind sets both fields back to
 * null, so the target keeps no view references.
 */
package com.dordelio.post.page.details.video;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class VideoDecCommentFragment$$ViewBinder<T extends com.dordelio.post.page.details.video.VideoDecCommentFragment> implements ButterKnife.ViewBinder<T> {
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
