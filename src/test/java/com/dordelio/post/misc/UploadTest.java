/*
 * Checks that the feedback screen's upload fails with a message when a picked picture has been
 * deleted, and succeeds once that picture is removed in the preview. picture writes a real PNG
 * into the public Pictures directory and wraps its path in an ImageItem, as the picker returns it;
 * feedbacks counts the feedback records held by the test server. The Qiniu stub must be started
 * before submitting, because the uploaded bytes are read back from it to compare with the kept
 * file.
 */
package com.dordelio.post.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.dordelio.post.R;
import com.dordelio.post.page.mine.FeedbackActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import qiniustub.QiniuServer;

/** A picture that is gone by upload time fails with a message; without it the upload goes through to storage. */
public class UploadTest extends MiscBase {

    /**
     * Writes a size×size ARGB_8888 bitmap as PNG, which is lossless so the 100 quality value has
     * no effect; the bytes on disk are what the upload must reproduce.
     */
    private static ImageItem picture(String name, int size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The Pictures directory may not exist yet in the test file system, and FileOutputStream
        // would fail on a missing parent.
        dir.mkdirs();
        ImageItem item = new ImageItem();
        item.path = new File(dir, name).getPath();
        try (FileOutputStream out = new FileOutputStream(item.path)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return item;
    }

    private static int feedbacks() {
        synchronized (server.store()) {
            return server.store().feedbacks.size();
        }
    }

    @Test
    public void aMissingPictureFailsTheUploadAndTheRestGoesThrough() throws Exception {
        login("13900008401");
        QiniuServer.start();
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        GridView grid = (GridView) feedback.findViewById(R.id.feedback_grid);
        // With no pictures chosen, cell 0 opens the image picker.
        grid.performItemClick(null, 0, 0);
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(picture("kept.png", 30));
        chosen.add(picture("gone.png", 20));
        // Hands back the picker's result under request code 1004 with the chosen items in
        // "extra_result_items", as the picker would.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), 1004, new Intent().putExtra("extra_result_items", chosen));
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("第二张图上传不了");
        // Taken before submitting, so a failed upload can be shown to have stored no feedback.
        int before = feedbacks();

        // the second picture was deleted from the phone after it was picked
        new File(chosen.get(1).path).delete();
        click(feedback.findViewById(R.id.submit_tv));
        // The failure is reported with a toast; the screen stays open and the server count does
        // not grow.
        waitUntil(() -> "上传失败，请重试".equals(toast()));
        assertFalse(feedback.isFinishing());
        assertEquals(before, feedbacks());

        // the user removes it in the preview and sends again
        grid.performItemClick(null, 1, 1);
        Intent toPreview = shadowOf(feedback).getNextStartedActivity();
        ImagePreviewDelActivity preview = open(ImagePreviewDelActivity.class, toPreview);
        clickText(preview.getWindow().getDecorView(), "删除");
        preview.onBackPressed();
        // Feeds the preview's own result code and intent back to the feedback screen, the way
        // Android returns it after the preview closes.
        shadowOf(feedback).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // One picture remains, plus the cell that opens the picker again.
        assertEquals(2, grid.getAdapter().getCount());
        click(feedback.findViewById(R.id.submit_tv));
        waitUntil(feedback::isFinishing);

        synchronized (server.store()) {
            // The newest record is the one just sent.
            JsonObject sent = server.store().feedbacks.get(server.store().feedbacks.size() - 1);
            assertEquals("第二张图上传不了", sent.get("content").getAsString());
            assertEquals(1, sent.getAsJsonArray("images").size());
            String key = sent.getAsJsonArray("images").get(0).getAsString();
            // The single image key must resolve in the stub storage to the exact bytes of the kept
            // file.
            assertArrayEquals(Files.readAllBytes(new File(chosen.get(0).path).toPath()), QiniuServer.file(key));
        }
    }
}
