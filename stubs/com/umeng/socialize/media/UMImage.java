// Stand-in for Umeng share's UMImage (share can't be had here): an image URL to share; nothing reads it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
