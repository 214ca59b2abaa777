// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (no video playback here, so no progress is reported).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
