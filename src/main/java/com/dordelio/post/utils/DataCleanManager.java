/*
 * Measures and empties the app's internal cache folder and, only while external storage is
 * mounted, the external cache folder. getTotalCacheSize sums file lengths recursively, and
 * getFormatSize turns that byte count into display text. clearAllCache deletes the folders'
 * contents but keeps the folders. A missing or unlistable folder counts as zero bytes and is
 * skipped when clearing.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's caches: the internal cache folder and, when mounted, the
 * external one.
 */
public class DataCleanManager {

    public static long getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null here. getFolderSize counts null as 0
            // bytes.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Only regular files add their length. Directories add just the sum of their children. A null
     * from listFiles, such as after an I/O error, counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete fails on a directory that still
                // has entries.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Bytes as KB, MB or GB with two decimals: 0 gives "0.00KB", 1536 "1.50KB", 12897485
     * "12.30MB".
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1024) {
            return round(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return round(mb) + "MB";
        }
        return round(mb / 1024) + "GB";
    }

    private static String round(double value) {
        // new BigDecimal(double) takes the binary value exactly before HALF_UP rounds to two
        // places. toPlainString keeps the result out of exponent form.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
