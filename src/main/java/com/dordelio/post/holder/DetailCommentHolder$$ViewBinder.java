/*
 * Connects the nine view fields of a DetailCommentHolder row to views in its layout, and drops
 * them again. ButterKnife.bind in the holder's constructor reaches bind, which finds each view by
 * its resource id in source and casts it to the field's declared type. unbind later sets the same
 * nine fields to null. Both methods must cover the same set of fields, or a view would stay
 * referenced or be left unset.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class DetailCommentHolder$$ViewBinder<T extends DetailCommentHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout instead of returning null,
        // and the quoted field name is the text used in that error.
        view = (View) finder.findRequiredView(source, R.id.video_comment_img, "field 'videoCommentImg'");
        target.videoCommentImg = finder.castView(view, R.id.video_comment_img, "field 'videoCommentImg'");
        view = (View) finder.findRequiredView(source, R.id.video_comment_name, "field 'videoCommentName'");
        target.videoCommentName = finder.castView(view, R.id.video_comment_name, "field 'videoCommentName'");
        view = (View) finder.findRequiredView(source, R.id.po_user_svg_tv, "field 'poUserSvgTv'");
        target.poUserSvgTv = finder.castView(view, R.id.po_user_svg_tv, "field 'poUserSvgTv'");
        view = (View) finder.findRequiredView(source, R.id.video_comment_po_time, "field 'videoCommentPoTime'");
        target.videoCommentPoTime = finder.castView(view, R.id.video_comment_po_time, "field 'videoCommentPoTime'");
        view = (View) finder.findRequiredView(source, R.id.video_comment_one_tv, "field 'videoCommentOneTv'");
        target.videoCommentOneTv = finder.castView(view, R.id.video_comment_one_tv, "field 'videoCommentOneTv'");
        view = (View) finder.findRequiredView(source, R.id.video_comment_two_tv, "field 'videoCommentTwoTv'");
        target.videoCommentTwoTv = finder.castView(view, R.id.video_comment_two_tv, "field 'videoCommentTwoTv'");
        view = (View) finder.findRequiredView(source, R.id.comment_love_ll, "field 'commentLoveLl'");
        target.commentLoveLl = finder.castView(view, R.id.comment_love_ll, "field 'commentLoveLl'");
        view = (View) finder.findRequiredView(source, R.id.love_ic, "field 'loveIc'");
        target.loveIc = finder.castView(view, R.id.love_ic, "field 'loveIc'");
        view = (View) finder.findRequiredView(source, R.id.love_text, "field 'loveText'");
        target.loveText = finder.castView(view, R.id.love_text, "field 'loveText'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling each field lets the holder stop referencing views of a layout it no longer uses.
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
