/*
 * initLayout builds a pool of picCount RoundImageViews, which updateApproveList reuses.
 * updateApproveList fills the first items, positions them by margin and hides the rest. The
 * setters only store values; rule takes effect at the next initLayout, which updateApproveList
 * runs itself only when the pool size differs from picCount. updateUserApproveList first maps
 * users to their avatar urls.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordelio.post.model.details.User;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of round avatars (likers, ranking users), each overlapping the one before by picOffset of
 * its width. Items are avatar urls or a drawable id (the "more" sign).
 */
public class ApproveListLayout extends RelativeLayout {
    private int picCount = 4;
    /**
     * Fraction of an avatar's width covered by the next one. At 0 there is no overlap, and a gap
     * of a fifth of the size is used instead.
     */
    private float picOffset = 0f;
    private int rule = ALIGN_PARENT_LEFT;
    private int picSize;
    private List<RoundImageView> pics = new ArrayList<>();

    public ApproveListLayout(Context context) {
        this(context, null);
    }

    public ApproveListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Avatars are 30 dp squares.
        picSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public void setPicOffset(float picOffset) {
        this.picOffset = picOffset;
    }

    public void setMyAddRule(int verb) {
        rule = verb;
    }

    /** Builds the avatar views for the current count and alignment. */
    public void initLayout() {
        removeAllViews();
        pics.clear();
        for (int i = 0; i < picCount; i++) {
            RoundImageView pic = new RoundImageView(getContext());
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(picSize, picSize);
            lp.addRule(rule);
            lp.addRule(CENTER_VERTICAL);
            pic.setVisibility(GONE);
            addView(pic, lp);
            pics.add(pic);
        }
    }

    public void updateApproveList(List<Object> items) {
        if (pics.size() != picCount) {
            initLayout();
        }
        int shown = Math.min(items.size(), pics.size());
        // Distance between the starts of neighbouring avatars. With picSize 90 px, picOffset 0.3
        // gives 63 px (27 px overlap) and picOffset 0 gives 108 px (18 px gap).
        int step = picOffset > 0 ? (int) (picSize * (1 - picOffset)) : picSize + picSize / 5;
        for (int i = 0; i < pics.size(); i++) {
            RoundImageView pic = pics.get(i);
            if (i >= shown) {
                pic.setVisibility(GONE);
                continue;
            }
            Object item = items.get(i);
            if (item instanceof Integer) {
                pic.setImageResource((Integer) item);
            } else {
                // Any non-Integer item is cast to String and loaded as a url.
                GlideLoader.load(getContext(), pic, (String) item);
            }
            LayoutParams lp = (LayoutParams) pic.getLayoutParams();
            // Right-aligned rows are measured from the right. The last shown item gets margin 0,
            // so with 3 shown the margins are 2*step, step and 0, keeping item 0 leftmost.
            if (rule == ALIGN_PARENT_RIGHT) {
                lp.rightMargin = step * (shown - 1 - i);
            } else {
                lp.leftMargin = step * i;
            }
            pic.setLayoutParams(lp);
            pic.setVisibility(VISIBLE);
        }
        // The whole row is hidden when there are no items.
        setVisibility(shown == 0 ? GONE : VISIBLE);
    }

    public void updateUserApproveList(List<User> users) {
        List<Object> urls = new ArrayList<>();
        for (User user : users) {
            urls.add(user.getAvatar_url());
        }
        updateApproveList(urls);
    }
}
