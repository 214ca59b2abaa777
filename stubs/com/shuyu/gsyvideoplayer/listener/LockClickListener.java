// Stand-in for GSYVideoPlayer's LockClickListener (no video playback here).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
