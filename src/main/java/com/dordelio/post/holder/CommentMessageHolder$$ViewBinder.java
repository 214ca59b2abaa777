/*
 * Connects CommentMessageHolder's seven view fields to the views of an inflated item layout and
 * releases them again. bind looks each view up by resource id in source through the finder, casts
 * it to the field's declared type and assigns it. The quoted field name only serves to describe a
 * missing or mistyped view in the error. unbind sets the same seven fields back to null.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class CommentMessageHolder$$ViewBinder<T extends CommentMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so once bind
    // returns, every field is set.
    view = finder.findRequiredView(source, R.id.video_comment_img, "field 'videoCommentImg'");
    target.videoCommentImg = finder.castView(view, R.id.video_comment_img, "field 'videoCommentImg'");
    view = finder.findRequiredView(source, R.id.video_comment_name, "field 'videoCommentName'");
    target.videoCommentName = finder.castView(view, R.id.video_comment_name, "field 'videoCommentName'");
    view = finder.findRequiredView(source, R.id.po_user_svg_tv, "field 'poUserSvgTv'");
    target.poUserSvgTv = finder.castView(view, R.id.po_user_svg_tv, "field 'poUserSvgTv'");
    view = finder.findRequiredView(source, R.id.video_comment_po_time, "field 'videoCommentPoTime'");
    target.videoCommentPoTime = finder.castView(view, R.id.video_comment_po_time, "field 'videoCommentPoTime'");
    view = finder.findRequiredView(source, R.id.video_comment_one_tv, "field 'videoCommentOneTv'");
    target.videoCommentOneTv = finder.castView(view, R.id.video_comment_one_tv, "field 'videoCommentOneTv'");
    view = finder.findRequiredView(source, R.id.video_comment_two_tv, "field 'videoCommentTwoTv'");
    target.videoCommentTwoTv = finder.castView(view, R.id.video_comment_two_tv, "field 'videoCommentTwoTv'");
    view = finder.findRequiredView(source, R.id.comment_love_ll, "field 'commentLoveLl'");
    target.commentLoveLl = finder.castView(view, R.id.comment_love_ll, "field 'commentLoveLl'");
  }

  /**
   * Clears exactly the fields bind assigned, so the holder no longer references the item views; a
   * field added to bind needs clearing here too.
   */
  @Override public void unbind(T target) {
    target.videoCommentImg = null;
    target.videoCommentName = null;
    target.poUserSvgTv = null;
    target.videoCommentPoTime = null;
    target.videoCommentOneTv = null;
    target.videoCommentTwoTv = null;
    target.commentLoveLl = null;
  }
}
