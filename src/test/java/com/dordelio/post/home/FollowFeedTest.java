/*
 * Drives the follow page of the home screen against the HomeBase API server, first logged out and
 * then logged in. The single test seeds one author with two shares and checks the login prompt. It
 * then follows the author from HotUserActivity and watches the feed in the MainActivity already
 * open fill, take a purchase on refresh, and empty again on unfollow. The follows helper reads the
 * server's store directly under its lock, so the assertions check server state and not only the
 * button labels.
 */
package com.dordelio.post.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.home.HotUserActivity;
import com.dordelio.post.page.home.home.HPTrackPageFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FollowFeedTest extends HomeBase {

    /**
     * Asks the store whether its "follow" "users" record under u's id holds me, locking on the
     * store like every other access to it here.
     */
    private static boolean follows(JsonObject me, JsonObject u) {
        synchronized (server.store()) {
            return server.store().has("follow", "users", id(u), me);
        }
    }

    /** Logged out the follow page asks to log in; logged in it offers users, and following one (HotUserActivity) fills it, unfollowing empties it. */
    @Test
    public void followFeedAndRecommendedUsers() {
        JsonObject a = server.store().addUser("13900001701", "作者四");
        share(a, 1, "动态一", "原创");
        String newest = id(share(a, 2, "动态二", "原创"));
        // Opened before any login, so the page shows its logged-out error view, whose button
        // starts the login screen with no id extra.
        MainActivity main = open(MainActivity.class, null);
        View page = fragment(main, HPTrackPageFragment.class).getView();
        assertEquals("您还没有登录呢", text(page, R.id.erro_text));
        assertEquals("登录", text(page, R.id.btn_try));
        click(page.findViewById(R.id.btn_try));
        assertEquals("LoginOrRegisterActivity null", started(main));

        JsonObject me = login("13800001701");
        // MainActivity is reopened after login so the follow fragment loads as a logged-in user.
        main = open(MainActivity.class, null);
        page = fragment(main, HPTrackPageFragment.class).getView();
        RecyclerView feed = list(page, R.id.track_page_recycler);
        GridView users = (GridView) page.findViewById(R.id.head_portrait_grid);
        // Three recommended users are offered here and on HotUserActivity. The author is at
        // position 2 in both lists, which the last grid click relies on.
        assertEquals(3, users.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.more_arrow).getVisibility());
        // The empty-follow notice sits at adapter position 1, and position 1 is also where the
        // feed rows are read from below.
        View none = row(feed, 1);
        assertEquals("您还没有追踪呢", text(none, R.id.erro_text));
        click(none.findViewById(R.id.btn_try));
        assertEquals("HotUserActivity null", started(main));

        HotUserActivity hot = open(HotUserActivity.class, null);
        RecyclerView people = (RecyclerView) hot.findViewById(R.id.my_fans_recycler);
        assertEquals(3, people.getAdapter().getItemCount());
        View author = row(people, 2);
        assertEquals("作者四", text(author, R.id.team_item_name));
        assertEquals(2, ((GridView) author.findViewById(R.id.team_item_workslist)).getAdapter().getCount());
        assertEquals("追踪", text(author, R.id.video_track_text));
        // Following needs no confirmation. Unfollowing further down opens a popup that must be
        // answered "是".
        click(author.findViewById(R.id.track_view));
        assertEquals("已追踪", text(author, R.id.video_track_text));
        assertTrue(follows(me, a));
        // This is the adapter of the feed in the MainActivity opened earlier. The follow made in
        // another activity fills it with both shares without reopening the page, and row 1 opens
        // the later share, so the newest comes first.
        BaseQuickAdapter<?, ?> releases = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        assertEquals(2, releases.getData().size());
        click(row(feed, 1));
        assertEquals("VideoDetailsActivityNew " + newest, started(main));
        // The author's purchase request has status 1. The test refreshes explicitly and waits
        // until the count reaches 3, because the reload completes asynchronously; afterwards the
        // purchase is the top row.
        JsonObject wanted = new JsonObject();
        wanted.addProperty("user_id", id(a));
        wanted.addProperty("status", 1);
        wanted.addProperty("title", "求购大提琴");
        synchronized (server.store()) {
            server.store().add(server.store().purchases, wanted);
        }
        fragment(main, HPTrackPageFragment.class).onRefresh();
        waitUntil(() -> releases.getData().size() == 3);
        assertEquals("求购大提琴", text(row(feed, 1), R.id.goods_title));

        click(author.findViewById(R.id.track_view));
        clickText(popup(), "是");
        assertEquals("追踪", text(author, R.id.video_track_text));
        assertFalse(follows(me, a));
        // Unfollowing drops the feed data to 0 with no refresh call.
        assertEquals(0, releases.getData().size());

        // Position 2 of the recommended grid is the author, and the profile screen gets the
        // author's uid in the "Uid" extra, not the id.
        users.performItemClick(null, 2, 2);
        assertEquals(a.get("uid").getAsString(), shadowOf(main).getNextStartedActivity().getStringExtra("Uid"));
    }
}
