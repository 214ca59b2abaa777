/*
 * Binds the six view fields of the comment bottom sheet to views in an inflated layout, and clears
 * them again. `bind` looks up each id in the source through the finder, which requires the view to
 * be present, and then casts it to the field's type. The quoted field name travels with each
 * lookup for the finder's error message. `unbind` nulls the same six fields, so the fragment keeps
 * no views once its view is torn down.
 */
package com.dordelio.post.page.showTime;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class BottomSheetFragment$$ViewBinder<T extends BottomSheetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when `ButterKnife.bind(this, view)` is called; a missing id fails here instead of leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_num, "field 'commentNum'");
    target.commentNum = finder.castView(view, R.id.comment_num, "field 'commentNum'");
    view = finder.findRequiredView(source, R.id.comment_close, "field 'commentClose'");
    target.commentClose = finder.castView(view, R.id.comment_close, "field 'commentClose'");
    view = finder.findRequiredView(source, R.id.short_commands_view_top, "field 'shortCommandsViewTop'");
    target.shortCommandsViewTop = finder.castView(view, R.id.short_commands_view_top, "field 'shortCommandsViewTop'");
    view = finder.findRequiredView(source, R.id.short_video_to_command, "field 'shortVideoToCommand'");
    target.shortVideoToCommand = finder.castView(view, R.id.short_video_to_command, "field 'shortVideoToCommand'");
    view = finder.findRequiredView(source, R.id.comment_recycler, "field 'commentRecycler'");
    target.commentRecycler = finder.castView(view, R.id.comment_recycler, "field 'commentRecycler'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  /**
   * Must null every field that `bind` sets, so a new binding has to be added in both methods.
   */
  @Override public void unbind(T target) {
    target.commentNum = null;
    target.commentClose = null;
    target.shortCommandsViewTop = null;
    target.shortVideoToCommand = null;
    target.commentRecycler = null;
    target.progressLayout = null;
  }
}
