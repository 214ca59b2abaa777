/*
 * Runs the answer details screen under Robolectric against the stub server's store, seeded with
 * two users, one question and two answers to it. A guest opens the page first, and then a
 * signed-in user reopens it with the same intent. Each later step reads counts and list rows that
 * the earlier steps changed, so the steps must run in this order. The store is read under its own
 * lock, because the app's requests change it from another thread.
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
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** An answer with its question, votes and comments; a guest's vote asks for a sign-in. */
public class AnswerDetailsTest extends QaBase {

    @Test
    public void voteAndComment() {
        // user() returns the stored user when the mobile is already taken, so a number always maps
        // to a single user.
        JsonObject ann = user("13900000521", "阿安"), bob = user("13900000522", "小波");
        JsonObject q = seed(server.store().questions, ann, "title", "电箱琴插音箱有杂音？", "field_id", 1);
        // This answer is never opened, but it makes the question hold two answers, which the
        // header's look-more link counts.
        seed(server.store().answers, ann, "question_id", id(q), "content", "换线试试");
        JsonObject a = seed(server.store().answers, bob, "question_id", id(q), "content", "检查拾音器电池");
        Intent intent = new Intent().putExtra("AnswerId", id(a));

        AnswerDetailsActivity guest = open(AnswerDetailsActivity.class, intent);
        // No one is signed in yet, so the vote tap starts the sign-in screen instead of changing a
        // count.
        click(guest.findViewById(R.id.agree_view));
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        JsonObject me = login("13900000520");
        // The page is reopened after login, so it loads with the new session.
        AnswerDetailsActivity page = open(AnswerDetailsActivity.class, intent);
        RecyclerView list = page.findViewById(R.id.answer_dec_recycler);
        View head = header(list);
        assertEquals("电箱琴插音箱有杂音？", text(head, R.id.answer_title_tv));
        assertEquals("检查拾音器电池", text(head, R.id.answer_dec_tv));
        assertEquals("小波", text(head, R.id.answer_user_name));
        assertEquals("查看全部 2 个回答>", text(head, R.id.answer_look_more));

        click(page.findViewById(R.id.agree_view));
        assertEquals("膜拜 1", text(page, R.id.dec_agree_tv));
        // Disagree after agree takes the agree vote back: the agree label falls to an empty count
        // (a bare trailing space) and disagree reaches 1.
        click(page.findViewById(R.id.disagree_view));
        assertEquals("膜拜 ", text(page, R.id.dec_agree_tv));
        assertEquals("反对 1", text(page, R.id.dec_disagree_tv));
        synchronized (server.store()) {
            assertTrue(server.store().has("oppose", "answers", id(a), me));
        }

        comment(page.findViewById(R.id.to_comment_tv), "我也遇到过");
        assertEquals("评论成功", toast());
        // The newest comment is listed first, so row 0 shows this second one.
        comment(page.findViewById(R.id.to_comment_tv), "换了电池就好了");
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals(2, comments("answers", a));
        assertEquals("最新评论(2)", text(header(list), R.id.comment_num));
        assertEquals("换了电池就好了", text(row(list, 0), R.id.video_comment_one_tv));

        // A tap on one's own comment opens a popup menu, whose delete row is chosen by its text.
        click(row(list, 0));
        clickRow(popup(), "删除");
        assertEquals("评论删除成功", toast());
        assertEquals(1, adapter.getData().size());
        assertEquals(1, comments("answers", a));
        assertEquals("最新评论(1)", text(header(list), R.id.comment_num));

        // The look-more link starts the question details screen and passes the question id under
        // "QuestionsId".
        click(header(list).findViewById(R.id.answer_look_more));
        Intent all = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionsDetailsActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(id(q), all.getStringExtra("QuestionsId"));
    }
}
