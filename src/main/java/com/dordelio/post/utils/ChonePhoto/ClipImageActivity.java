/*
 * Reads the image named by the starting intent's data Uri, shows it, and on the done button writes
 * its centred square as a JPEG into the cache folder, then returns that file's Uri with RESULT_OK.
 * initDate decodes into the bitmap field that clip later crops. Both buttons are wired only after
 * a successful decode, so clip never sees a null bitmap. A failed read shows a toast and closes
 * the activity, and cancel finishes without a result.
 */
package com.dordelio.post.utils.ChonePhoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image of the intent's data Uri to its centre square (as the preview shows it) and
 * returns the Uri of the cropped JPEG as the result's data.
 */
public class ClipImageActivity extends BaseActivity {
    private static final int MAX_SIDE = 1080;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
    }

    @Override
    public void initDate() {
        bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            MyToast.showToast(this, "图片读取失败");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.clip_image)).setImageBitmap(bitmap);
        findViewById(R.id.clip_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.clip_done).setOnClickListener(v -> clip());
    }

    private Bitmap decode(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The first pass only fills outWidth and outHeight. It consumes the stream, so the
            // second pass reopens the Uri.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        // This must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles while the shorter side would still be at least 1080 after
        // halving. For 4000x3000, 3000/2 = 1500 gives 2, then 3000/4 = 750 stops, so the image
        // decodes at 2000x1500.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    private void clip() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the square: for 2000x1500, side is 1500 and the cut starts at x 250,
        // y 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The timestamp gives each crop its own file. Because it sits in getCacheDir,
        // DataCleanManager.clearAllCache removes it as well.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!square.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                MyToast.showToast(this, "图片保存失败");
                // The activity stays open on a failed save, so the user can tap done again.
                return;
            }
        } catch (IOException e) {
            MyToast.showToast(this, "图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
