/*
 * Displays one comment notification row in a list: the commenter's avatar and nickname, post time,
 * comment text with clickable mentions and links, and, for a reply, the parent comment underneath.
 * The constructor binds the view fields through ButterKnife. After that, bindData fills them from
 * a NotificationCommentModel.NotificationComment each time the row is reused. It sets text and
 * visibility in both branches so content from a previous row does not remain. Tapping the avatar
 * hands the commenter's uid to JumpCenter.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.User;
import com.dordelio.post.model.message.NotificationCommentModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.atdisplay.ClickableTextViewMentionLinkOnTouchListener;
import com.dordelio.post.utils.atdisplay.TimeLineUtility;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

public class CommentMessageHolder extends BaseViewHolder {
    @Bind(R.id.video_comment_img)
    RoundImageView videoCommentImg;
    @Bind(R.id.video_comment_name)
    TextView videoCommentName;
    @Bind(R.id.po_user_svg_tv)
    IconFontTextview poUserSvgTv;
    @Bind(R.id.video_comment_po_time)
    TextView videoCommentPoTime;
    @Bind(R.id.video_comment_one_tv)
    TextView videoCommentOneTv;
    @Bind(R.id.video_comment_two_tv)
    TextView videoCommentTwoTv;
    @Bind(R.id.comment_love_ll)
    LinearLayout commentLoveLl;
    /**
     * Taken from the item view in the constructor; used for image loading and for the avatar jump.
     */
    private Context mContext;

    public CommentMessageHolder(View view) {
        super(view);
        // Must run before commentLoveLl is touched below, since the annotated fields stay null
        // until bound.
        ButterKnife.bind(this, view);
        this.mContext = view.getContext();
        // This holder never shows the like row; bindData hides it again on every bind.
        commentLoveLl.setVisibility(View.GONE);
    }

    public void bindData(final NotificationCommentModel.NotificationComment notificationComment) {
        commentLoveLl.setVisibility(View.GONE);
        // getComment() is dereferenced without a check, so every notification passed in must carry
        // a comment.
        CommentsModel item = notificationComment.getComment();
        if (item.getUser() != null) {
            User user = item.getUser();
            GlideLoader.load(mContext, videoCommentImg, user.getAvatar_url());
            videoCommentName.setText(user.getNickname());
        } else {
            // Clearing the avatar and name keeps a recycled row from showing the previous user
            // when this comment has no user.
            videoCommentImg.setImageDrawable(null);
            videoCommentName.setText("");
        }
        videoCommentPoTime.setText(StringUtils.getTimeDateString(item.getCreated_at()));
        // Set before the conversions below so that mentions and links in both text views are
        // coloured with this value.
        TimeLineUtility.setSpanColor("#428AF9");
        if (item.getParent() != null) { //二级评论
            videoCommentTwoTv.setVisibility(View.VISIBLE);
            User parentUser = item.getParent().getUser();
            // A missing parent user gives an empty nickname, so content "hi" becomes "回复@ :hi"
            // instead of failing.
            String parentNickname = parentUser != null ? parentUser.getNickname() : "";
            videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString("回复@" + parentNickname + " :" + item.getContent(), TimeLineUtility.TimeLineStatus.FEED));
            // When the parent's content is empty, the fixed deleted-comment text replaces the
            // "@nickname content" line.
            if (StringUtils.isEmpty(item.getParent().getContent())) {
                videoCommentTwoTv.setText("该评论已经删除");
            } else {
                videoCommentTwoTv.setText(TimeLineUtility.convertNormalStringToSpannableString("@" + parentNickname + " " + item.getParent().getContent(), TimeLineUtility.TimeLineStatus.FEED));
            }
            /*为视频评论添加@和url的显示*/
            videoCommentOneTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
            /*为视频评论添加@和url的显示*/
            videoCommentTwoTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
        } else {
            videoCommentTwoTv.setVisibility(View.GONE);
            videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString(item.getContent(), TimeLineUtility.TimeLineStatus.FEED));
            /*为视频评论添加@和url的显示*/
            videoCommentOneTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
        }
        // The badge is shown only when is_po() is true and is hidden otherwise, so a reused row
        // never keeps a stale badge.
        if (item.is_po()) {
            poUserSvgTv.setVisibility(View.VISIBLE);
        } else {
            poUserSvgTv.setVisibility(View.GONE);
        }
        // The user is read again from notificationComment at click time, and 4 is passed to
        // JumpCenter together with that uid.
        videoCommentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpCenter.jumepCenter(mContext, 4, notificationComment.getComment().getUser().getUid());

            }
        });
    }
}
