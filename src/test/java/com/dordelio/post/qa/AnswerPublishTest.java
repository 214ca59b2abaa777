/*
 * Publishes an answer with one uploaded picture, edits it and deletes it, all against the stub API
 * and upload servers. The answer is found in the store through answerOf(), because the app creates
 * its id. The intent that opened the editor is kept and opened again after the delete, so that the
 * editor's load fails. Each await is followed by settle(), so the main-thread callbacks run before
 * the toasts and intents are checked.
 */
package com.dordelio.post.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dordelio.post.R;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.publish.question.AnswerPublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import qiniustub.QiniuServer;

/** Answer a question with a picture, edit the answer from its menu, delete it; editing a gone answer shows the retry view. */
public class AnswerPublishTest extends QaBase {

    /**
     * Returns the first stored answer by the user, or null when none exists. The store is locked
     * because the app's requests write to it from another thread.
     */
    private static JsonObject answerOf(JsonObject user) {
        synchronized (server.store()) {
            for (JsonObject a : server.store().answers) if (a.get("user_id").getAsString().equals(id(user))) return a;
        }
        return null;
    }

    @Test
    public void answerEditAndDelete() {
        // Starts the upload stub, so the picture upload on submit can succeed.
        QiniuServer.start();
        // Writes a one-pixel PNG into the Pictures folder, where the image picker lists it.
        picture("capo.png");
        JsonObject q = seed(server.store().questions, user("13900000511", "提问者"), "title", "变调夹怎么用？", "field_id", 1);
        JsonObject me = login("13900000510");

        AnswerPublishActivity publish = open(AnswerPublishActivity.class, new Intent().putExtra("questionId", id(q)));
        // A submit with empty content stops at a toast and sends no request.
        click(publish.findViewById(R.id.home_to_search));
        assertEquals("回答不能为空", toast());
        ((EditText) publish.findViewById(R.id.dec_edit)).setText("夹在第二品");
        GridView grid = publish.findViewById(R.id.img_grid);
        // Grid cell 0 starts the image picker for a result, and pickPictures() then chooses one
        // picture and returns it.
        grid.performItemClick(null, 0, 0);
        pickPictures(publish, 1);
        click(publish.findViewById(R.id.home_to_search));
        // The upload and the save run off the main thread, so the test waits for the store row and
        // then settles the looper.
        waitUntil(() -> answerOf(me) != null);
        settle();
        JsonObject a = answerOf(me);
        assertEquals(id(q), a.get("question_id").getAsString());
        assertEquals(1, a.getAsJsonArray("images").size());
        Intent shown = shadowOf(publish).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(id(a), shown.getStringExtra("AnswerId"));
        assertTrue(publish.isFinishing());

        AnswerDetailsActivity details = open(AnswerDetailsActivity.class, shown);
        click(details.findViewById(R.id.home_to_search));
        clickRow(popup(), "编辑");
        // The editor is started for a result, and it later reports RESULT_OK to the details
        // screen.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        AnswerPublishActivity editor = open(AnswerPublishActivity.class, edit);
        assertEquals("夹在第二品", text(editor, R.id.dec_edit));
        ((EditText) editor.findViewById(R.id.dec_edit)).setText("夹在第三品");
        click(editor.findViewById(R.id.home_to_search));
        waitUntil(editor::isFinishing);
        assertEquals("编辑成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // `a` is the stored object itself, so the edit shows on it without a new lookup, and the
        // picture is kept.
        assertEquals("夹在第三品", a.get("content").getAsString());
        assertEquals(1, a.getAsJsonArray("images").size());

        click(details.findViewById(R.id.home_to_search));
        clickRow(popup(), "删除");
        // The delete row opens a confirmation popup, and its yes row sends the delete.
        clickRow(popup(), "是");
        waitUntil(details::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(null, answerOf(me));

        // The editor is opened with the saved intent after the answer is gone, so its load fails:
        // a toast and the error text in the progress layout.
        AnswerPublishActivity gone = open(AnswerPublishActivity.class, edit);
        assertEquals("该数据不存在或已删除", toast());
        assertEquals("编辑数据请求失败", text(gone.findViewById(R.id.progressLayout), R.id.erro_text));
    }
}
