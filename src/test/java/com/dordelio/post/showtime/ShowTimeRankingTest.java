/*
 * Checks the ShowTime ranking by likes. Two users each get a show, and six fans like them. like()
 * records each like and backdates some of them, so the weekly and total rankings put different
 * users first. The test reads the top rows of both ranking tabs, then taps a ranked user and
 * checks that the personal page opens with that user's uid.
 */
package com.dordelio.post.showtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.ranking.RankingListActivity;
import com.dordelio.post.page.ranking.TotalRankingsFragment;
import com.dordelio.post.page.ranking.WeeklyRankingsFragment;
import com.dordelio.post.qa.QaBase;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The ShowTime ranking by likes, this week and in all; a ranked user opens. */
public class ShowTimeRankingTest extends QaBase {

    /**
     * Records a like under the store lock; when old is true, it rewrites that like's created_at to
     * a long-past time so the like counts only toward the total.
     */
    private static void like(JsonObject show, JsonObject fan, boolean old) {
        synchronized (server.store()) {
            server.store().put("like", "showtimes", id(show), id(fan));
            // Likes are kept as marks; only the mark this fan just made on this show is backdated.
            for (JsonObject m : server.store().marks)
                if (old && m.get("target").getAsString().equals(id(show)) && m.get("user_id").getAsString().equals(id(fan)))
                    m.addProperty("created_at", "2000-01-01 00:00:00");
        }
    }

    /**
     * Waits for at least two rows, since each ranking lists both users.
     */
    private static RecyclerView list(Fragment f, int id) {
        RecyclerView list = f.getView().findViewById(id);
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 2);
        return list;
    }

    @Test
    public void weeklyAndTotal() {
        JsonObject ann = user("13900000551", "阿安"), bob = user("13900000552", "小波");
        JsonObject a = seed(server.store().showtimes, ann, "content", "练琴", "video_url", "st/r1.mp4");
        JsonObject b = seed(server.store().showtimes, bob, "content", "打鼓", "video_url", "st/r2.mp4");
        // Enough likes that likes elsewhere keep the order: 阿安 4 this week; 小波 2 this week, 6 in all.
        for (int i = 0; i < 6; i++) {
            // Fans 0 to 3 like 阿安's show this week; all six like 小波's, and the likes of fans 2 to
            // 5 are backdated, which gives 小波 2 likes this week and 6 in all.
            JsonObject fan = user("1390000055" + (i + 3), "乐迷" + i);
            if (i < 4) like(a, fan, false);
            like(b, fan, i >= 2);
        }

        RankingListActivity page = open(RankingListActivity.class, null);
        RecyclerView weekly = list(fragment(page, WeeklyRankingsFragment.class), R.id.weekly_list);
        assertEquals("阿安", text(row(weekly, 0), R.id.tv_name));
        assertEquals("4赞", text(row(weekly, 0), R.id.tv_agree_count));
        assertEquals("按秀场获得的点赞数排名", text(row(weekly, 0), R.id.ranking_hint_tv));
        RecyclerView total = list(fragment(page, TotalRankingsFragment.class), R.id.total_list);
        assertEquals("小波", text(row(total, 0), R.id.tv_name));
        assertEquals("6赞", text(row(total, 0), R.id.tv_agree_count));
        // 阿安, with 4 likes, ranks second in the total.
        assertEquals("2", text(row(total, 1), R.id.tv_number));

        // Tapping a ranked row opens that user's personal page with fromWhere 3.
        row(total, 1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ann.get("uid").getAsString(), next.getStringExtra("Uid"));
        assertEquals(3, next.getIntExtra("fromWhere", 0));
    }
}
