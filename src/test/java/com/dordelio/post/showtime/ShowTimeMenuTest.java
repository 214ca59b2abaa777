/*
 * Checks the more menu on the full-screen page. Opened on another user's show, the menu has no
 * delete item; its copy item puts the share path on the clipboard, and its report item starts the
 * report screen with the show's id. Opened on the user's own show, the menu has no report item.
 * Answering no to the delete prompt keeps the screen and the record; answering yes removes the
 * record, finishes the screen and drops the item from the grid that watch opened from. more() and
 * stored() are used for every menu round and every store check.
 */
package com.dordelio.post.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.qa.QaBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The more menu of a full-screen ShowTime: copy its link, report another's, delete one's own (and the grid drops it). */
public class ShowTimeMenuTest extends QaBase {

    /**
     * Waits for page 0 to be laid out, taps its 更多 label and returns the popup that opens.
     */
    private static View more(ShowTimeDecActivity screen) {
        RecyclerView pages = screen.findViewById(R.id.video_list);
        waitUntil(() -> pages.findViewWithTag(0) != null);
        tapText(pages.findViewWithTag(0), "更多");
        return popup();
    }

    /**
     * Finds a show by id under the store lock; gives null once it has been deleted.
     */
    private static JsonObject stored(String id) {
        synchronized (server.store()) {
            return server.store().showtimes.stream().filter(x -> id(x).equals(id)).findFirst().orElse(null);
        }
    }

    @Test
    public void copyReportAndDelete() {
        JsonObject other = seed(server.store().showtimes, user("13900000581", "小波"), "content", "打鼓", "video_url", "st/m1.mp4");
        JsonObject me = login("13900000580");

        ShowTimeDecActivity screen = ShowTimeWatchTest.watch(0);
        View menu = more(screen);
        assertNull(withText(menu, "删除"));
        clickRow(menu, "复制链接");
        assertEquals("复制成功，可以发给朋友们了。", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text ends in the show's share path, built from its id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/pages/showtimes/" + id(other)));
        clickRow(more(screen), "举报");
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets Type "7" and the show's id.
        assertEquals("7", report.getStringExtra("Type"));
        assertEquals(id(other), report.getStringExtra("IdStr"));

        // The user's own show is seeded last, so it is the newest and comes back as grid item 0
        // when watch(0) runs again.
        JsonObject mine = seed(server.store().showtimes, me, "content", "我的指弹", "video_url", "st/m2.mp4");
        ShowTimeDecActivity own = ShowTimeWatchTest.watch(0);
        menu = more(own);
        assertNull(withText(menu, "举报"));
        clickRow(menu, "删除");
        // Answering 否 must keep the screen open and the show stored.
        tapText(popup(), "否");
        assertFalse(own.isFinishing());
        assertTrue(stored(id(mine)) != null);
        clickRow(more(own), "删除");
        clickRow(popup(), "是");
        // Answering 是 deletes the show in the store and finishes the screen.
        waitUntil(own::isFinishing);
        assertNull(stored(id(mine)));
        // watch() leaves in this static field the grid it opened from; the test waits for that
        // grid to drop the deleted show.
        RecyclerView grid = ShowTimeWatchTest.grid;
        waitUntil(() -> ((List<ShowModel>) ((BaseQuickAdapter) grid.getAdapter()).getData()).stream().noneMatch(x -> id(mine).equals(x.getId())));
        assertTrue(stored(id(other)) != null);
    }
}
