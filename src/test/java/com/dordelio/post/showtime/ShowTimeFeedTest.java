/*
 * Opens the main screen, switches to the ShowTime tab and waits until the feed grid holds both
 * seeded shows. Adapter position 0 is the ranking header and the videos follow it, newest first.
 * Tapping the header starts the ranking screen. Tapping a video starts the full-screen activity
 * with the loaded list, the tapped index and a page number.
 */
package com.dordelio.post.showtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.home.showTime.ShowTimeFragment;
import com.dordelio.post.page.home.showTime.ShowTimeListFragment;
import com.dordelio.post.page.ranking.RankingListActivity;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.qa.QaBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The ShowTime tab shows the videos in a grid under the ranking header; a video opens full screen. */
public class ShowTimeFeedTest extends QaBase {

    @Test
    public void gridOpensRankingAndVideo() {
        JsonObject ann = user("13900000531", "阿安"), bob = user("13900000532", "小波");
        JsonObject first = seed(server.store().showtimes, ann, "content", "指弹一段", "cover_url", "st/a.png", "video_url", "st/a.mp4");
        JsonObject second = seed(server.store().showtimes, bob, "content", "弹唱一首", "cover_url", "st/b.png", "video_url", "st/b.mp4");

        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_showtime));
        // The grid lives in a list fragment nested in the tab's fragment.
        ShowTimeListFragment feed = child(fragment(main, ShowTimeFragment.class), ShowTimeListFragment.class);
        RecyclerView grid = feed.getView().findViewById(R.id.show_recommend_recycler);
        waitUntil(() -> ((BaseQuickAdapter) grid.getAdapter()).getData().size() >= 2);
        // Gives the grid a fixed screen size so view holders exist for the positions read below.
        ShowTimeWatchTest.screenful(grid);
        // Position 1 is the newest show, bob's; position 2 is the older one, which has no views
        // yet.
        assertEquals("小波", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.show_user_name));
        assertEquals("0看过", text(grid.findViewHolderForAdapterPosition(2).itemView, R.id.show_look_num));

        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.head_view_rl));
        assertEquals(RankingListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The grid is laid out again before the item click so that a holder exists at position 2.
        ShowTimeWatchTest.screenful(grid);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowTimeDecActivity.class.getName(), watch.getComponent().getClassName());
        // The intent carries the loaded list, newest first.
        List<ShowModel> shows = (List<ShowModel>) watch.getSerializableExtra("listDate");
        assertEquals(id(second), shows.get(0).getId());
        assertEquals(id(first), shows.get(1).getId());
        // position is the list index, 1: grid position 2 less the header row.
        assertEquals(1, watch.getIntExtra("position", -1));
        assertEquals(2, watch.getIntExtra("pageNum", -1));
    }
}
