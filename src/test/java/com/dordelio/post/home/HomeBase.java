package com.dordelio.post.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.post.AppTest;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.page.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

/** Helpers of the home feed tests. */
abstract class HomeBase extends AppTest {

    /** The feeds show every share and user the server holds, so each test starts with a fresh stand-in. */
    @Before
    public void freshServer() {
        server = ApiServer.start(0);
        BaseClient.accessURL = server.url();
    }

    /** A share of another user (as publishing makes it). */
    static JsonObject share(JsonObject owner, int type, String title, String... tags) {
        JsonObject sh = new JsonObject();
        sh.addProperty("user_id", owner.get("id").getAsString());
        sh.addProperty("type", type);
        sh.addProperty("title", title);
        sh.addProperty("content", title);
        JsonArray imgs = new JsonArray(), t = new JsonArray();
        imgs.add("a.png");
        sh.add("images", imgs);
        for (String x : tags) t.add(x);
        sh.add("tags", t);
        synchronized (server.store()) {
            return server.store().add(server.store().shares, sh);
        }
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The view of a list's row at an adapter position, the list laid out tall enough first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen an activity started last, with its "id" extra, e.g. "ImageTextDetailsActivityNew 40012". */
    static String started(Activity a) {
        return screen(shadowOf(a).getNextStartedActivity());
    }

    static String screen(Intent next) {
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("id");
    }
}
