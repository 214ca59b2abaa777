/*
 * Checks the three tabs of the "my questions and answers" screen, each a fragment with a recycler
 * of the same id. The store is seeded with two questions by the signed-in user, one question by
 * another user with the user's answer to it, and a follow of that question. The test waits until
 * every tab has loaded, checks one row per tab, then taps rows and reads the started intents.
 */
package com.dordelio.post.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.page.mine.question.MyQuestionAndAnswerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** My questions, my answers and the questions I follow, each opening its details. */
public class MyQuestionAndAnswerTest extends QaBase {

    /**
     * Every tab's fragment uses the same recycler id, so one lookup serves all of them.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.my_question_recyclerView);
    }

    /**
     * The size of the adapter's loaded data, used as the condition to wait for.
     */
    private static int count(Fragment f) {
        return ((BaseQuickAdapter) list(f).getAdapter()).getData().size();
    }

    @Test
    public void threeTabs() {
        JsonObject other = user("13900000501", "阿乐"), me = login("13900000500");
        JsonObject mine1 = seed(server.store().questions, me, "title", "录音声卡怎么选？", "field_id", 3);
        seed(server.store().questions, me, "title", "乐理从哪学起？", "field_id", 4);
        JsonObject theirs = seed(server.store().questions, other, "title", "键盘手要学和声吗？", "field_id", 2);
        JsonObject answer = seed(server.store().answers, me, "question_id", id(theirs), "content", "要学");
        // The follow is written straight into the store, under its lock, for the third tab to
        // list.
        synchronized (server.store()) {
            server.store().put("follow", "questions", id(theirs), id(me));
        }

        MyQuestionAndAnswerActivity page = open(MyQuestionAndAnswerActivity.class, null);
        // The fragment manager's order is taken as the tab order: questions, answers and follows.
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        // The three tabs load independently, so the wait holds until all of them have their
        // counts.
        waitUntil(() -> count(tabs.get(0)) == 2 && count(tabs.get(1)) == 1 && count(tabs.get(2)) == 1);
        // The later-seeded question comes first, so the first one seeded is at row 1.
        assertEquals("乐理从哪学起？", text(row(list(tabs.get(0)), 0), R.id.question_title));
        // Row 1 is mine1, whose field_id 3 shows as a prefixed type label.
        assertEquals("| 录音", text(row(list(tabs.get(0)), 1), R.id.question_type));
        assertEquals("键盘手要学和声吗？", text(row(list(tabs.get(1)), 0), R.id.my_answer_title));
        assertEquals("键盘手要学和声吗？", text(row(list(tabs.get(2)), 0), R.id.question_title));

        // A tap on row 1 opens the question details for mine1. A tap on the answer row opens the
        // answer details with the answer's id.
        row(list(tabs.get(0)), 1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id(mine1), next.getStringExtra("QuestionsId"));
        row(list(tabs.get(1)), 0).performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id(answer), next.getStringExtra("AnswerId"));
    }
}
