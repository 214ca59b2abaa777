/*
 * Wraps Glide 3 image requests in static helpers that share one setup: a warmGrey placeholder and
 * error color, a fade_in animation and source-only disk caching. Some helpers add round, circle or
 * blur transforms. Several helpers skip the load when called off the main thread, when the context
 * is null or when the activity is destroyed. A second group clears Glide's caches and reports the
 * disk cache size as readable text, by summing the files under Glide's cache folder and formatting
 * the total in steps of 1024.
 */
package com.dordelio.post.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.util.Util;
import com.dordelio.post.R;

import java.io.File;
import java.math.BigDecimal;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideLoader {
    public static void load(Context mContext, ImageView targetImageView, int resourcesId) {
        // Off the main thread, or with a null context, the call returns without loading anything,
        // and the caller gets no sign of it.
        if (Util.isOnMainThread())
            if (mContext != null) {
                // SOURCE caches only the original data, so decoding and resizing happen again on
                // each disk-cache hit.
                Glide.with(mContext)
                        .load(resourcesId)
                        .placeholder(R.color.warmGrey)
                        .animate(android.R.anim.fade_in)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.color.warmGrey)
                        .into(targetImageView);
            }
    }

    public static void load(Context mContext, ImageView targetImageView, String picUrl) {
        if (Util.isOnMainThread())
            if (mContext != null) {
                Glide.with(mContext)
                        .load(picUrl)
                        .placeholder(R.color.warmGrey)
                        .animate(android.R.anim.fade_in)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.color.warmGrey)
                        .into(targetImageView);
            }
    }
    public static void loadGif(Context mContext, ImageView targetImageView,String picUrl) {
        if (Util.isOnMainThread())
            if (mContext != null) {
                // asGif makes any non-GIF source end in the error color instead of a still image.
                Glide.with(mContext)
                        .load(picUrl)
                        .asGif()
                        .placeholder(R.color.warmGrey)
                        .animate(android.R.anim.fade_in)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.color.warmGrey)
                        .crossFade()
                        .into(targetImageView);
            }
    }


    /**
     * Accepts any model type Glide can load, such as a File, Uri or resource id; the only guard
     * here is the main-thread check.
     */
    public static void load(Context mContext, ImageView targetImageView, Object path) {
        if (Util.isOnMainThread())
            {
                Glide.with(mContext)
                        .load(path)
                        .placeholder(R.color.warmGrey)
                        .animate(android.R.anim.fade_in)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.color.warmGrey)
                        .into(targetImageView);
            }
    }

    public static void load(Activity activity, ImageView targetImageView, String picUrl) {
        // isDestroyed needs API 17; the check skips the request instead of handing Glide a
        // destroyed activity, which it rejects. This overload has no main-thread check.
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(activity)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        }
    }


    /**
     * defaultImg serves as both placeholder and error image in either branch; nothing is loaded
     * off the main thread.
     */
    public static void load(Context mContext, ImageView targetImageView, String picUrl, int defaultImg) {
        if (Util.isOnMainThread()) {
            if (defaultImg != 0) {
                Glide.with(mContext)
                        .load(picUrl)
                        .placeholder(defaultImg)
                        .animate(android.R.anim.fade_in)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(defaultImg)
                        .into(targetImageView);
            } else
                Glide.with(mContext)
                        .load(picUrl)
                        .placeholder(defaultImg)
                        .animate(android.R.anim.fade_in)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(defaultImg)
                        .into(targetImageView);
        }

    }

    public static void load(Activity activity, ImageView targetImageView, String picUrl, int defaultImg) {
        // A zero defaultImg falls back to the warmGrey color for placeholder and error, as in the
        // helpers that take no default.
        if (defaultImg != 0) {
            Glide.with(activity)
                    .load(picUrl)
                    .placeholder(defaultImg)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(defaultImg)
                    .into(targetImageView);
        } else {
            Glide.with(activity)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        }
    }


    /**
     * defaultImg is only tested against zero. A nonzero value adds asBitmap, so the source is
     * decoded to a single bitmap before GlideRoundTransform runs; zero uses Glide's default
     * drawable path. Both branches show warmGrey while loading and on error.
     */
    public static void loadRound(Context mContext, ImageView targetImageView, String picUrl, int defaultImg, int roundSize) {
        if (defaultImg != 0) {
            Glide.with(mContext)
                    .load(picUrl)
                    .asBitmap()
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new GlideRoundTransform(mContext, roundSize))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        } else {
            Glide.with(mContext)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new GlideRoundTransform(mContext, roundSize))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        }
    }

    /**
     * Same branching as the String overload, but the model may be any type Glide loads.
     */
    public static void loadRound(Context mContext, ImageView targetImageView, Object picUrl, int defaultImg, int roundSize) {
        if (defaultImg != 0) {
            Glide.with(mContext)
                    .load(picUrl)
                    .asBitmap()
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new GlideRoundTransform(mContext, roundSize))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        } else {
            Glide.with(mContext)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new GlideRoundTransform(mContext, roundSize))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        }
    }

    public static void loadCircle(Context mContext, ImageView targetImageView, String picUrl, int defaultImg) {
        if (defaultImg != 0) {
            // In this branch the second placeholder call replaces the first, so defaultImg shows
            // while loading, while errors still show warmGrey.
            Glide.with(mContext)
                    .load(picUrl)
                    .asBitmap()
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .placeholder(defaultImg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new GlideCircleTransform(mContext))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        } else
            Glide.with(mContext)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new GlideCircleTransform(mContext))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
    }


    public static void loadBlur(Context context, String ImgPath, ImageView imageView, int blur) {
        // BlurTransformation gets blur as its radius and 4 as its sampling, so the image is scaled
        // down by 4 before blurring; a target with loop count 1 plays an animated image once.
        Glide.with(context)
                .load(ImgPath)
                .placeholder(R.color.warmGrey)
                .bitmapTransform(new BlurTransformation(context, blur, 4))
                .error(R.color.warmGrey)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .animate(android.R.anim.fade_in)
                .into(new GlideDrawableImageViewTarget(imageView, 1));
    }

    public static void loadBlur(Context context, int ImgPath, ImageView imageView, int blur) {
        // Only the radius is given, so BlurTransformation uses its own default sampling.
        Glide.with(context)
                .load(ImgPath)
                .placeholder(R.color.warmGrey)
                .bitmapTransform(new BlurTransformation(context, blur))
                .error(R.color.warmGrey)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .animate(android.R.anim.fade_in)
                .into(new GlideDrawableImageViewTarget(imageView, 1));
    }

    /**
     * BlurTransformation runs with its default radius and sampling; as in loadCircle, a nonzero
     * defaultImg replaces the earlier placeholder.
     */
    public static void loadBlur(Context mContext, ImageView targetImageView, String picUrl, int defaultImg) {
        if (defaultImg != 0) {
            Glide.with(mContext)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .placeholder(defaultImg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new BlurTransformation(mContext))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
        } else
            Glide.with(mContext)
                    .load(picUrl)
                    .placeholder(R.color.warmGrey)
                    .animate(android.R.anim.fade_in)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new BlurTransformation(mContext))
                    .error(R.color.warmGrey)
                    .into(targetImageView);
    }

    public static void loadGif(Context mContext, ImageView targetImageView, int defaultImg) {
        // No placeholder, error image or cache strategy is set; the target's loop count of 1 makes
        // an animated resource play once and stop.
        Glide.with(mContext)
                .load(defaultImg)
                .into(new GlideDrawableImageViewTarget(targetImageView, 1));
    }

    /**
     * 清除图片磁盘缓存
     */
    public static void clearImageCache(final Context mContext) {
        // Glide only clears the disk cache on a background thread, so it runs on a new thread with
        // failures swallowed. clearMemory must run on the main thread, so callers must be there.
        // Memory clears at once while disk clearing finishes later, so a size read straight after
        // may still count old files.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(mContext).clearDiskCache();
                } catch (Exception e) {

                }
            }
        }).start();
        Glide.get(mContext).clearMemory();
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(final Context context) {
        String cacheSize = "";
        try {
            // image_manager_disk_cache is Glide's default internal disk cache folder; on an
            // exception the result stays the empty string.
            cacheSize = getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // A missing folder gives a null list, so the loop throws, the catch logs it and 0 is
            // returned; a failure partway through returns the sum so far.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    // Recurses into subfolders, adding each one's total to this level's sum.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 格式化单位
     *
     * @param size size
     * @return size
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed, so 500 bytes reads as 500.0Byte.
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the decimal as printed before rounding: 1536
            // bytes is 1.5 KB, shown as 1.50KB.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        // Each step divides by 1024 again: 3221225472 bytes gives 3.00GB.
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB up, the value is shown in TB with two decimals.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
}
