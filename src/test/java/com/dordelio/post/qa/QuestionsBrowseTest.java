/*
 * Robolectric tests that drive the Ask tab of the main screen against the test server's in-memory
 * store. The first test seeds questions, an answer and an agree, then reads the recommended list
 * and follows its links. It then switches to the latest list and narrows it to one field through a
 * picker. Store reads and writes are done while holding the store's monitor. The second test holds
 * that monitor while the screen is created and destroyed, so the field list can only be answered
 * once the screen is gone.
 */
package com.dordelio.post.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.page.home.QuestionsFragment;
import com.dordelio.post.page.home.questions.HotQuestionsFragment;
import com.dordelio.post.page.home.questions.ManitoListPageActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.home.questions.RecommendQuestionsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The Ask tab lists recommended questions with the experts header, and the latest ones of a field. */
public class QuestionsBrowseTest extends QaBase {

    @Test
    public void recommendedAndLatestByField() {
        JsonObject ann = user("13900000046", "阿安"), bob = user("13900000047", "小波");
        // Recommended comes by answers and views: the much-viewed one leads whatever other tests leave behind.
        JsonObject q2 = seed(server.store().questions, ann, "title", "电钢琴选哪款", "field_id", 2, "content", "预算三千");
        // The large view count makes this question lead the recommended list. It also gives the
        // shown count: 912345 / 10000 = 91.2345, shown with one decimal as "91.2w看过".
        JsonObject q1 = seed(server.store().questions, ann, "title", "吉他怎么调音", "field_id", 1, "content", "新手", "view_count", 912345);
        // Bob's answer makes this row read "1回答". Because the answer is agreed below, Bob is named
        // as the hot answerer "@小波".
        JsonObject a = seed(server.store().answers, bob, "question_id", id(q1), "content", "用调音器");
        synchronized (server.store()) {
            server.store().put("agree", "answers", id(a), id(ann));
        }

        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_ask));
        QuestionsFragment ask = fragment(main, QuestionsFragment.class);
        RecommendQuestionsFragment recommend = child(ask, RecommendQuestionsFragment.class);
        RecyclerView list = recommend.getView().findViewById(R.id.recommend_ask_recycler);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The list is filled from an asynchronous request, so the test waits for the data before
        // it reads any row.
        waitUntil(() -> adapter.getData().size() >= 2);
        View first = row(list, 0);
        assertEquals("吉他怎么调音", text(first, R.id.question_title));
        // field_id 1 is shown as its field name after a bar.
        assertEquals("| 吉他", text(first, R.id.question_type));
        assertEquals("1回答", text(first, R.id.question_answer_num));
        assertEquals("91.2w看过", text(first, R.id.question_read_num));
        assertEquals("@小波", text(first, R.id.hot_answer_name));
        assertEquals(View.VISIBLE, recommend.getView().findViewById(R.id.okami_ll_layout).getVisibility());

        click(ask.getView().findViewById(R.id.ask_to_my_qustion));
        // No one is logged in here, so the ask button leads to the login screen instead of the
        // question form.
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(recommend.getView().findViewById(R.id.look_more));
        assertEquals(ManitoListPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the question's id under the "QuestionsId" extra.
        assertEquals(id(q1), next.getStringExtra("QuestionsId"));

        click(ask.getView().findViewById(R.id.ask_hot_view));
        HotQuestionsFragment hot = child(ask, HotQuestionsFragment.class);
        RecyclerView latest = hot.getView().findViewById(R.id.recommend_ask_recycler);
        waitUntil(() -> ((BaseQuickAdapter) latest.getAdapter()).getData().size() >= 2);
        // With no field chosen, the latest list puts q1, seeded after q2, first.
        assertEquals("吉他怎么调音", text(row(latest, 0), R.id.question_title));
        assertEquals("电钢琴选哪款", text(row(latest, 1), R.id.question_title));

        click(ask.getView().findViewById(R.id.ask_hot_view));
        // Picks option 1 of the field picker and confirms it. The header then names the field, and
        // the list reloads with that field's questions.
        pick(1, "完成");
        assertEquals("键盘", text(ask.getView(), R.id.ask_hot_tv));
        // The list already holds two rows, so a size check would pass at once. The test waits
        // until q2, the only field 2 question, is in first place instead.
        waitUntil(() -> id(q2).equals(((com.dordelio.post.model.questions.QuestionsModel) ((BaseQuickAdapter) latest.getAdapter()).getData().get(0)).getId()));
        assertEquals("电钢琴选哪款", text(row(latest, 0), R.id.question_title));
    }

    /** The field list arrives after the Ask tab's screen is gone. */
    @Test
    public void fieldListAfterTheScreenIsGone() {
        ActivityController<MainActivity> main = controller(MainActivity.class, null);
        synchronized (server.store()) {
            main.setup();
            main.get().findViewById(R.id.main_tab_ask).performClick();
            // Runs the tab switch's pending main-thread work so the fragment's view exists before
            // it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(fragment(main.get(), QuestionsFragment.class).getView());
            // The screen is destroyed while the store is still locked, so the request made for the
            // field list cannot be answered yet.
            main.pause().stop().destroy();
        }
        // Lets the delayed answer be delivered to the destroyed screen. The test passes if nothing
        // throws.
        settle();
    }
}
