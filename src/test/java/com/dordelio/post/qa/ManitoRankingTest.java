/*
 * Checks the answer-expert ranking screen in its weekly tab and its all-time tab. Votes are
 * written straight into the store, and some of them are backdated so that they fall outside this
 * week. The signed-in user leads one tab and comes second in the other. The list loads
 * asynchronously, so each tab switch is awaited by polling the user's own ranking label.
 */
package com.dordelio.post.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.home.questions.ManitoListPageActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The answer-expert ranking, weekly and in all, with the signed-in user's own place. */
public class ManitoRankingTest extends QaBase {

    /** A vote on the answer, given now or (old) long before this week. */
    private static void agree(JsonObject answer, JsonObject voter, boolean old) {
        synchronized (server.store()) {
            server.store().put("agree", "answers", id(answer), id(voter));
            // When `old` is set, the vote mark just stored for this answer and voter is backdated,
            // so it counts only toward the all-time total.
            for (JsonObject m : server.store().marks)
                if (old && m.get("target").getAsString().equals(id(answer)) && m.get("user_id").getAsString().equals(id(voter)))
                    m.addProperty("created_at", "2000-01-01 00:00:00");
        }
    }

    @Test
    public void weeklyAndTotalRanking() {
        JsonObject ann = user("13900000471", "老安"), bob = user("13900000472", "阿波"), x = user("13900000473", "甲");
        JsonObject q = seed(server.store().questions, x, "title", "怎么练爬格子", "field_id", 1);
        JsonObject a1 = seed(server.store().answers, ann, "question_id", id(q), "content", "慢速开始");
        JsonObject a2 = seed(server.store().answers, bob, "question_id", id(q), "content", "用节拍器");
        // Others' votes elsewhere stay few: 老安 leads in all (7, 1 this week), 阿波 this week (5).
        for (int i = 0; i < 7; i++) {
            // For i = 0 the number is 13900000473, the asker's own, so user() returns that stored
            // user. Voters 1 to 6 are new users.
            JsonObject voter = user("1390000047" + (i + 3), "琴友" + i);
            // Only voter 0's vote on 老安's answer is current, which gives 7 in total but 1 this
            // week. All 5 votes on 阿波's answer are current.
            agree(a1, voter, i > 0);
            if (i < 5) agree(a2, voter, false);
        }
        // The signed-in user is 阿波: first this week with 5 votes, and second in total behind 7.
        login("13900000472");

        ManitoListPageActivity page = open(ManitoListPageActivity.class, null);
        RecyclerView list = page.findViewById(R.id.manito_recycler);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The weekly tab is shown first, and its rows arrive asynchronously.
        waitUntil(() -> adapter.getData().size() > 0);
        assertEquals("阿波", text(row(list, 0), R.id.tv_name));
        assertEquals("第1名", text(page, R.id.tv_my_ranking));
        assertEquals("5", text(page, R.id.tv_my_agree_count));
        assertEquals("阿波", text(page, R.id.tv_my_name));
        assertEquals("按回答获得的赞同数排名", text(page, R.id.manito_head_dec));

        click(page.findViewById(R.id.manito_total_ranking));
        // On the all-time tab, the wait ends once the user's own place reads second.
        waitUntil(() -> "第2名".equals(text(page, R.id.tv_my_ranking)));
        assertEquals("老安", text(row(list, 0), R.id.tv_name));
        assertEquals("7", text(row(list, 0), R.id.tv_agree_count));
        // Row 1 is 阿波, who answered the one seeded question.
        assertEquals("共回答1个问题", text(row(list, 1), R.id.tv_answer_num));

        // Tapping a row opens that user's personal center, keyed by the uid.
        click(row(list, 0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ann.get("uid").getAsString(), next.getStringExtra("Uid"));
    }
}
