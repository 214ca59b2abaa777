/*
 * Publishes a recorded ShowTime. The test writes a video file and a first-frame image to the
 * movies directory and starts the stub upload server. It opens the publish page with both paths,
 * checks that a description is required, replaces the cover with a picked picture and publishes.
 * It then waits for the store record and compares the uploaded video and cover bytes with the
 * local files.
 */
package com.dordelio.post.showtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.dordelio.post.R;
import com.dordelio.post.page.publish.showTime.ShowTimePublishActivity;
import com.dordelio.post.qa.QaBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import qiniustub.QiniuServer;

/** Publish a recorded ShowTime: its text is required, the cover can be swapped, cover and video upload. */
public class ShowTimePublishTest extends QaBase {

    /**
     * Finds a stored show by its content text under the store lock; gives null until the publish
     * has landed.
     */
    private static JsonObject stored(String content) {
        synchronized (server.store()) {
            return server.store().showtimes.stream().filter(x -> x.has("content") && x.get("content").getAsString().equals(content)).findFirst().orElse(null);
        }
    }

    @Test
    public void publishWithNewCover() throws Exception {
        // The stub upload server receives the cover and the video; the test reads the uploaded
        // bytes back from it at the end.
        QiniuServer.start();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), video = new File(dir, "take1.mp4");
        dir.mkdirs();
        Files.write(video.toPath(), "a short take".getBytes(StandardCharsets.UTF_8));
        // frame is passed in as the first frame of the recording; cover is the picture file the
        // test later checks against the uploaded cover.
        File frame = new File(dir, "take1.jpg"), cover = picture("cover.png");
        Files.write(frame.toPath(), "first frame".getBytes(StandardCharsets.UTF_8));
        JsonObject me = login("13900000570");

        ShowTimePublishActivity page = open(ShowTimePublishActivity.class, new Intent()
                .putExtra("UploadVideoPath", video.getPath()).putExtra("UploadVideoImgPath", frame.getPath()));
        // Publishing with no description is refused with a toast.
        click(page.findViewById(R.id.publish_bt));
        assertEquals("请添加描述", toast());

        click(page.findViewById(R.id.pulish_img_view));
        // Tapping the cover view and picking one picture replaces the first frame as the cover.
        pickPictures(page, 1);
        ((EditText) page.findViewById(R.id.publish_show_edit)).setText("新琴试音");
        click(page.findViewById(R.id.publish_bt));
        // The wait ends once the record is stored; settle then lets the toast and the finish
        // happen before they are checked.
        waitUntil(() -> stored("新琴试音") != null);
        settle();
        assertEquals("发布成功，请去个人主页查看", toast());
        assertTrue(page.isFinishing());
        JsonObject show = stored("新琴试音");
        assertEquals(id(me), show.get("user_id").getAsString());
        assertArrayEquals("a short take".getBytes(StandardCharsets.UTF_8), QiniuServer.file(show.get("video_url").getAsString()));
        // The uploaded cover is the picked picture, not the frame passed in.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), QiniuServer.file(show.get("cover_url").getAsString()));
    }
}
