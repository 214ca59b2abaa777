/*
 * Shows one comment in a details list: the author's avatar and name, the time, the text, a quoted
 * parent comment for replies, a like icon with its count, and a marker when is_po is set. bindData
 * writes everything from a CommentsModel and replaces the click listeners on every call, so a
 * recycled row acts on its newest item. A like tap sends toLove through the holder's
 * DetailsRequest. The answer always updates the model, but it updates the views only if mBoundItem
 * is still that model.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.User;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.atdisplay.ClickableTextViewMentionLinkOnTouchListener;
import com.dordelio.post.utils.atdisplay.TimeLineUtility;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

public class DetailCommentHolder extends BaseViewHolder {
    /**
     * Grey marks a comment that is not liked and red a liked one; bindData and the like callback
     * use the same pair.
     */
    private int COLOR1 = Color.parseColor("#999999");
    private int COLOR3 = Color.parseColor("#FF1844");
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
    @Bind(R.id.love_ic)
    IconFontTextview loveIc;
    @Bind(R.id.love_text)
    TextView loveText;
    DetailsRequest detailsRequest;
    private Context mContext;
    /**
     * Last item given to bindData. The like callback compares against it because the request can
     * return after the row was recycled for another comment.
     */
    private CommentsModel mBoundItem;

    public DetailCommentHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        mContext = v.getContext();
        detailsRequest = new DetailsRequest(mContext);
    }

    /**
     * Fills the row from item. With a null item nothing is written, and the views keep what they
     * showed before. A null user clears the avatar and name.
     */
    public void bindData(final CommentsModel item) {
        if (item == null) {
            return;
        }
        mBoundItem = item;
        User user = item.getUser();
        if (user != null) {
            GlideLoader.load(mContext, videoCommentImg, user.getAvatar_url());
            videoCommentName.setText(user.getNickname());
        } else {
            videoCommentImg.setImageDrawable(null);
            videoCommentName.setText("");
        }
        videoCommentPoTime.setText(StringUtils.getTimeDateString(item.getCreated_at()));
        // Set before the conversions below so the mention spans they create take this colour.
        TimeLineUtility.setSpanColor("#428AF9");
        // A reply puts a prefix naming the parent's author before the text: parent nickname Ann
        // and content hi give 回复@Ann :hi. Without a parent user, the name is left blank.
        if (item.getParent() != null) {
            videoCommentTwoTv.setVisibility(View.VISIBLE);
            if (item.getParent().getUser() != null) {
                videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString("回复@" + item.getParent().getUser().getNickname() + " :" + item.getContent(), TimeLineUtility.TimeLineStatus.FEED));
            } else {
                videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString("回复@   :" + item.getContent(), TimeLineUtility.TimeLineStatus.FEED));
            }
            // An empty parent content shows fixed text instead of the quoted comment.
            if (StringUtils.isEmpty(item.getParent().getContent())) {
                videoCommentTwoTv.setText("该评论已经删除");
            } else {
                String parentNickname = item.getParent().getUser() != null ? item.getParent().getUser().getNickname() : "";
                videoCommentTwoTv.setText(TimeLineUtility.convertNormalStringToSpannableString("@" + parentNickname + ": " + item.getParent().getContent(), TimeLineUtility.TimeLineStatus.FEED));
            }
            videoCommentOneTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
            videoCommentTwoTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
        } else {
            // Hiding the quote matters for recycled rows that last showed a reply.
            videoCommentTwoTv.setVisibility(View.GONE);
            videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString(item.getContent(), TimeLineUtility.TimeLineStatus.FEED));
            videoCommentOneTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
        }
        // is_like picks the icon string and the shared colour for the icon and the count; the like
        // callback repeats the same choice.
        if (item.is_like()) {
            loveIc.setText(R.string.zan_select_icon);
            loveIc.setTextColor(COLOR3);
            loveText.setTextColor(COLOR3);
        } else {
            loveIc.setText(R.string.dz_icon);
            loveIc.setTextColor(COLOR1);
            loveText.setTextColor(COLOR1);
        }
        loveText.setText(StringUtils.getNumFormat(item.getLike_count()));
        if (item.is_po()) {
            poUserSvgTv.setVisibility(View.VISIBLE);
        } else {
            poUserSvgTv.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind and capture this item, so a tap acts on the comment
        // now shown.
        videoCommentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads the user again from the same item object.
                if (item.getUser() != null) {
                    JumpCenter.jumepCenter(mContext, 4, item.getUser().getUid());
                }
            }
        });
        commentLoveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the new like state as a Boolean.
                detailsRequest.toLove(2, item.getId(), new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        item.setIs_like((Boolean) boby);
                        // The model is updated first: 10 likes and a true answer become 11, and a
                        // false answer gives 9, even when the row has moved on.
                        item.setLike_count(item.getLike_count() + ((Boolean) boby ? 1 : -1));
                        // A row rebound to another comment keeps its own views. The change stays
                        // in the model and shows when that item is bound again.
                        if (mBoundItem != item) {
                            return;
                        }
                        if ((Boolean) boby) {
                            loveIc.setText(R.string.zan_select_icon);
                            loveIc.setTextColor(COLOR3);
                            loveText.setTextColor(COLOR3);
                        } else {
                            loveIc.setText(R.string.dz_icon);
                            loveIc.setTextColor(COLOR1);
                            loveText.setTextColor(COLOR1);
                        }
                        loveText.setText(StringUtils.getNumFormat(item.getLike_count()));
                    }
                });
            }
        });

    }

}
