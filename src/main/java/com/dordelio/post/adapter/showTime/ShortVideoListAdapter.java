package com.dordelio.post.adapter.showTime;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.page.showTime.BottomSheetFragment;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.ShowSelectPopupWindow;
import com.dordelio.post.view.RoundImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the ShowTime video list: a player over the cover, the author (tap: the author's
 * page), the text and view count, the comments (tap: the comment sheet) and the more menu. The page that
 * settles plays (setCurViewHolder + startCurVideoView); the last page shows the load-more state when
 * paging is on. Each row's view is tagged with its position.
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.ViewHolder> {
    private static final int LOAD_NONE = 0, LOAD_LOADING = 1, LOAD_END = 2, LOAD_FAIL = 3;
    /** Ids of the items played since the last page request, sent back with the next one. */
    public List<String> ids = new ArrayList<>();
    /** The list of the hosting screen itself. */
    private List<ShowModel> items;
    private boolean isLoadMore;
    private Context mContext;
    private ViewHolder curViewHolder;
    private int loadState = LOAD_NONE;
    /** One sheet for all pages: it keeps the comments of the item it showed last. */
    private BottomSheetFragment commentSheet;

    public ShortVideoListAdapter(List<ShowModel> items, boolean isLoadMore, Context context) {
        this.items = items;
        this.isLoadMore = isLoadMore;
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        StandardGSYVideoPlayer videoPlayer;
        ImageView cover;
        LinearLayout author;
        RoundImageView avatar;
        TextView nickname;
        TextView viewCount;
        TextView content;
        TextView comments;
        TextView more;
        TextView loadTip;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = dp(12);
        FrameLayout page = new FrameLayout(context);
        page.setBackgroundColor(Color.BLACK);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewHolder holder = new ViewHolder(page);

        holder.videoPlayer = new StandardGSYVideoPlayer(context);
        holder.cover = new ImageView(context);
        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.videoPlayer.setThumbImageView(holder.cover);
        page.addView(holder.videoPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout author = holder.author = new LinearLayout(context);
        author.setGravity(Gravity.CENTER_VERTICAL);
        author.setPadding(pad, pad, pad, dp(48));
        holder.avatar = new RoundImageView(context);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        author.addView(holder.avatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        holder.nickname = new TextView(context);
        holder.nickname.setTextColor(Color.WHITE);
        texts.addView(holder.nickname);
        holder.viewCount = new TextView(context);
        holder.viewCount.setTextColor(Color.WHITE);
        texts.addView(holder.viewCount);
        holder.content = new TextView(context);
        holder.content.setTextColor(Color.WHITE);
        texts.addView(holder.content);
        author.addView(texts);
        page.addView(author, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.VERTICAL);
        actions.setPadding(pad, pad, pad, dp(48));
        holder.comments = new TextView(context);
        holder.comments.setTextColor(Color.WHITE);
        holder.comments.setPadding(0, pad, 0, pad);
        actions.addView(holder.comments);
        holder.more = new TextView(context);
        holder.more.setTextColor(Color.WHITE);
        holder.more.setText("更多");
        holder.more.setPadding(0, pad, 0, pad);
        actions.addView(holder.more);
        page.addView(actions, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        holder.loadTip = new TextView(context);
        holder.loadTip.setTextColor(Color.WHITE);
        holder.loadTip.setPadding(pad, pad, pad, pad);
        page.addView(holder.loadTip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShowModel item = items.get(position);
        holder.itemView.setTag(position);
        holder.videoPlayer.setUp(item.getVideo_url(), true, "");
        GlideLoader.load(mContext, holder.cover, item.getPreview());
        if (item.getUser() != null) {
            GlideLoader.load(mContext, holder.avatar, item.getUser().getAvatar_url());
            holder.nickname.setText(item.getUser().getNickname());
            holder.author.setOnClickListener(v -> JumpCenter.judgePersonal(mContext, 3, item.getUser().getUid()));
        } else {
            holder.avatar.setImageDrawable(null);
            holder.nickname.setText("");
            holder.author.setOnClickListener(null);
        }
        holder.viewCount.setText(StringUtils.getNumFormat(item.getView_count()) + "看过");
        holder.content.setText(item.getContent());
        holder.comments.setText(StringUtils.getNumFormat(item.getComment_count()) + "评论");
        holder.comments.setOnClickListener(v -> showComments(item, holder));
        holder.more.setOnClickListener(v -> showMore(item, v));
        String tip = "";
        if (isLoadMore && position == items.size() - 1) {
            tip = loadState == LOAD_LOADING ? "正在加载..." : loadState == LOAD_END ? "没有更多了" : loadState == LOAD_FAIL ? "加载失败，上滑重试" : "";
        }
        holder.loadTip.setText(tip);
        holder.loadTip.setVisibility(tip.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<ShowModel> getDate() {
        return items;
    }

    /** First page: replaces the contents (the caller refreshes). */
    public void setNewDate(List<ShowModel> date) {
        items.clear();
        items.addAll(date);
    }

    /** Next page: appends (the caller refreshes). */
    public void setDate(List<ShowModel> date) {
        items.addAll(date);
    }

    public void loadingMore() {
        setLoadState(LOAD_LOADING);
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_NONE);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        loadState = state;
        if (!items.isEmpty()) {
            notifyItemChanged(items.size() - 1);
        }
    }

    public void setCurViewHolder(ViewHolder holder) {
        curViewHolder = holder;
    }

    public void startCurVideoView() {
        if (curViewHolder != null) {
            curViewHolder.videoPlayer.startPlayLogic();
            String id = items.get(curViewHolder.getAdapterPosition()).getId();
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
    }

    private void showComments(final ShowModel item, final ViewHolder holder) {
        if (commentSheet == null) {
            commentSheet = BottomSheetFragment.getInstance(mContext);
        }
        commentSheet.setCommentId(item.getId(), new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                item.setComment_count((long) boby);
                holder.comments.setText(StringUtils.getNumFormat(item.getComment_count()) + "评论");
            }
        });
        commentSheet.show(((FragmentActivity) mContext).getSupportFragmentManager(), "comments");
    }

    private void showMore(ShowModel item, View anchor) {
        ShowSelectPopupWindow window = new ShowSelectPopupWindow(mContext, "5");
        window.setShareoperation(item.isIs_share(), BottomString.getOperations(item.getOperations(), false), item.getId());
        if (item.isIs_share()) {
            window.setShareInfo(item.getShare(), "5");
        }
        window.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void pauseCurVideoView() {
        if (curViewHolder != null) {
            curViewHolder.videoPlayer.onVideoPause();
        }
    }

    public void startVideoView() {
        if (curViewHolder != null) {
            curViewHolder.videoPlayer.onVideoResume();
        }
    }

    public void stopCurVideoView() {
        if (curViewHolder != null) {
            curViewHolder.videoPlayer.release();
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
