/*
 * Grabs a frame from the video at url with MediaMetadataRetriever, saves it as a JPEG under a
 * package-named folder in public external storage and returns that path, or "" after a toast when
 * any step fails.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GetFirstFrame {
    private Context MyContext;
    public GetFirstFrame(Context MyContext) {
        this.MyContext = MyContext;
    }

    public String GetImagePath(String url) {
        System.out.println("url--" + url);
        // The name is the current time in whole seconds, so two calls within one second write the
        // same file.
        String Path =Environment.getExternalStoragePublicDirectory(MyContext.getPackageName())
                +"/VIDEOCache/"+System.currentTimeMillis()/1000+".jpg";

        new File(Path).getParentFile().mkdirs();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
           Bitmap bitmap = retriever.getFrameAtTime();
            // A null frame becomes an IOException so it takes the same failure path as a write
            // error.
            if (bitmap == null) {
                throw new IOException("No frame could be decoded");
            }
            FileOutputStream outStream=new
                    FileOutputStream(new File(Path));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outStream);

                outStream.close();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            MyToast.showToast(MyContext,"首帧图片保存失败");
            Path = "";        } finally {
            //释放资源
            try {
                // Releasing in finally frees the retriever on success and failure alike.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Path;
    }




}
