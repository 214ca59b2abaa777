// Stand-in for the Xiaomi push SDK's MiPushClient (Xiaomi push can't be had here): registration
// is accepted; nothing is ever delivered by it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId);
    }
}
