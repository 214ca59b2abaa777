// Stand-in for GSYVideoPlayer's player view (no video decoding here): a plain view with cover,
// title, back, start and full-screen controls. It holds the URL, title and cover it is given;
// startPlayLogic "plays" at once (onPrepared, or onClickStartError without a URL) and
// onAutoCompletion() ends the play as the end of the video would (onAutoComplete).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class GSYVideoPlayer extends FrameLayout {
    private static GSYVideoPlayer fullPlayer;
    protected String url = "";
    protected String title = "";
    protected boolean cacheWithPlay;
    protected boolean ifCurrentIsFullscreen;
    protected StandardVideoAllCallBack callBack;
    protected LockClickListener lockClickListener;
    protected GSYVideoProgressListener progressListener;
    protected FrameLayout thumbImageViewLayout;
    protected View thumbImageView;
    protected TextView titleTextView;
    protected ImageView backButton;
    protected ImageView fullscreenButton;
    protected ImageView startButton;
    private GSYVideoPlayer fullWindowPlayer;
    private GSYVideoPlayer owner;
    private boolean playing;
    private boolean paused;

    public GSYVideoPlayer(Context context) {
        this(context, false);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        ifCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbImageViewLayout = new FrameLayout(context);
        addView(thumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    onVideoPause();
                } else if (paused) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        if (ifCurrentIsFullscreen) {
            OnClickListener back = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    backFromWindowFull(getContext());
                }
            };
            backButton.setOnClickListener(back);
            fullscreenButton.setOnClickListener(back);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setThumbImageView(View view) {
        thumbImageViewLayout.removeAllViews();
        thumbImageView = view;
        thumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlayLogic() {
        if (url.length() == 0) {
            if (callBack != null) {
                callBack.onClickStartError(url, title, this);
            }
            return;
        }
        GSYVideoManager.instance().setPlayer(this);
        playing = true;
        paused = false;
        thumbImageViewLayout.setVisibility(INVISIBLE);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    /**
     * Only the flags change here, and resume below likewise; the library's player also pauses and
     * resumes the media it is playing.
     */
    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public void onVideoResume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    /** The video has played to its end. */
    public void onAutoCompletion() {
        release();
        if (callBack != null) {
            callBack.onAutoComplete(url, title, this);
        }
    }

    public void release() {
        playing = false;
        paused = false;
        thumbImageViewLayout.setVisibility(VISIBLE);
        if (GSYVideoManager.instance().getPlayer() == this) {
            GSYVideoManager.instance().setPlayer(null);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen || fullWindowPlayer != null;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    /** Shows a full-screen copy of this player (same class) over the activity's content. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, while the library's player hides the action
        // bar and the status bar when they are true.
        if (fullWindowPlayer != null) {
            return fullWindowPlayer;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            full = new GSYVideoPlayer(context, true);
        }
        full.setUp(url, cacheWithPlay, title);
        full.callBack = callBack;
        full.lockClickListener = lockClickListener;
        full.progressListener = progressListener;
        full.owner = this;
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullWindowPlayer = full;
        fullPlayer = full;
        if (playing) {
            playOn(full);
        }
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, full);
        }
        return full;
    }

    /** The play goes on in the other player; this one stops. */
    private void playOn(GSYVideoPlayer to) {
        GSYVideoManager.instance().setPlayer(to);
        to.playing = true;
        to.thumbImageViewLayout.setVisibility(INVISIBLE);
    }

    /** Closes the full-screen player if one is shown; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer full = fullPlayer;
        if (full == null) {
            return false;
        }
        fullPlayer = null;
        if (full.getParent() != null) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        GSYVideoPlayer owner = full.owner;
        owner.fullWindowPlayer = null;
        if (full.playing) {
            full.playOn(owner);
        }
        if (owner.callBack != null) {
            owner.callBack.onQuitFullscreen(owner.url, owner.title, owner);
        }
        return true;
    }
}
