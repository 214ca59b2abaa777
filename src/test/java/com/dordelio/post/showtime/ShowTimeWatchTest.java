/*
 * Holds the full-screen ShowTime helpers that the other ShowTime tests call, plus two tests.
 * watch() opens the main screen on the ShowTime tab, waits for the feed, clicks a grid item past
 * the header row and opens the intent it starts; it also stores that grid in a static field for
 * later checks. Pages are found by a view tag equal to their position, and player() reads a page's
 * video player. swipeTo() scrolls and advances the main looper until the target page settles, and
 * swipeLeft() feeds a horizontal touch gesture and returns the screen it starts.
 */
package com.dordelio.post.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.home.showTime.ShowTimeFragment;
import com.dordelio.post.page.home.showTime.ShowTimeListFragment;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.qa.QaBase;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import java.time.Duration;

/** Full-screen ShowTimes: the settled page plays, swiping moves on and loads the next page, the author opens. */
public class ShowTimeWatchTest extends QaBase {

    /** The player of the page at position, if that page is laid out. */
    static StandardGSYVideoPlayer player(RecyclerView pages, int position) {
        // Each page is tagged with its adapter position; a page that is not laid out has no view,
        // so the result is null.
        View page = pages.findViewWithTag(position);
        return page == null ? null : views(page, StandardGSYVideoPlayer.class).get(0);
    }

    /** Swipes the pages (a fling that settles on position). */
    static void swipeTo(RecyclerView pages, int position) {
        // After the smooth scroll, the looper is advanced in 50 ms steps, at most 100 times (5 s),
        // until scrolling is idle and the target page is fully visible.
        pages.smoothScrollToPosition(position);
        for (int i = 0; i < 100 && (pages.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || ((LinearLayoutManager) pages.getLayoutManager()).findLastCompletelyVisibleItemPosition() != position); i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** Lays out a screen's height of the feed grid (all of it would make the feed load its next page too). */
    static void screenful(RecyclerView grid) {
        // A fixed 480 by 800 layout shows only part of the grid, so the feed does not also load
        // its next page.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
    }

    /** The grid the last watch opened from. */
    static RecyclerView grid;

    /** Opens the full-screen pages from the ShowTime tab at the given grid item. */
    static ShowTimeDecActivity watch(int index) {
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_showtime));
        grid = child(fragment(main, ShowTimeFragment.class), ShowTimeListFragment.class).getView().findViewById(R.id.show_recommend_recycler);
        // Waits until the grid data has an item at index.
        waitUntil(() -> ((BaseQuickAdapter) grid.getAdapter()).getData().size() > index);
        screenful(grid);
        // Adapter position index + 1 is used because position 0 holds the ranking header.
        grid.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        // The captured intent is opened as the full-screen activity, so it keeps the list and
        // position that the grid sent.
        return open(ShowTimeDecActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** A left swipe over the player; returns the screen it opens. */
    static Intent swipeLeft(ShowTimeDecActivity screen) {
        View frame = screen.findViewById(R.id.short_video_view);
        // The three events share the down time t; the touch moves left from x 400 to 60 over 80 ms
        // with a few pixels of vertical drift, so it reads as a horizontal swipe.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 250, 302, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 60, 305, 0));
        // The intent the swipe started, or null if none was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void authorSwipeBeforeAnyScrollOpensTheVideoOpened() {
        JsonObject cat = user("13900000543", "阿猫"), dog = user("13900000544", "阿狗");
        seed(server.store().showtimes, cat, "content", "猫的", "cover_url", "st/c.png", "video_url", "st/c.mp4");
        seed(server.store().showtimes, dog, "content", "狗的", "cover_url", "st/d.png", "video_url", "st/d.mp4");
        ShowTimeDecActivity screen = watch(1);
        RecyclerView pages = screen.findViewById(R.id.video_list);
        waitUntil(() -> player(pages, 1) != null && player(pages, 1).isPlaying());
        assertEquals(cat.get("uid").getAsString(), swipeLeft(screen).getStringExtra("Uid"));
    }

    @Test
    public void playSwipeLoadMoreAndAuthor() {
        JsonObject ann = user("13900000541", "阿安"), bob = user("13900000542", "小波");
        // Eleven shows are seeded: 小波's oldest 第0段, then 第1段 to 第10段 by 阿安, except 第9段, which is
        // 小波's.
        JsonObject oldest = seed(server.store().showtimes, bob, "content", "第0段", "cover_url", "st/0.png", "video_url", "st/0.mp4");
        for (int i = 1; i <= 10; i++)
            seed(server.store().showtimes, i == 9 ? bob : ann, "content", "第" + i + "段", "cover_url", "st/" + i + ".png", "video_url", "st/" + i + ".mp4");

        ShowTimeDecActivity screen = watch(0);
        RecyclerView pages = screen.findViewById(R.id.video_list);
        waitUntil(() -> player(pages, 0) != null && player(pages, 0).isPlaying());
        // Newest first, so page 0 plays st/10.mp4 and page 1 plays 小波's st/9.mp4.
        assertEquals("st/10.mp4", player(pages, 0).getUrl());
        assertTrue(withText(pages.findViewWithTag(0), "第10段") != null);

        swipeTo(pages, 1);
        assertTrue(player(pages, 1).isPlaying());
        assertEquals("st/9.mp4", player(pages, 1).getUrl());
        // Tapping the author name on page 1 opens 小波's personal page with fromWhere 3.
        tapText(pages.findViewWithTag(1), "小波");
        Intent author = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(bob.get("uid").getAsString(), author.getStringExtra("Uid"));
        assertEquals(3, author.getIntExtra("fromWhere", 0));

        swipeTo(pages, 9);
        // Reaching page 9 makes the screen fetch the next page, so the count grows past the first
        // ten shows.
        waitUntil(() -> pages.getAdapter().getItemCount() > 10);
        swipeTo(pages, 10);
        assertEquals("st/0.mp4", player(pages, 10).getUrl());
        assertTrue(player(pages, 10).isPlaying());
        // The oldest show is appended at index 10 of the activity's list.
        assertEquals(id(oldest), ((com.dordelio.post.page.showTime.ShowTimeDecActivity) screen).showModels.get(10).getId());

        // On page 10 the swipe opens 小波, the author of the oldest show.
        author = swipeLeft(screen);
        assertEquals(PersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(bob.get("uid").getAsString(), author.getStringExtra("Uid"));

        click(screen.findViewById(R.id.short_video_back));
        assertTrue(screen.isFinishing());
        // Going back finishes the screen and stops the page's player.
        assertFalse(player(pages, 10).isPlaying());
    }
}
