/*
 * Shows up to three comments, each with the author's avatar and name, the time, the text, an
 * optional quoted parent comment, an author badge and a like control. The adapter reads and
 * changes the list given to its constructor, and addItemList refills that same list. getView binds
 * one comment into a new or recycled row. Its click handlers read the comment again at click time:
 * the avatar opens the author's personal page, and the like area sends a request whose reply
 * updates the like state and count and redraws the list.
 */
package com.dordelio.post.adapter.details.image;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.model.details.User;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.atdisplay.ClickableTextViewMentionLinkOnTouchListener;
import com.dordelio.post.utils.atdisplay.TimeLineUtility;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

public class ImageCommentAdpter extends BaseAdapter {

    private Context mContext = null;
    private LayoutInflater inflater;
    /**
     * Grey marks the unliked icon and count, and red marks the liked ones.
     */
    private int COLOR1 = Color.parseColor("#999999");
    private int COLOR3 = Color.parseColor("#FF1844");

    private List<CommentsModel> commentsModels;

    /**
     * Created once per adapter and used by the like click of every row.
     */
    DetailsRequest detailsRequest;
    public ImageCommentAdpter(Context mContext, List<CommentsModel> commentss) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        // Kept by reference, so the caller's list and this adapter's data are the same object.
        this.commentsModels = commentss;
        detailsRequest = new DetailsRequest(mContext);
    }

    @Override
    public int getCount() {
        // 5 comments show as 3 rows, 2 as 2, and none as 0.
        return commentsModels.size() <= 3 ? commentsModels.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return commentsModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void addItemList(List<CommentsModel> commentss) {
        // Replaces the contents in place and does not call notifyDataSetChanged, so the caller
        // must trigger the redraw.
        commentsModels.clear();
        commentsModels.addAll(commentss);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.detail_comment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        User user = commentsModels.get(position).getUser();
        // A row without a user has its avatar and name cleared, so it never keeps the previous
        // comment's author.
        if(user != null){
            GlideLoader.load(mContext, holder.videoCommentImg, user.getAvatar_url());
            holder.videoCommentName.setText(user.getNickname());
        }else {
            holder.videoCommentImg.setImageDrawable(null);
            holder.videoCommentName.setText("");
        }
        holder.videoCommentPoTime.setText(StringUtils.getTimeDateString(commentsModels.get(position).getCreated_at()) );


        // Set on every bind, before the span conversions below.
        TimeLineUtility.setSpanColor("#428AF9");

        // A reply shows its own text prefixed with 回复@ and the parent author's nickname. For
        // example, a parent by Ann and a reply of hi give 回复@Ann :hi, and the second line quotes
        // the parent as @Ann followed by its text. When the parent has no user the nickname stays
        // empty, giving 回复@ :hi.
        if (commentsModels.get(position).getParent() != null){
            holder.videoCommentTwoTv.setVisibility(View.VISIBLE);
            String Nickname = "";
            if(commentsModels.get(position).getParent().getUser() !=null) {
                Nickname = commentsModels.get(position).getParent().getUser().getNickname();
            }
            holder.videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString("回复@"+Nickname+" :"+commentsModels.get(position).getContent(), TimeLineUtility.TimeLineStatus.FEED));

            // When the parent's text is empty, the row shows the deleted-comment notice instead of
            // the quote.
            if(StringUtils.isEmpty(commentsModels.get(position).getParent().getContent())){
                holder.videoCommentTwoTv.setText(  "该评论已经删除");
            }else {
                holder.videoCommentTwoTv.setText(TimeLineUtility.convertNormalStringToSpannableString("@"+Nickname+" "+commentsModels.get(position).getParent().getContent(), TimeLineUtility.TimeLineStatus.FEED));
            }

            holder.videoCommentOneTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
            holder.videoCommentTwoTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
        }else {
            // The second line is hidden here because a recycled row may have shown it for a reply.
            holder.videoCommentTwoTv.setVisibility(View.GONE);
            holder.videoCommentOneTv.setText(TimeLineUtility.convertNormalStringToSpannableString(commentsModels.get(position).getContent(), TimeLineUtility.TimeLineStatus.FEED));

            holder.videoCommentOneTv.setOnTouchListener(new ClickableTextViewMentionLinkOnTouchListener());
        }

        // The badge and the like state are set in both branches, so recycled rows drop the
        // previous comment's state.
        if (commentsModels.get(position).is_po()){
            holder.poUserSvgTv.setVisibility(View.VISIBLE);
        }else {
            holder.poUserSvgTv.setVisibility(View.GONE);
        }

        if (commentsModels.get(position).is_like()){
            holder.loveIc.setText(R.string.zan_select_icon);
            holder.loveIc.setTextColor(COLOR3);
            holder.loveText.setTextColor(COLOR3);
        }else {
            holder.loveIc.setText(R.string.dz_icon);
            holder.loveIc.setTextColor(COLOR1);
            holder.loveText.setTextColor(COLOR1);
        }
        holder.loveText.setText(StringUtils.getNumFormat( commentsModels.get(position).getLike_count()));

        // 跳转信息
        holder.videoCommentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, but the comment is read from the list when
                // clicked. A null user shows a toast instead of navigating.
                if (commentsModels.get(position).getUser() != null) {
                    JumpCenter.judgePersonal(mContext, 1, commentsModels.get(position).getUser().getUid());
                } else {
                    MyToast.showToast(mContext, "跳转信息为空");
                }
            }
        });

        holder.commentLoveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The reply body is cast to Boolean, so it must be a non-null Boolean.
                        // true counts as a new like and false as a removed one, so a count of 7
                        // becomes 8 or 6. notifyDataSetChanged then rebinds the row with the
                        // matching icon and colour.
                        detailsRequest.toLove(2,commentsModels.get(position).getId(), new MyInterface.NetWorkInterfaceS() {
                            @Override
                            public void Success(Object boby) {

                                if ((Boolean) boby){
                                    commentsModels.get(position).setLike_count( commentsModels.get(position).getLike_count() + 1L);
                                }else {
                                    commentsModels.get(position).setLike_count( commentsModels.get(position).getLike_count() - 1L);
                                }
                                commentsModels.get(position).setIs_like( (Boolean) boby);
                                notifyDataSetChanged();
                            }
                        });



            }
        });

        return convertView;
    }


    /**
     * Static holder that the generated binder fills during construction.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
