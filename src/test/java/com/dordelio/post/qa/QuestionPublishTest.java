/*
 * Publishes a question in two steps: a title screen that lists similar questions, then a details
 * screen with a field picker and one uploaded picture. The test then edits the question from its
 * menu and deletes it. The stored row is found by title, and the title the app sends gets a
 * trailing question mark. Asynchronous saves are awaited on the store, and the looper is settled
 * before toasts and intents are read.
 */
package com.dordelio.post.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.details.question.QuestionsDetailsActivity;
import com.dordelio.post.page.publish.question.QuestionPublishFirstActivity;
import com.dordelio.post.page.publish.question.QuestionPublishSecondActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import qiniustub.QiniuServer;

/** Ask a question in two steps with a picture, then edit it and delete it from its menu. */
public class QuestionPublishTest extends QaBase {

    /**
     * Returns the first stored question whose title matches, skipping rows with no title, or null
     * when none matches.
     */
    private static JsonObject stored(String title) {
        synchronized (server.store()) {
            for (JsonObject q : server.store().questions) if (q.has("title") && q.get("title").getAsString().equals(title)) return q;
        }
        return null;
    }

    @Test
    public void askEditAndDelete() {
        // The upload stub must run, or the picture upload on submit has no server to reach.
        QiniuServer.start();
        picture("tuner.png");
        // This other user's question is the single match expected in the similar-titles list.
        seed(server.store().questions, user("13900000481", "老琴"), "title", "尤克里里怎么换弦？", "field_id", 1);
        JsonObject me = login("13900000480");

        QuestionPublishFirstActivity first = open(QuestionPublishFirstActivity.class, null);
        EditText title = first.findViewById(R.id.input_edit);
        title.setText("尤");
        // A one-character title leaves the next control unclickable.
        assertFalse(first.findViewById(R.id.home_to_search).isClickable());
        // This partial title brings up the seeded question as a similar match. The search is
        // asynchronous, so the test waits for it.
        title.setText("尤克里里怎么");
        RecyclerView similar = first.findViewById(R.id.seach_list);
        waitUntil(() -> ((BaseQuickAdapter) similar.getAdapter()).getData().size() == 1);
        title.setText("尤克里里怎么调音");
        assertTrue(first.findViewById(R.id.home_to_search).isClickable());
        click(first.findViewById(R.id.home_to_search));
        Intent step2 = shadowOf(first).getNextStartedActivity();
        // The title passed to step two gets a trailing full-width question mark.
        assertEquals("尤克里里怎么调音？", step2.getStringExtra("titleStr"));

        QuestionPublishSecondActivity second = open(QuestionPublishSecondActivity.class, step2);
        assertEquals("尤克里里怎么调音？", text(second, R.id.input_edit));
        ((EditText) second.findViewById(R.id.dec_edit)).setText("新买的民谣吉他");
        click(second.findViewById(R.id.home_to_search));
        // A submit before a field is chosen stops at a toast.
        assertEquals("领域必须选择", toast());
        click(second.findViewById(R.id.field_rl));
        // Picker row 0 is shown as 吉他 and is stored later as field_id "1".
        pick(0, "完成");
        assertEquals("吉他", text(second, R.id.field_tv));
        GridView grid = second.findViewById(R.id.img_grid);
        // Grid cell 0 starts the image picker for a result, and pickPictures() returns one chosen
        // picture.
        grid.performItemClick(null, 0, 0);
        pickPictures(second, 1);
        // After one picture is chosen, the grid adapter reports three cells.
        assertEquals(3, grid.getAdapter().getCount());
        click(second.findViewById(R.id.home_to_search));
        // The upload and the save run off the main thread, so the test waits for the stored row
        // and then settles.
        waitUntil(() -> stored("尤克里里怎么调音？") != null);
        settle();
        assertEquals("发布成功", toast());
        JsonObject q = stored("尤克里里怎么调音？");
        assertEquals("1", q.get("field_id").getAsString());
        assertEquals(me.get("id").getAsString(), q.get("user_id").getAsString());
        assertEquals(1, q.getAsJsonArray("images").size());
        // On success, step two opens the details screen with the new id and finishes itself.
        Intent details = shadowOf(second).getNextStartedActivity();
        assertEquals(QuestionsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id(q), details.getStringExtra("QuestionsId"));
        assertTrue(second.isFinishing());

        QuestionsDetailsActivity page = open(QuestionsDetailsActivity.class, details);
        click(page.findViewById(R.id.home_to_search));
        clickRow(popup(), "编辑");
        // The edit row starts the step-two screen prefilled with the stored content and field.
        Intent edit = shadowOf(page).getNextStartedActivity();
        QuestionPublishSecondActivity editor = open(QuestionPublishSecondActivity.class, edit);
        assertEquals("新买的民谣吉他", text(editor, R.id.dec_edit));
        assertEquals("吉他", text(editor, R.id.field_tv));
        ((EditText) editor.findViewById(R.id.input_edit)).setText("民谣尤克里里怎么调音");
        click(editor.findViewById(R.id.home_to_search));
        // `q` is the stored object, so the wait polls its title, which again gains the trailing
        // mark.
        waitUntil(() -> "民谣尤克里里怎么调音？".equals(q.get("title").getAsString()));
        settle();
        assertEquals("编辑成功", toast());
        // The edit keeps the question's single picture.
        assertEquals(1, q.getAsJsonArray("images").size());

        click(page.findViewById(R.id.home_to_search));
        clickRow(popup(), "删除");
        // The delete row opens a confirmation popup, and its yes row sends the delete.
        clickRow(popup(), "是");
        waitUntil(page::isFinishing);
        assertEquals("问题删除成功", toast());
        // The question is gone from the store under its edited title.
        assertEquals(null, stored("民谣尤克里里怎么调音？"));
    }
}
