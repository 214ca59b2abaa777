// Stand-in for Umeng share's UMImage (share can't be had here): an image (URL or resource) to share; nothing reads it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }
}
