/*
 * Adapts the banner's image loading to the app's GlideLoader, passing each banner item's path
 * object through unchanged, along with the context and target view.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dordelio.post.utils.glide.GlideLoader;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner picture (a url) with Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideLoader.load(context, imageView, path);
    }
}
