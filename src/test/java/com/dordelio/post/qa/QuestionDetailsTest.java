/*
 * Runs the question details screen against a seeded question that has a picture and two answers,
 * one of which already holds a vote. A guest's tap on add-answer is routed to sign-in. The
 * signed-in user then checks the header, switches the sort from votes to newest, follows the
 * question, votes on an answer and opens the answer, publish and report screens. The sort switch
 * reorders the rows, so the later row indices depend on it having been done first. Store checks
 * run under the store's lock.
 */
package com.dordelio.post.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.questions.AnswersDetailsModel;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.publish.question.AnswerPublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A question with its answers by votes or newest first; follow it, vote on answers, open the menu. */
public class QuestionDetailsTest extends QaBase {

    /**
     * Reads the content of the adapter's first data item, so it needs no row layout and sees the
     * reordered data as soon as it arrives.
     */
    private static String firstAnswer(RecyclerView list) {
        return ((AnswersDetailsModel) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getContent();
    }

    @Test
    public void answersFollowAndVotes() {
        JsonObject ann = user("13900000491", "阿安"), bob = user("13900000492", "小波"), cat = user("13900000493", "猫猫");
        JsonArray images = new JsonArray();
        images.add("q/neck.png");
        // seed() keeps a JsonArray value as an array and stores every other value as a string, so
        // the question gets a one-entry images list and the header shows its image grid.
        JsonObject q = seed(server.store().questions, ann, "title", "琴颈弯了怎么办？", "field_id", 1, "content", "看图", "images", images);
        JsonObject liked = seed(server.store().answers, bob, "question_id", id(q), "content", "调琴颈钢筋");
        JsonObject newer = seed(server.store().answers, cat, "question_id", id(q), "content", "送去修");
        synchronized (server.store()) {
            // 阿安's vote puts this answer ahead when the list is ordered by votes.
            server.store().put("agree", "answers", id(liked), id(ann));
        }
        Intent intent = new Intent().putExtra("QuestionsId", id(q));

        QuestionsDetailsActivity guest = open(QuestionsDetailsActivity.class, intent);
        RecyclerView guestList = guest.findViewById(R.id.ask_dec_recycler);
        // The add-answer control sits in the list header, and a guest's tap starts the sign-in
        // screen.
        click(header(guestList).findViewById(R.id.add_answer_view));
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        JsonObject me = login("13900000490");
        QuestionsDetailsActivity page = open(QuestionsDetailsActivity.class, intent);
        RecyclerView list = page.findViewById(R.id.ask_dec_recycler);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The answers arrive asynchronously, so the test waits for both.
        waitUntil(() -> adapter.getData().size() == 2);
        View head = header(list);
        assertEquals("琴颈弯了怎么办？", text(head, R.id.question_title_tv));
        // field_id 1 is shown as a type label with a bar prefix.
        assertEquals("| 吉他", text(head, R.id.question_dec_type));
        assertEquals("回答(2)", text(head, R.id.ask_question_num));
        assertEquals(View.VISIBLE, head.findViewById(R.id.img_grid).getVisibility());
        // By default the answer with the vote comes first, and its row shows the one agree.
        assertEquals("调琴颈钢筋", firstAnswer(list));
        assertEquals("膜拜 1", text(row(list, 0), R.id.dec_agree_num));

        // The sort control switches to newest, so the later-seeded answer moves to the top. The
        // head view is kept, so its sort label is read from the same view.
        click(head.findViewById(R.id.sort_view));
        waitUntil(() -> "送去修".equals(firstAnswer(list)));
        assertEquals("最新", text(head, R.id.sort_tv));

        // Following changes the header's label, and its count rises to 1.
        click(head.findViewById(R.id.follow_question_view));
        assertEquals("已关注问题", text(head, R.id.follow_question_title));
        assertEquals("1关注", text(head, R.id.follow_num));
        // After the re-sort, the answer with the vote is at row 1. Agreeing makes 2 votes (阿安's
        // and the user's), and disagreeing then takes the user's agree back to 1.
        click(row(list, 1).findViewById(R.id.dec_agree_view));
        assertEquals("膜拜 2", text(row(list, 1), R.id.dec_agree_num));
        click(row(list, 1).findViewById(R.id.dec_disagree_view));
        assertEquals("膜拜 1", text(row(list, 1), R.id.dec_agree_num));
        assertEquals("反对 1", text(row(list, 1), R.id.dec_disagree_num));
        synchronized (server.store()) {
            assertTrue(server.store().has("follow", "questions", id(q), me));
            assertTrue(server.store().has("oppose", "answers", id(liked), me));
        }

        // Row 0 is now the newest answer, and its tap passes the answer id with IsFromDec set to
        // true.
        row(list, 0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id(newer), next.getStringExtra("AnswerId"));
        assertTrue(next.getBooleanExtra("IsFromDec", false));
        // Now that the user is signed in, add-answer opens the publish screen with the question
        // id.
        click(head.findViewById(R.id.add_answer_view));
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(AnswerPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id(q), next.getStringExtra("questionId"));

        // The report row of the top-right menu opens the report screen with type "5" and the
        // question id.
        click(page.findViewById(R.id.home_to_search));
        clickRow(popup(), "举报");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("Type"));
        assertEquals(id(q), next.getStringExtra("IdStr"));
    }
}
