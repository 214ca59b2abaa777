/*
 * Binds and releases the nine view fields of ImageCommentAdpter.ViewHolder for ButterKnife. bind
 * finds each view by resource id in a detail_comment_item row and casts it to the field's type.
 * The inflated layout must contain every id, and each view must match its field's type, or
 * ButterKnife throws an exception naming the field from the quoted description. unbind reverses
 * this by nulling the same fields.
 */
package com.dordelio.post.adapter.details.image;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ImageCommentAdpter$ViewHolder$$ViewBinder<T extends ImageCommentAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and the first failing lookup stops binding, leaving the later
    // fields unset.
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
    view = finder.findRequiredView(source, R.id.love_ic, "field 'loveIc'");
    target.loveIc = finder.castView(view, R.id.love_ic, "field 'loveIc'");
    view = finder.findRequiredView(source, R.id.love_text, "field 'loveText'");
    target.loveText = finder.castView(view, R.id.love_text, "field 'loveText'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind set, so the holder no longer references the row's views.
    target.videoCommentImg = null;
    target.videoCommentName = null;
    target.poUserSvgTv = null;
    target.videoCommentPoTime = null;
    target.videoCommentOneTv = null;
    target.videoCommentTwoTv = null;
    target.commentLoveLl = null;
    target.loveIc = null;
    target.loveText = null;
  }
}
