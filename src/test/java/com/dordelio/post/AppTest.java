package com.dordelio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordelio.post.api.BaseClient;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.common.Contant;
import com.dordelio.post.page.details.CommentActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * Base of the tests: the app runs under Robolectric against the API stand-in, started in
 * this JVM on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void pointAppAtServer() {
        if (server == null) server = ApiServer.start(0);
        BaseClient.accessURL = server.url();
        BaseClient.LogisticsURL = "http://127.0.0.1:" + server.port() + "/logistics/query?&type=";
    }

    /** Each test starts the app afresh: statics of the app that outlive a test (last tap time, IM listener and its alert switch, AMap's first start, EventBus) are reset. */
    @Before
    public void resetAppStatics() throws Exception {
        // The screens of earlier tests stay subscribed to the process-wide EventBus: a fresh bus keeps them out.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field last = com.dordelio.post.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        // The IM listener (a singleton of the app) serves this test's application, as in a new process.
        java.lang.reflect.Field im = com.dordelio.post.base.POSTAppContext.class.getDeclaredField("mRongCloudInstance");
        im.setAccessible(true);
        im.set(null, null);
        com.dordelio.post.base.POSTAppContext.init(app());
        com.dordelio.post.base.POSTAppContext.isShowNtify = true;
        // AMap 5.5.0 marks its first start in the process (com.loc.d.E); after a test ends its next client never answers.
        java.lang.reflect.Field amap = Class.forName("com.loc.d").getDeclaredField("E");
        amap.setAccessible(true);
        amap.setBoolean(null, true);
    }

    @After
    public void cancelRequests() {
        OkGo.getInstance().cancelAll();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen as Android does (create, start, post-create, resume) and lets its first answers arrive. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) intent = new Intent();
        intent.setClass(app(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        if (intent == null) intent = new Intent();
        intent.setClass(app(), screen);
        return Robolectric.buildActivity(screen, intent);
    }

    /** Runs the main looper until the condition holds (HTTP answers come on other threads), at most 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending requests finish: idles the main looper until no API request is on its way and nothing new arrives for a moment. */
    protected static void settle() {
        try {
            for (int quiet = 0, i = 0; quiet < 8 && i < 400; i++) {
                boolean ran = !shadowOf(Looper.getMainLooper()).isIdle() || apiBusy();
                shadowOf(Looper.getMainLooper()).idle();
                quiet = ran ? 0 : quiet + 1;
                Thread.sleep(25);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** An API request of the app still on its way (its answer then comes to the main looper). */
    private static boolean apiBusy() {
        okhttp3.OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        return client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
    }

    /** Signs a user in as the app does after a login: the stored login and the Authorization header. */
    protected static JsonObject login(String mobile) {
        String json = server.store().loginJson(mobile);
        SharedPreferenceCommon.KeepLoginDate(json, app());
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", Contant.getAuthStr(app()));
        OkGo.getInstance().addCommonHeaders(headers);
        return server.store().userBy("mobile", mobile);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's MyToast toasts carry their own view). */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        TextView bottom = t.getView().findViewById(com.dordelio.post.R.id.toast_tv), center = t.getView().findViewById(com.dordelio.post.R.id.center_toast_tv);
        return (bottom.getVisibility() == View.VISIBLE ? bottom : center).getText().toString();
    }

    /**
     * Writes a comment from a details page's comment bar: the editor refuses an empty one, then sends the text and hands
     * its result back to the page. Returns the intent that opened the editor.
     */
    protected static Intent writeComment(Activity page, String text) {
        click(page.findViewById(R.id.sucess_comment_view));
        Intent write = shadowOf(page).getNextStartedActivity();
        CommentActivity c = open(CommentActivity.class, write);
        click(c.findViewById(R.id.home_to_search));
        assertEquals("请先填写评论内容", toast());
        ((android.widget.EditText) c.findViewById(R.id.comment_edit)).setText(text);
        click(c.findViewById(R.id.home_to_search));
        waitUntil(c::isFinishing);
        assertEquals("评论成功", toast());
        shadowOf(page).receiveResult(write, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        settle();
        return write;
    }

    /** Taps a view as a user does, a moment after the last tap (the app ignores taps within 500 ms of the last). */
    protected static void click(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600));
        view.performClick();
        settle();
    }

    /** Lays out a view tree (e.g. a popup's content) and clicks the nearest clickable view around the given text. */
    protected static void clickText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View v = withText(root, text);
        if (v == null) fail("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The first TextView under v that shows exactly this text, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
