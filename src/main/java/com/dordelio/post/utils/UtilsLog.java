package com.dordelio.post.utils;

import android.util.Log;

public class UtilsLog {

    public static void w(String tag, String msg) {
        // Log refuses a null message, and callers pass Exception.getMessage().
        Log.w(tag, String.valueOf(msg));
    }
}
