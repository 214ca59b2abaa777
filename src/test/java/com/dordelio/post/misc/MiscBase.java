package com.dordelio.post.misc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.post.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.util.ArrayList;
import java.util.List;

/** Shared steps of the search, scan, push, share, upload and location tests. */
abstract class MiscBase extends AppTest {

    /** Stores an item that another test made, owned by user: JSON of the stored item. */
    static JsonObject seed(List<JsonObject> table, JsonObject user, String json) {
        JsonObject e = new JsonParser().parse(json).getAsJsonObject();
        e.addProperty("user_id", user.get("id").getAsString());
        if (!e.has("status")) e.addProperty("status", 1);
        synchronized (server.store()) {
            return server.store().add(table, e);
        }
    }

    static JsonObject user(String mobile, String nickname) {
        synchronized (server.store()) {
            JsonObject u = server.store().userBy("mobile", mobile);
            return u != null ? u : server.store().addUser(mobile, nickname);
        }
    }

    static String id(JsonObject e) {
        return e.get("id").getAsString();
    }

    /** The next started activity of this screen (any context), skipping others started before it. */
    static Intent started(Class<?> screen) {
        for (Intent i; (i = shadowOf((Application) app()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Lays a view out on a phone-sized screen, so lists bind their rows. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** The texts of the shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The shown view under root whose text is s. */
    static View shown(View root, String s) {
        if (root instanceof TextView && root.isShown() && s.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        return null;
    }
}
