/*
 * Signs in, seeds a second user and opens the reason list with the same Type and IdStr extras the
 * personal page sends. It then walks the 其他 (other) reason. Submitting empty text is refused,
 * submitting text finishes the detail screen, and handing its result back finishes the reason list
 * too. The last report in the store is then checked for target, type and content.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.mine.ReportPageSecondActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import apistub.Store;

/** Report a user: pick a reason, describe it when the reason asks for it, send. */
public class ReportTest extends AppTest {

    @Test
    public void reportAUserForAnotherReason() {
        login("13800006801");
        JsonObject other;
        synchronized (server.store()) {
            other = server.store().addUser("13800006802", "卖假琴的");
        }
        String uid = other.get("uid").getAsString();
        ReportPageActivity reasons = open(ReportPageActivity.class, new Intent().putExtra("Type", "1").putExtra("IdStr", uid));
        RecyclerView list = (RecyclerView) reasons.findViewById(R.id.report_list);
        // The reason list shows four reasons.
        assertEquals(4, ((BaseQuickAdapter) list.getAdapter()).getData().size());

        // Picking 其他 starts a second screen where the reason must be described.
        clickText(list, "其他");
        Intent toSecond = shadowOf(reasons).getNextStartedActivity();
        ReportPageSecondActivity details = open(ReportPageSecondActivity.class, toSecond);
        click(details.findViewById(R.id.submit_tv));
        assertEquals("请填写举报内容", toast());
        assertFalse(details.isFinishing());

        ((EditText) details.findViewById(R.id.feedback_edit)).setText("发布的琴和实物不符");
        click(details.findViewById(R.id.submit_tv));
        assertEquals("你的举报已经提交，我们会尽快处理。", toast());
        assertTrue(details.isFinishing());
        // The reason list finishes only once the detail screen's result has been handed back to
        // it.
        shadowOf(reasons).receiveResult(toSecond, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(reasons.isFinishing());

        Store db = server.store();
        synchronized (db) {
            // The report just sent is the last entry in the store's report list.
            JsonObject sent = db.reports.get(db.reports.size() - 1);
            assertEquals(uid, sent.get("target").getAsString());
            // The 其他 reason is stored as type "4", with the reported uid as target.
            assertEquals("4", sent.get("type").getAsString());
            assertEquals("发布的琴和实物不符", sent.get("content").getAsString());
        }
    }
}
