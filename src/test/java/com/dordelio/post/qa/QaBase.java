package com.dordelio.post.qa;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.post.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import apistub.Store;

/** Shared setup of the Q&A and ShowTime tests: seed items of other users, find rows, pick pictures. */
public abstract class QaBase extends AppTest {

    protected static JsonObject seed(java.util.List<JsonObject> table, JsonObject user, Object... kv) {
        Store db = server.store();
        synchronized (db) {
            JsonObject e = new JsonObject();
            e.addProperty("user_id", user.get("id").getAsString());
            e.addProperty("status", 1);
            e.addProperty("view_count", 0);
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] instanceof JsonArray) e.add((String) kv[i], (JsonArray) kv[i + 1]);
                else e.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
            return db.add(table, e);
        }
    }

    protected static JsonObject user(String mobile, String nickname) {
        Store db = server.store();
        synchronized (db) {
            JsonObject u = db.userBy("mobile", mobile);
            return u != null ? u : db.addUser(mobile, nickname);
        }
    }

    protected static String id(JsonObject e) {
        return e.get("id").getAsString();
    }

    /** The row view of the list item at index (after any header), laid out if need be. */
    protected static View row(RecyclerView list, int index) {
        int pos = index + (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0);
        list.scrollToPosition(pos);
        lay(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /** The header of a list (the app puts a screen's head views there). */
    protected static View header(RecyclerView list) {
        list.scrollToPosition(0);
        lay(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Taps the view showing the text, or the nearest one around it that takes taps. */
    protected static void tapText(View root, String s) {
        View v = withText(root, s);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Taps the list row (in any list under root) that shows the given text. */
    protected static void clickRow(View root, String s) {
        for (RecyclerView list : views(root, RecyclerView.class)) {
            lay(list);
            for (int i = 0; i < list.getChildCount(); i++)
                for (TextView t : views(list.getChildAt(i), TextView.class))
                    if (s.contentEquals(t.getText())) {
                        click(list.getChildAt(i));
                        return;
                    }
        }
        throw new AssertionError("no row " + s);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The views of a type under root, in layout order. */
    protected static <V extends View> java.util.List<V> views(View root, Class<V> type) {
        java.util.List<V> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) out.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** Chooses row index in the first column of the option picker now shown and confirms it. */
    protected static void pick(int index, String submit) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        views(root, android.widget.NumberPicker.class).get(0).setValue(index);
        click(withText(root, submit));
    }

    /** A small picture in the device's Pictures folder, where the image picker looks. */
    protected static java.io.File picture(String name) {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), f = new java.io.File(dir, name);
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** In the picker the screen has just opened for a result: taps the first count pictures, confirms, and hands the result back. */
    protected static void pickPictures(android.app.Activity screen, int count) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        android.app.Activity picker = open(com.lzy.imagepicker.ui.ImageGridActivity.class, asked.intent);
        android.widget.GridView grid = views(picker.getWindow().getDecorView(), android.widget.GridView.class).get(0);
        for (int i = 0; i < count; i++) grid.performItemClick(null, i, i);
        views(picker.getWindow().getDecorView(), TextView.class).stream().filter(t -> t.getText().toString().startsWith("完成")).findFirst().get().performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(picker);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Taps the given comment button, types into the comment box it opens and sends. */
    protected static void comment(View button, String s) {
        click(button);
        View box = popup();
        ((android.widget.EditText) box.findViewById(com.dordelio.post.R.id.comment_edit)).setText(s);
        click(box.findViewById(com.dordelio.post.R.id.send_but));
    }

    /** How many comments the server stores for the given kind ("answers", "showtimes", ...) of item. */
    protected static long comments(String kind, JsonObject item) {
        synchronized (server.store()) {
            return server.store().commentCount(kind, id(item));
        }
    }

    /** The popup window now shown (the app's menus and sheets). */
    protected static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        return null;
    }
}
