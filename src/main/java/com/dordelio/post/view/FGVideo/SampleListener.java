/*
 * The five callbacks here ignore their url and extra arguments. A screen can subclass this and
 * override only the events it reacts to, such as completion or leaving full screen.
 */
package com.dordelio.post.view.FGVideo;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Player callbacks that do nothing; screens override the ones they need.
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
