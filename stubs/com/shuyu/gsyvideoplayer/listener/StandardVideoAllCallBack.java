// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (no video playback here).
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack extends VideoAllCallBack {
}
