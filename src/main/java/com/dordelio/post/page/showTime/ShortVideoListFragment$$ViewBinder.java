/*
 * Binds the four views of ShortVideoListFragment's layout to its fields by resource id, and clears
 * them again. bind looks up each id in the source as a required view and casts it to the field's
 * declared type. unbind nulls the same four fields.
 */
package com.dordelio.post.page.showTime;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyFrameLayout;

public class ShortVideoListFragment$$ViewBinder<T extends ShortVideoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife fails with an error naming this quoted field if the id is missing from the
    // source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.video_list, "field 'videoList'");
    target.videoList = finder.castView(view, R.id.video_list, "field 'videoList'");
    view = finder.findRequiredView(source, R.id.short_video_back, "field 'shortVideoBack'");
    target.shortVideoBack = finder.castView(view, R.id.short_video_back, "field 'shortVideoBack'");
    view = finder.findRequiredView(source, R.id.short_video_top_view, "field 'shortVideoTopView'");
    target.shortVideoTopView = finder.castView(view, R.id.short_video_top_view, "field 'shortVideoTopView'");
    view = finder.findRequiredView(source, R.id.short_video_view, "field 'shortVideoView'");
    target.shortVideoView = finder.castView(view, R.id.short_video_view, "field 'shortVideoView'");
  }

  /**
   * ButterKnife.unbind(this) in the fragment's onDestroyView routes here, so the fragment stops
   * holding views after its view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.videoList = null;
    target.shortVideoBack = null;
    target.shortVideoTopView = null;
    target.shortVideoView = null;
  }
}
