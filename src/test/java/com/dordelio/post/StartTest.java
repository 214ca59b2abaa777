/*
 * Drives the app's launch flow through Robolectric activities against the test server's in-memory
 * store. Each test opens a screen with open(), takes the intent that screen started from its
 * shadow, and opens that intent as the next screen, so the steps follow the app's own navigation.
 * device() finds the record the app registered for this device's id, and the tests read what the
 * app sent from it. The version test changes the shared seed version object and restores it in a
 * finally block.
 */
package com.dordelio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.SplashActivity;
import com.dordelio.post.page.login.LabelSelectionImgTypeActivity;
import com.dordelio.post.page.welcome.WelcomePageActivity;
import com.dordelio.post.utils.DeviceIdUtils;
import com.dordelio.post.view.update.BulletinWindowActivity;
import com.dordelio.post.view.update.ForcedUpdateActivity;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import org.junit.Test;

/** The launcher registers the device, shows the guide and the field choice, checks the version. */
public class StartTest extends AppTest {

    /**
     * Scans the stored devices for the one whose token equals this device's id. It returns null
     * when the app has not registered yet, so a caller reading a field from the result would then
     * throw NullPointerException.
     */
    private static JsonObject device() {
        String token = DeviceIdUtils.getDeviceId(app());
        // The store is locked for the scan, as every other store access in these tests is, so the
        // list cannot change under the iteration from a thread holding the same lock.
        synchronized (server.store()) {
            for (JsonObject d : server.store().devices) if (token.equals(d.get("token").getAsString())) return d;
        }
        return null;
    }

    /**
     * Returns the class name of the next started screen, or null if there is none. The call
     * consumes the intent, so a second call returns the screen started after it.
     */
    private static String started(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsGuideThenFieldChoiceThenMain() {
        // On a first launch the splash opens the guide and registers the device, whose record then
        // holds type "2", a version string containing "/Android" and an is_push field.
        SplashActivity splash = open(SplashActivity.class, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), next.getComponent().getClassName());
        JsonObject device = device();
        assertEquals("2", device.get("type").getAsString());
        assertTrue(device.get("version").getAsString().contains("/Android"));
        assertTrue(device.has("is_push"));

        WelcomePageActivity guide = open(WelcomePageActivity.class, next);
        ViewPager pages = guide.findViewById(R.id.welcome_page);
        // The guide has four pages. Moving to index 3, the last page, hides welcome_but.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.welcome_but).getVisibility());
        pages.setCurrentItem(3);
        settle();
        assertEquals(View.GONE, guide.findViewById(R.id.welcome_but).getVisibility());
        // Tapping the bottom view on the last page opens the field choice with isFristPage set to
        // true and closes the guide.
        click(guide.findViewById(R.id.welcome_bottom));
        Intent choice = shadowOf(guide).getNextStartedActivity();
        assertEquals(LabelSelectionImgTypeActivity.class.getName(), choice.getComponent().getClassName());
        assertTrue(choice.getBooleanExtra("isFristPage", false));
        assertTrue(guide.isFinishing());

        LabelSelectionImgTypeActivity fields = open(LabelSelectionImgTypeActivity.class, choice);
        GridView grid = fields.findViewById(R.id.list_select);
        assertEquals(2, grid.getAdapter().getCount());
        // On this first-run screen, the first back press only shows a toast. The activity stays
        // open.
        fields.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击点击退出应用", toast());
        assertFalse(fields.isFinishing());
        // Position 1 is the second of the two fields. Submission is asynchronous, so the test
        // waits for the screen to finish. The server then holds that field's id "2" in
        // assortments.
        grid.performItemClick(null, 1, 1);
        waitUntil(fields::isFinishing);
        assertEquals("标签提交成功", toast());
        assertEquals(MainActivity.class.getName(), started(fields));
        assertEquals("[\"2\"]", device().get("assortments").toString());

        MainActivity main = open(MainActivity.class, null);
        assertEquals("键盘", text(main, R.id.main_field));

        // A second launch skips the guide. getBooleanExtra defaults to true here, so the false
        // result shows that is_update was passed as false.
        SplashActivity again = open(SplashActivity.class, null);
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("is_update", true));
    }

    @Test
    public void pushRegistrationSendsTheTokenOnNextStarts() {
        // Simulates the push SDK reporting a registration token. The app saves the token locally
        // and sends it to the server.
        PushAgent.getInstance(app()).getRegisterCallback().onSuccess("um-token-1");
        waitUntil(() -> "um-token-1".equals(SharedPreferenceCommon.GetUmengToken(app())));
        assertEquals("um-token-1", device().get("umeng_token").getAsString());

        // With the token removed from the server record, opening the splash must send the saved
        // token again.
        device().remove("umeng_token");
        open(SplashActivity.class, null);
        assertEquals("um-token-1", device().get("umeng_token").getAsString());
    }

    @Test
    public void newVersionShowsNoticeOrForcedUpdate() {
        // This is the live seed object the server answers from, so changes to it take effect at
        // once. The deep copy keeps the original values for restoring.
        JsonObject version = server.store().seed.getAsJsonObject("version");
        JsonObject saved = version.deepCopy();
        try {
            // A version code that the app treats as newer than the installed one, as the notice
            // shown below proves.
            version.addProperty("version_code", 2);
            version.addProperty("title", "发现新版本");
            version.addProperty("name", "2.1.0");
            version.addProperty("content", "修复若干问题");
            // Marks the guide as already seen, so the splash goes to the main screen instead of
            // the guide.
            SharedPreferenceCommon.SaveIsWelcome(app());

            Intent next = shadowOf(open(SplashActivity.class, null)).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity main = open(MainActivity.class, next);
            // For an update that is not forced, the main screen opens the bulletin, which shows
            // the title and "v" followed by the name.
            Intent notice = shadowOf(main).getNextStartedActivity();
            assertEquals(BulletinWindowActivity.class.getName(), notice.getComponent().getClassName());
            BulletinWindowActivity bulletin = open(BulletinWindowActivity.class, notice);
            assertEquals("发现新版本", text(bulletin, R.id.bulletin_title));
            assertEquals("v2.1.0", text(bulletin, R.id.bulletin_version));
            // The link line opens the seeded download url with ACTION_VIEW and closes the
            // bulletin.
            click(bulletin.findViewById(R.id.second_line_tv));
            Intent web = shadowOf(bulletin).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(server.store().seed.getAsJsonObject("version").get("url").getAsString(), web.getDataString());
            assertTrue(bulletin.isFinishing());

            // With is_forced set, the splash opens the forced-update screen instead of the main
            // screen.
            version.addProperty("is_forced", true);
            next = shadowOf(open(SplashActivity.class, null)).getNextStartedActivity();
            assertEquals(ForcedUpdateActivity.class.getName(), next.getComponent().getClassName());
            ForcedUpdateActivity forced = open(ForcedUpdateActivity.class, next);
            assertEquals("2.1.0", text(forced, R.id.update_code));
            assertEquals("修复若干问题", text(forced, R.id.update_content));
            // Neither back nor the update link finishes this screen, so the user cannot get past
            // it.
            forced.onBackPressed();
            click(forced.findViewById(R.id.to_update_web));
            assertEquals(Intent.ACTION_VIEW, shadowOf(forced).getNextStartedActivity().getAction());
            assertFalse(forced.isFinishing());
        } finally {
            // Restores the seed in place by clearing its entries and re-adding the saved ones,
            // because the store keeps a reference to this same object.
            version.entrySet().clear();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : saved.entrySet()) version.add(e.getKey(), e.getValue());
        }
    }
}
