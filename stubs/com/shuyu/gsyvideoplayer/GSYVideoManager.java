// Stand-in for GSYVideoPlayer's GSYVideoManager (no video playback here): holds the player
// options the app sets and the one player that is playing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager manager = new GSYVideoManager();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYVideoPlayer player;

    public static GSYVideoManager instance() {
        return manager;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public GSYVideoPlayer getPlayer() {
        return player;
    }

    /** The new player plays; the one before stops. */
    public void setPlayer(GSYVideoPlayer player) {
        GSYVideoPlayer old = this.player;
        this.player = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
        }
        player = null;
    }
}
