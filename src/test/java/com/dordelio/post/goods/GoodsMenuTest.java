/*
 * Robolectric tests of the details page's "more" popup. A buyer toggles collecting, copies the
 * link, shares, reports and opens the support chat. The seller tops, closes, re-releases and
 * deletes the goods. Each action reopens the popup through menu(), and the test then checks the
 * toast, the server store and any started Intent.
 */
package com.dordelio.post.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The goods "more" menu, for a buyer and for the seller. */
public class GoodsMenuTest extends GoodsBase {

    private static GoodsDetailsActivity details(String id) {
        return open(GoodsDetailsActivity.class, new Intent().putExtra("id", id));
    }

    /** Opens the menu of the page and taps one of its entries. */
    private static void menu(GoodsDetailsActivity page, String entry) {
        click(page.findViewById(R.id.more_but));
        clickText(popup().getContentView(), entry);
    }

    /**
     * Asks the store, under its lock, whether a "collect" record links user `by` to the goods.
     */
    private static boolean collected(String id, JsonObject by) {
        synchronized (server.store()) {
            return server.store().has("collect", "goods", id, by);
        }
    }

    @Test
    public void buyerCollectsSharesReportsAndAsksSupport() {
        String id = goods(user("卖琴的"), "{title:'合成器',price:'3000',category_id:22,images:['k.jpg']}");
        JsonObject me = login("13800000004");
        GoodsDetailsActivity page = details(id);

        menu(page, "收藏");
        assertEquals("收藏成功", toast());
        assertTrue(collected(id, me));
        // Once the goods are collected the entry reads "已收藏", and tapping it removes the record.
        menu(page, "已收藏");
        assertEquals("已取消收藏", toast());
        assertFalse(collected(id, me));

        menu(page, "复制链接");
        assertEquals("复制成功，可以发给朋友们了。", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server base plus "/pages/goods/" plus the id.
        assertEquals(server.store().server + "/pages/goods/" + id, clip.getPrimaryClip().getItemAt(0).getText().toString());
        menu(page, "微信");
        assertEquals("分享取消", toast());

        menu(page, "举报");
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), report.getComponent().getClassName());
        // The report Intent carries Type "2" and the goods id as IdStr.
        assertEquals("2", report.getStringExtra("Type"));
        assertEquals(id, report.getStringExtra("IdStr"));

        menu(page, "客服");
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The support chat goes to a fixed targetId, not to the seller.
        assertEquals("588", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void sellerTopsClosesReReleasesAndDeletes() {
        JsonObject me = login("13800000005");
        String id = goods(me, "{title:'效果器板',price:'1200',category_id:21,images:['e.jpg']}");

        GoodsDetailsActivity page = details(id);
        menu(page, "置顶");
        assertEquals("置顶成功", toast());

        menu(page, "关闭");
        // Closing asks again in a second popup. "是" confirms, and then the page finishes.
        clickText(popup().getContentView(), "是");
        waitUntil(page::isFinishing);
        assertEquals("商品关闭成功", toast());
        // Closed goods have status 4 in the store; re-releasing sets status 1.
        assertEquals(4, stored(id).get("status").getAsInt());

        page = details(id);
        assertEquals("已关闭", text(page, R.id.fail_hint_tv));
        menu(page, "重新发布");
        assertEquals("商品重新发布成功", toast());
        assertEquals(1, stored(id).get("status").getAsInt());
        // The reopened page stays open after re-releasing and shows the status view again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.status_sucess_view).getVisibility());

        menu(page, "删除");
        clickText(popup().getContentView(), "是");
        waitUntil(page::isFinishing);
        assertEquals("商品删除成功", toast());
        // Deleting removes the record from the store, so stored() returns null.
        assertNull(stored(id));
    }
}
