/*
 * Bridges the image picker's ImageLoader to Glide. Both display methods load the file at path,
 * showing the warmGrey colour while loading and on failure.
 */
package com.dordelio.post.utils.glide;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordelio.post.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Shows the local pictures of the image picker with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not passed on, so Glide sizes the image to the ImageView. ALL
        // caches both the source and the resized result on disk.
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.color.warmGrey)
                .error(R.color.warmGrey)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        displayImage(activity, path, imageView, width, height);
    }

    @Override
    public void clearMemoryCache() {
    }
}
