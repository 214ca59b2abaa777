/*
 * Broadcast receiver whose onReceive is empty, so any intent delivered to it is dropped without
 * effect.
 */
package com.dordelio.post.utils.mipush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PostPushReceiver extends BroadcastReceiver {
    public PostPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
