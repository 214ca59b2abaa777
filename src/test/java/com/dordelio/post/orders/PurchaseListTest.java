/*
 * Seeds four purchase requests of one buyer, one of them at status 2, and narrows the list step by
 * step. It filters by category through the two-wheel option picker, then by city through the
 * region picker, then picks a category that holds none of them. shown counts only this test's
 * titles, so rows left by other tests don't change the expected counts.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.purchase.PurchaseModel;
import com.dordelio.post.page.details.PurchaseDetailsActivity;
import com.dordelio.post.page.publish.purchase.PurchasePublishActivity;
import com.dordelio.post.page.purchase.PurchaseListPageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Browse purchase requests by category and region, open one, go to publishing. */
public class PurchaseListTest extends OrderBase {
    /**
     * Titles of the four purchases seeded below; shown matches the list's rows against these.
     */
    private static final List<String> MINE = Arrays.asList("求购民谣吉他", "求购电吉他", "求购电钢琴", "待审核的求购");

    /** How many of this test's purchases the list shows (other tests publish purchases too). */
    private static long shown(PurchaseListPageActivity list) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.goods_class_recyclerView)).getAdapter()).getData();
        return rows.stream().filter(o -> MINE.contains(((PurchaseModel) o).getTitle())).count();
    }

    @Test
    public void browseFilterAndOpen() {
        JsonObject buyer = user("13900000701", "求购者");
        JsonObject folk = purchase(buyer, "求购民谣吉他", 11, 110000, 110100, "北京市", 1);
        purchase(buyer, "求购电吉他", 12, 310000, 310100, "上海市", 1);
        purchase(buyer, "求购电钢琴", 21, 110000, 110100, "北京市", 1);
        purchase(buyer, "待审核的求购", 11, 110000, 110100, "北京市", 2);
        PurchaseListPageActivity list = open(PurchaseListPageActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.goods_class_recyclerView);
        // Only the three at status 1 appear; the one at status 2 is not listed.
        waitUntil(() -> shown(list) == 3);
        View top = row(rows, 2);
        assertEquals("求购民谣吉他", ((TextView) top.findViewById(R.id.purchase_title)).getText().toString());
        assertEquals("求购者", ((TextView) top.findViewById(R.id.purchase_name)).getText().toString());

        click(list.findViewById(R.id.ll_filter));
        // Wheels 1 and 0 give the filter 吉他, which keeps the purchases of categories 11 and 12 and
        // drops the one of category 21.
        pickOptions(1, 0);
        assertEquals("吉他", text(list, R.id.tv_filter_tv));
        waitUntil(() -> shown(list) == 2);

        click(list.findViewById(R.id.ll_location_city));
        // Area -1 stops the picker at the city; 北京市 leaves only the folk guitar purchase, since
        // the electric guitar one is in 上海市.
        pickRegion(list, 1, 1, -1);
        assertEquals("北京市", text(list, R.id.tv_location_city));
        waitUntil(() -> shown(list) == 1);
        // Row 0 opens the details screen with the purchase id as its extra.
        click(row(rows, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PurchaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id(folk), details.getStringExtra("id"));

        click(list.findViewById(R.id.ll_filter));
        pickOptions(3, 2);
        assertEquals("综合效果器", text(list, R.id.tv_filter_tv));
        // With none of the purchases in 综合效果器, the list shows its empty-data message instead of
        // rows.
        waitUntil(() -> "没有你要此类数据".equals(text(list, R.id.erro_text)));

        click(list.findViewById(R.id.publsh_img));
        assertEquals(PurchasePublishActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
