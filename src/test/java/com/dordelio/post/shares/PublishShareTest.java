/*
 * Robolectric tests that publish an image-text share and a video share and check what the test
 * server stores. Each test starts QiniuServer, writes its media into the device's public folders
 * where the pickers look, and starts publishing from a theme. Screens opened for a result are
 * opened by hand and their results are handed back with answer() or pickFrom(). Publishing
 * finishes asynchronously, so the tests wait until stored() finds the share by its title, then
 * settle the remaining work.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.EditText;

import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.publish.imageText.ImageTextPublishActivity;
import com.dordelio.post.page.publish.VideoPublishPowerActivity;
import com.dordelio.post.page.publish.imageText.PublishLableActivity;
import com.dordelio.post.page.publish.video.PublishVideoActivity;
import com.dordelio.post.page.publish.video.TrimmerActivity;
import com.dordelio.post.page.theme.ThemeDetailsActivity;
import com.dordelio.post.page.theme.ThemePageActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import qiniustub.QiniuServer;

public class PublishShareTest extends SharesBase {

    /**
     * Scans the stored shares under the store's lock and returns the first one with the title, or
     * null while publishing has not finished.
     */
    static JsonObject stored(String title) {
        synchronized (server.store()) {
            for (JsonObject x : server.store().shares) if (x.get("title").getAsString().equals(title)) return x;
        }
        return null;
    }

    /** From a theme's publish button, an image-text share with two pictures and an added tag. */
    @Test
    public void publishImageText() {
        QiniuServer.start();
        picture("stage1.png");
        picture("stage2.png");
        JsonObject t = tag("周末弹唱会", "周末一起弹唱");
        JsonObject me = login("13800000391");
        // The theme gets an empty tagName extra. The name passed on as "Label" still comes from
        // the tag given by its id.
        ThemePageActivity theme = open(ThemePageActivity.class, new Intent().putExtra("tagId", id(t)).putExtra("tagName", ""));
        click(theme.findViewById(R.id.publsh_img));
        click(popup().findViewById(R.id.select_music_view));
        Intent start = shadowOf(theme).getNextStartedActivity();
        assertEquals("周末弹唱会", start.getStringExtra("Label"));

        ImageTextPublishActivity a = open(ImageTextPublishActivity.class, start);
        assertEquals("图文发布", text(a, R.id.head_title));
        click(a.findViewById(R.id.home_to_search));
        // The title is checked first, so the missing title is reported before the missing
        // pictures.
        assertEquals("请先填写的标题", toast());
        ((EditText) a.findViewById(R.id.dec_title)).setText("周末的弹唱");
        ((EditText) a.findViewById(R.id.dec_edit)).setText("在公园里");
        click(a.findViewById(R.id.home_to_search));
        assertEquals("图文发布必须的上传图片", toast());

        // The "添加  +" chip opens the tag screen for a result.
        clickText(a.findViewById(R.id.fl_selection_result), "添加  +");
        PublishLableActivity label = open(PublishLableActivity.class, shadowOf(a).peekNextStartedActivityForResult().intent);
        ((EditText) label.findViewById(R.id.et_search)).setText("指");
        // The tag search answers asynchronously, so the test waits for rows before it taps the
        // first one.
        waitUntil(() -> count(label, R.id.home_recyclerView) > 0);
        tapRow(label.findViewById(R.id.home_recyclerView), 0);
        answer(a, label);

        // Tapping grid item 0 opens the image picker for a result.
        first(a.findViewById(R.id.img_grid), android.widget.GridView.class).performItemClick(null, 0, 0);
        pickFrom(a, grid -> {
            grid.performItemClick(null, 0, 0);
            grid.performItemClick(null, 1, 1);
            // The done button counts the picked images against a limit of 8, so with two picked it
            // reads "完成(2/8)".
            clickText(grid.getRootView(), "完成(2/8)");
        });
        click(a.findViewById(R.id.home_to_search));
        waitUntil(() -> stored("周末的弹唱") != null);
        settle();

        JsonObject sh = stored("周末的弹唱");
        assertEquals(id(me), sh.get("user_id").getAsString());
        assertEquals("在公园里", sh.get("content").getAsString());
        // The theme's tag comes first, followed by the tag added on the tag screen.
        assertEquals("[\"周末弹唱会\",\"指弹\"]", sh.get("tags").toString());
        assertEquals(2, sh.getAsJsonArray("images").size());
        // type 1 is an image-text share, as the seeded shares in SharesBase also use it.
        assertEquals(1, sh.get("type").getAsInt());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Success is reported with an "action.PublishArtivleNetWork" broadcast whose "Success"
        // extra is true.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "action.PublishArtivleNetWork".equals(i.getAction())
                && i.getBooleanExtra("Success", false)));
    }

    /** Recording (with its permission screen) gives no video here; a picked video is trimmed and published on a theme. */
    @Test
    public void publishVideo() {
        QiniuServer.start();
        // Both clips hold the same bytes. They differ only in the durations the shadow retriever
        // reports: 500 ms and 5000 ms.
        File shortClip = file(Environment.DIRECTORY_MOVIES, "short.mp4", "AAAAGGZ0eXBtcDQy"), clip = file(Environment.DIRECTORY_MOVIES, "clip.mp4", "AAAAGGZ0eXBtcDQy");
        ShadowMediaMetadataRetriever.addMetadata(shortClip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // A frame is registered for the longer clip only, since only that clip goes on to trimming
        // and publishing.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        JsonObject t = tag("雨天录音", "下雨天的录音");
        JsonObject me = login("13800000409");
        ThemeDetailsActivity theme = open(ThemeDetailsActivity.class, new Intent().putExtra("themeId", id(t)));
        // With an empty city, the location report fails with a permission error, so the theme gets
        // no fix.
        locate(theme, "");
        assertEquals("#雨天录音", text(theme, R.id.head_title));

        click(theme.findViewById(R.id.publsh_img));
        click(popup().findViewById(R.id.select_video_view));
        for (String word : new String[]{"拍摄视频", "本地视频", "取消"}) assertTrue(word, withText(popup(), word) != null);
        click(popup().findViewById(R.id.recording_tv));
        Intent ask = shadowOf(theme).peekNextStartedActivityForResult().intent;
        assertEquals(VideoPublishPowerActivity.class.getName(), ask.getComponent().getClassName());
        VideoPublishPowerActivity power = open(VideoPublishPowerActivity.class, ask);
        assertEquals("相机权限：未开启", text(power, R.id.power_camera));
        click(power.findViewById(R.id.power_open));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A result of 0 for each permission is PackageManager.PERMISSION_GRANTED. The screen is
        // told both were granted after the application has them.
        power.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{0, 0});
        answer(theme, power);
        // Drains every started screen. Recording gives no video here, so none of them may be the
        // video publishing screen.
        for (Intent i; (i = shadowOf(theme).getNextStartedActivity()) != null; )
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(PublishVideoActivity.class.getName()));

        // The short clip is picked first, then the longer one, each through a new publish popup.
        for (File f : new File[]{shortClip, clip}) {
            click(theme.findViewById(R.id.publsh_img));
            click(popup().findViewById(R.id.select_video_view));
            click(popup().findViewById(R.id.local_video_tv));
            pickFrom(theme, grid -> {
                for (int i = 0; i < grid.getCount(); i++)
                    if (((ImageItem) grid.getItemAtPosition(i)).path.equals(f.getPath())) grid.performItemClick(null, i, i);
            });
        }
        // The 500 ms clip is under one second and is refused with a toast. The 5000 ms one goes on
        // to the trimmer for a result.
        assertEquals("视频时长最少为一秒", toast());
        TrimmerActivity trimmer = open(TrimmerActivity.class, shadowOf(theme).peekNextStartedActivityForResult().intent);
        click(trimmer.findViewById(R.id.trimmer_done));
        answer(theme, trimmer);
        Intent start = shadowOf(theme).getNextStartedActivity();
        // After trimming, the publish screen is started with the clip's path and the theme's name.
        assertEquals(clip.getPath(), start.getStringExtra("UploadVideoPath"));
        assertEquals("雨天录音", start.getStringExtra("Label"));

        PublishVideoActivity a = open(PublishVideoActivity.class, start);
        // The head title is the theme's name followed by "发布".
        assertEquals("雨天录音发布", text(a, R.id.head_title));
        click(a.findViewById(R.id.home_to_search));
        assertEquals("请先填写的标题", toast());
        ((EditText) a.findViewById(R.id.dec_title)).setText("雨声");
        click(a.findViewById(R.id.home_to_search));
        waitUntil(() -> stored("雨声") != null);
        settle();

        JsonObject sh = stored("雨声");
        assertEquals(id(me), sh.get("user_id").getAsString());
        assertEquals(2, sh.get("type").getAsInt());
        assertEquals("[\"雨天录音\"]", sh.get("tags").toString());
        // The upload filled in both the video and the cover URL.
        assertTrue(!sh.get("video_url").getAsString().isEmpty() && !sh.get("cover_url").getAsString().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
