package com.dordelio.post.utils.ChonePhoto;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public interface SaveSuccessInterface {
        void SaveSuccess(String path);
    }

    /**
     * Writes bmp as fileName.jpg into the image folder of external storage and hands its path to
     * saveSuccessInterface. A null bitmap or a write error throws, and nothing is reported.
     */
    public static void saveBitmap(Bitmap bmp, String fileName, SaveSuccessInterface saveSuccessInterface) {
        File dir = new File(Environment.getExternalStorageDirectory(), "image");
        dir.mkdirs();
        File file = new File(dir, fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        saveSuccessInterface.SaveSuccess(file.getAbsolutePath());
    }
}
