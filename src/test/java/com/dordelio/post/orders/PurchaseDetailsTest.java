/*
 * Checks a purchase request's page for two viewers. A visitor sees and adds comments and uses the
 * collect and report entries of the "more" menu; for the owner, the page and the menu follow the
 * record's status. menu taps the top-right button and then the named row of the sheet it opens.
 * Each action is checked on the screen and in the store. The purchase objects this test holds
 * change along with the server's updates, so their status is read straight from them.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.details.PurchaseDetailsActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A purchase request's page: comments, the "more" menu of a visitor and of its owner, the status bar. */
public class PurchaseDetailsTest extends OrderBase {

    private static PurchaseDetailsActivity details(JsonObject p) {
        return open(PurchaseDetailsActivity.class, new Intent().putExtra("id", id(p)));
    }

    private static void menu(PurchaseDetailsActivity page, String entry) {
        click(page.findViewById(R.id.home_to_search));
        choose(entry);
    }

    @Test
    public void visitorCommentsCollectsAndReports() {
        JsonObject buyer = user("13900000711", "收琴的"), fan = user("13900000712", "路人乙");
        JsonObject p = purchase(buyer, "求购二手大提琴", 31, 110000, 110100, "北京市", 1);
        synchronized (server.store()) {
            // Parsed leniently, with unquoted keys and single quotes; it carries the same type and
            // parent_id that the page sends for a new comment (asserted below), so it counts as
            // one of the page's comments, giving 评论（1）.
            server.store().add(server.store().comments, (JsonObject) new com.google.gson.JsonParser().parse(
                    "{type:2,model:'purchases',target:'" + id(p) + "',parent_id:'0',content:'预算多少',user_id:'" + id(fan) + "'}"));
        }
        JsonObject me = login("13800000021");
        PurchaseDetailsActivity page = details(p);
        assertEquals("求购二手大提琴", text(page, R.id.purchase_title));
        assertEquals("收琴的", text(page, R.id.purchase_name));
        assertEquals("评论（1）", text(page, R.id.comment_num_tv));
        assertEquals(1, count(page, R.id.purchase_details_recyclerView));

        // writeComment returns the intent that the page opened for writing; afterwards the count
        // is 2 both on the page and in the store.
        Intent write = writeComment(page, "我有一把，三千出");
        assertEquals("2", write.getStringExtra("type"));
        assertEquals("0", write.getStringExtra("parent_id"));
        assertEquals("评论（2）", text(page, R.id.comment_num_tv));
        assertEquals(2, count(page, R.id.purchase_details_recyclerView));
        synchronized (server.store()) {
            assertEquals(2, server.store().commentCount("purchases", id(p)));
        }

        menu(page, "收藏");
        assertEquals("收藏成功", toast());
        synchronized (server.store()) {
            assertTrue(server.store().has("collect", "purchases", id(p), me));
        }
        menu(page, "举报");
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), report.getComponent().getClassName());
        // A purchase is reported with Type "3" and its id as IdStr.
        assertEquals("3", report.getStringExtra("Type"));
        assertEquals(id(p), report.getStringExtra("IdStr"));
    }

    @Test
    public void ownerSeesStatusTopsClosesReReleasesAndDeletes() {
        JsonObject me = login("13800000022");
        // Status 3 with a refuse reason: the page shows 审核失败 and hides the comment view, and the
        // reason button opens a dialog that carries the reason.
        JsonObject rejected = purchase(me, "求购古筝", 31, 110000, 110100, "北京市", 3);
        synchronized (server.store()) {
            rejected.addProperty("refuse_reason", "联系方式不全");
        }
        PurchaseDetailsActivity page = details(rejected);
        assertEquals("审核失败", text(page, R.id.fail_hint_tv));
        assertEquals(View.GONE, page.findViewById(R.id.sucess_comment_view).getVisibility());
        click(page.findViewById(R.id.fail_reason_but));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系方式不全"));

        JsonObject p = purchase(me, "求购单簧管", 31, 110000, 110100, "北京市", 1);
        page = details(p);
        assertEquals(View.VISIBLE, page.findViewById(R.id.sucess_comment_view).getVisibility());
        menu(page, "置顶");
        assertEquals("置顶成功", toast());

        // Closing and deleting both ask for a "是" confirmation and finish the page. Close sets
        // status 4, shown as 已关闭 when the page is opened again, and 重新发布 sets it back to 1.
        menu(page, "关闭");
        choose("是");
        waitUntil(page::isFinishing);
        assertEquals("求购关闭成功", toast());
        assertEquals(4, p.get("status").getAsInt());

        page = details(p);
        assertEquals("已关闭", text(page, R.id.fail_hint_tv));
        menu(page, "重新发布");
        assertEquals("求购重新发布成功", toast());
        assertEquals(1, p.get("status").getAsInt());

        menu(page, "删除");
        choose("是");
        waitUntil(page::isFinishing);
        assertEquals("删除成功", toast());
        // Deleting removes the record, so a lookup by its id finds nothing.
        assertNull(stored(server.store().purchases, id(p)));
    }
}
