/*
 * Turns an image Uri into a file path. File and scheme-less Uris give their own path, content Uris
 * are looked up in the media store's DATA column, and any other scheme gives null.
 */
package com.dordelio.post.utils.ChonePhoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

    /**
     * File path of a file:// uri, or of a content:// uri from the media store; null when it has
     * none.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri parsed from a bare path has no scheme, so "/sdcard/a.jpg" comes back as
        // "/sdcard/a.jpg".
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found. An empty result or a
                // missing DATA column leaves path null.
                cursor.close();
            }
        }
        return path;
    }
}
