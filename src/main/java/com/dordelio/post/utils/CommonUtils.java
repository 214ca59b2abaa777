package com.dordelio.post.utils;

import android.os.SystemClock;

public class CommonUtils {

    /** -1 until the first accepted tap. */
    private static long lastClickTime = -1;

    /**
     * True when called again less than 500 ms after the last accepted tap; the caller then
     * ignores this one. A clock that did not move (or went back) counts as a new tap.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long delta = now - lastClickTime;
        if (lastClickTime >= 0 && delta > 0 && delta < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
