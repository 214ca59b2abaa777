/*
 * Serializable holder for one video entry with a name, a video path and a cover path. The
 * accessors keep the field prefix in their names, for example getmName, so callers must use these
 * exact names.
 */
package com.dordelio.post.model.showTime;

import java.io.Serializable;

public class VideoItem implements Serializable {


    private String mName;
    private String mVideoPath;

    private String mCoverPath;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmVideoPath() {
        return mVideoPath;
    }

    public void setmVideoPath(String mVideoPath) {
        this.mVideoPath = mVideoPath;
    }

    public String getmCoverPath() {
        return mCoverPath;
    }

    public void setmCoverPath(String mCoverPath) {
        this.mCoverPath = mCoverPath;
    }
}
