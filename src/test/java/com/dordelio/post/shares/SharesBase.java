package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers of the share, theme and topic tests. */
abstract class SharesBase extends AppTest {

    /** A share of another user (as publishing makes it): two images, the given tags, in Beijing. */
    static JsonObject share(JsonObject owner, int type, String title, String... tags) {
        JsonObject sh = new JsonObject();
        sh.addProperty("user_id", owner.get("id").getAsString());
        sh.addProperty("type", type);
        sh.addProperty("title", title);
        sh.addProperty("content", title + "的内容");
        JsonArray imgs = new JsonArray(), t = new JsonArray();
        imgs.add("a.png");
        imgs.add("b.png");
        sh.add("images", imgs);
        if (type == 2) sh.addProperty("video_url", "v.mp4");
        for (String x : tags) t.add(x);
        sh.add("tags", t);
        sh.addProperty("province_id", "110000");
        sh.addProperty("province_name", "北京市");
        sh.addProperty("city_id", "110100");
        sh.addProperty("city_name", "北京市");
        synchronized (server.store()) {
            return server.store().add(server.store().shares, sh);
        }
    }

    /** Goods on sale of another user (as publishing goods makes them). */
    static String goods(JsonObject seller, String title, int category) {
        JsonObject g = new JsonObject();
        g.addProperty("user_id", id(seller));
        g.addProperty("title", title);
        g.addProperty("price", "1200");
        g.addProperty("category_id", category);
        g.addProperty("city_name", "上海市");
        g.addProperty("status", 1);
        synchronized (server.store()) {
            return id(server.store().add(server.store().goods, g));
        }
    }

    /** A comment on a share by another user (as the details screens write them). */
    static JsonObject shareComment(JsonObject sh, JsonObject by, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("user_id", id(by));
        c.addProperty("type", 3);
        c.addProperty("model", "shares");
        c.addProperty("target", id(sh));
        c.addProperty("parent_id", "0");
        c.addProperty("content", text);
        synchronized (server.store()) {
            return server.store().add(server.store().comments, c);
        }
    }

    /** A theme tag (as publishing a share with a new tag makes it). */
    static JsonObject tag(String name, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("type", 1);
        t.addProperty("cover_url", "t.png");
        t.addProperty("description", description);
        synchronized (server.store()) {
            return server.store().add(server.store().tags, t);
        }
    }

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    /** Rows of a list (a quick adapter's data, without its header and load-more rows). */
    static int count(View list) {
        RecyclerView.Adapter ad = ((RecyclerView) list).getAdapter();
        return ad instanceof BaseQuickAdapter ? ((BaseQuickAdapter) ad).getData().size() : ad.getItemCount();
    }

    static int count(Activity a, int list) {
        return count(a.findViewById(list));
    }

    /** Writes a comment in the input box that the tapped view opens and sends it. */
    static void comment(View opener, String text) {
        click(opener);
        ((EditText) popup().findViewById(R.id.comment_edit)).setText(text);
        click(popup().findViewById(R.id.send_but));
    }

    /** Opens a details page, lets the system recreate it, then replies to its first comment: the reply box names the commenter. */
    static void replyAfterRecreation(Class<? extends Activity> page, Intent intent, JsonObject commenter) {
        ActivityController<? extends Activity> shown = controller(page, intent).setup();
        settle();
        shown.recreate();
        settle();
        tapRow(shown.get().findViewById(R.id.goods_list), 0);
        tapRow(list(popup()), 0);
        assertEquals("@" + commenter.get("nickname").getAsString(), ((EditText) popup().findViewById(R.id.comment_edit)).getHint().toString());
    }

    /** Taps the row at index of a list (its quick adapter's header rows skipped), laid out first. */
    static void tapRow(View list, int index) {
        click(row(list, index));
    }

    /** The view of the row at index of a list (its quick adapter's header rows skipped), laid out first. */
    static View row(View list, int index) {
        RecyclerView l = (RecyclerView) list;
        int pos = index + (l.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) l.getAdapter()).getHeaderLayoutCount() : 0);
        l.scrollToPosition(pos);
        l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 480, 4000);
        return l.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text of a view in the row at index of a list. */
    static String rowText(View list, int index, int id) {
        return ((android.widget.TextView) row(list, index).findViewById(id)).getText().toString();
    }

    /** The screen the activity started last and its id extra, e.g. "VideoDetailsActivityNew 12". */
    static String started(Activity a, String extra) {
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? "none" : i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra(extra);
    }

    /** The latest popup's content view. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first list under root. */
    static RecyclerView list(View root) {
        return first(root, RecyclerView.class);
    }

    /** A small file in a public folder of the device (where the pickers look). */
    static File file(String folder, String name, String base64) {
        File dir = Environment.getExternalStoragePublicDirectory(folder), f = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(base64, 0));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    static File picture(String name) {
        return file(Environment.DIRECTORY_PICTURES, name, "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    }

    /** The screen has just opened the picker for a result: opens it, lets pick() tap in its grid, and hands its answer back. */
    static void pickFrom(Activity screen, java.util.function.Consumer<GridView> pick) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = open(ImageGridActivity.class, asked.intent);
        pick.accept(first(picker.getWindow().getDecorView(), GridView.class));
        ShadowActivity done = shadowOf(picker);
        shadowOf(screen).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        settle();
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    static void answer(Activity screen, Activity opened) {
        ShadowActivity done = shadowOf(opened);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, done.getResultCode(), done.getResultIntent());
        settle();
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    /** What the location service reports to a screen: a fix in the city given (a municipality), or with "" none. */
    static void locate(AMapLocationListener screen, String city) {
        AMapLocation loc = new AMapLocation("");
        if (city.isEmpty()) loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        loc.setProvince(city);
        loc.setCity(city);
        loc.setDistrict("");
        screen.onLocationChanged(loc);
        settle();
    }
}
