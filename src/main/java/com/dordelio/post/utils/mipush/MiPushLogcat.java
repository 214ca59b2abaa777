/*
 * Sends the MiPush SDK's log output to Logcat at debug level. GetMiLogcat installs the logger for
 * the given context. The tag the SDK passes to setTag is ignored, so every message appears under
 * TAG, with the throwable's stack trace when one is given.
 */
package com.dordelio.post.utils.mipush;

import android.content.Context;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;

public class MiPushLogcat {
    public static final String TAG = "com.dordelio.post";
    public static void GetMiLogcat( Context context) {
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(context, newLogger);
    }
}
