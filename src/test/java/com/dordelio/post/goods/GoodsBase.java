package com.dordelio.post.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dordelio.post.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Shared steps of the goods tests. */
abstract class GoodsBase extends AppTest {
    private static int sellers;

    /** A new account (a seller or buyer made by another test). */
    static JsonObject user(String nickname) {
        synchronized (server.store()) {
            return server.store().addUser("1370000" + String.format("%04d", ++sellers), nickname);
        }
    }

    /** Goods that another test published: JSON of the stored item, status 1 unless given. */
    static String goods(JsonObject seller, String json) {
        JsonObject g = new JsonParser().parse(json).getAsJsonObject();
        g.addProperty("user_id", seller.get("id").getAsString());
        if (!g.has("status")) g.addProperty("status", 1);
        synchronized (server.store()) {
            return server.store().add(server.store().goods, g).get("id").getAsString();
        }
    }

    /** A comment that another user wrote on goods. */
    static void comment(JsonObject author, String goodsId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("user_id", author.get("id").getAsString());
        c.addProperty("type", 1);
        c.addProperty("model", "goods");
        c.addProperty("target", goodsId);
        c.addProperty("parent_id", "0");
        c.addProperty("content", content);
        synchronized (server.store()) {
            server.store().add(server.store().comments, c);
        }
    }

    static JsonObject stored(String goodsId) {
        synchronized (server.store()) {
            for (JsonObject g : server.store().goods) if (g.get("id").getAsString().equals(goodsId)) return g;
        }
        return null;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Scrolls a list to its end (where paged lists ask for their next page). */
    static void scrollToEnd(RecyclerView list) {
        scrollTo(list, list.getAdapter().getItemCount() - 1);
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** Lays out row `position` of a list and returns its view. */
    static View row(RecyclerView list, int position) {
        scrollTo(list, position);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("row " + position + " not laid out");
        return h.itemView;
    }
}
