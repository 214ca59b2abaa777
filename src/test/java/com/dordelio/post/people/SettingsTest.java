/*
 * Covers the screens reached from settings. next clicks a settings row and returns the intent it
 * started, which the test then opens itself. photo writes a 40 by 40 PNG to the public pictures
 * folder and wraps its path in an ImageItem for the picker result. Switch state is read through
 * isSelected, and the store is checked under its lock. The signed-out test opens the push screen
 * without logging in and finds only the app push switch.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.AboutActivity;
import com.dordelio.post.page.mine.FeedbackActivity;
import com.dordelio.post.page.mine.MySettingActivity;
import com.dordelio.post.page.mine.OpinionFeedbackActivity;
import com.dordelio.post.page.mine.PushManagementActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apistub.Store;

/** Push and call settings, help and feedback, about, from the settings screen. */
public class SettingsTest extends AppTest {

    private static Intent next(MySettingActivity settings, int row) {
        click(settings.findViewById(row));
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * The file name comes from the caller; the same name would overwrite the earlier file.
     */
    private static ImageItem photo(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageItem item = new ImageItem();
        item.path = new File(dir, name).getPath();
        try (FileOutputStream out = new FileOutputStream(item.path)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return item;
    }

    @Test
    public void switchOffChatCallsAndPush() {
        JsonObject me = login("13800006501");
        MySettingActivity settings = open(MySettingActivity.class, null);
        PushManagementActivity push = open(PushManagementActivity.class, next(settings, R.id.push_administration));
        // call is the chat-call switch and app is the push switch; both start selected for a
        // signed-in user.
        View call = push.findViewById(R.id.im_push_switch), app = push.findViewById(R.id.app_push_switch);
        assertEquals(View.VISIBLE, push.findViewById(R.id.im_push_view).getVisibility());
        assertTrue(call.isSelected());
        assertTrue(app.isSelected());

        click(call);
        click(app);
        assertFalse(call.isSelected());
        assertFalse(app.isSelected());
        Store db = server.store();
        synchronized (db) {
            // Turning calls off sets is_call to false on the user. Turning push off marks some
            // device record with allow_push "0"; the has check skips devices without that field.
            assertFalse(me.get("is_call").getAsBoolean());
            assertTrue(db.devices.stream().anyMatch(d -> d.has("allow_push") && d.get("allow_push").getAsString().equals("0")));
        }
        // Calls can be switched back on; push is left off.
        click(call);
        assertTrue(call.isSelected());

        // settings is still the live activity opened above, so its clear-cache row can be clicked
        // after the push checks.
        click(settings.findViewById(R.id.clear_cache));
        assertEquals("清理完成", toast());
    }

    @Test
    public void signedOutDeviceHasOnlyThePushSwitch() {
        PushManagementActivity push = open(PushManagementActivity.class, null);
        assertEquals(View.GONE, push.findViewById(R.id.im_push_view).getVisibility());
        assertTrue(push.findViewById(R.id.app_push_switch).isSelected());
    }

    @Test
    public void sendFeedbackWithTwoPhotos() throws Exception {
        login("13800006601");
        // The upload stub has to be running before feedback with photos is sent.
        qiniustub.QiniuServer.start();
        MySettingActivity settings = open(MySettingActivity.class, null);
        OpinionFeedbackActivity help = open(OpinionFeedbackActivity.class, next(settings, R.id.feedback));
        click(help.findViewById(R.id.feedback_tv));
        FeedbackActivity feedback = open(FeedbackActivity.class, shadowOf(help).getNextStartedActivity());

        // Submitting with no text is refused with a toast.
        click(feedback.findViewById(R.id.submit_tv));
        assertEquals("请填写反馈内容", toast());

        GridView grid = (GridView) feedback.findViewById(R.id.feedback_grid);
        // Clicking the first grid cell starts the image picker, whose intent is answered with two
        // photos below.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(photo("fb1.png"));
        chosen.add(photo("fb2.png"));
        // Result code 1004 with the extra_result_items list carries the picked images. Two items
        // lead to two image entries in the stored feedback.
        shadowOf(feedback).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", chosen));
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("搜索吉他型号时没有结果");
        click(feedback.findViewById(R.id.submit_tv));
        // Submitting uploads the photos first, so the test waits for the screen to finish before
        // reading the toast.
        waitUntil(feedback::isFinishing);
        assertEquals("你的意见已经提交，我们会尽快处理，并给予反馈", toast());

        Store db = server.store();
        synchronized (db) {
            JsonObject sent = db.feedbacks.get(db.feedbacks.size() - 1);
            assertEquals("搜索吉他型号时没有结果", sent.get("content").getAsString());
            assertEquals(2, sent.getAsJsonArray("images").size());
        }
    }

    @Test
    public void aboutShowsVersionDialsAndCopiesQq() {
        MySettingActivity settings = open(MySettingActivity.class, null);
        AboutActivity about = open(AboutActivity.class, next(settings, R.id.about_post));
        // The version label starts with "V " followed by the version.
        assertTrue(text(about, R.id.about_version).startsWith("V "));

        click(about.findViewById(R.id.about_phone_view));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row opens the dialer with a tel: URI built from the phone-number resource.
        assertEquals("tel:" + about.getString(R.string.about_phone_num), dial.getData().toString());
        assertEquals(about.getString(R.string.about_qq_num), text(about, R.id.tv_about_QQNum));

        // A long press on the number row copies it, checked against the same string resource.
        about.findViewById(R.id.about_qq_view).performLongClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(about.getString(R.string.about_qq_num), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
