/*
 * Covers buyer and seller actions on an order and what each leaves on the server: the buyer
 * cancels and then deletes from details, the buyer on a paid order reminds the seller through a
 * chat link while the seller cancels it, and the buyer confirms receipt of a shipped order from
 * the list. Each test creates its seller and buyer, places orders and moves them on with the
 * server's paid marker or the ship helper, switching login between roles. Asserts read both the
 * screens and the order and goods objects.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.mine.MyOrderListActivity;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Buyer and seller order actions: cancel, delete, remind, confirm receipt. */
public class OrderActionsTest extends OrderBase {

    /**
     * Intent for the details screen of a placed order.
     */
    private static Intent details(JsonObject order) {
        return new Intent().putExtra("orderId", id(order));
    }

    @Test
    public void buyerCancelsThenDeletesFromDetails() {
        JsonObject seller = user("13900000401", "卖家庚");
        login("13800000401");
        placeOrder(goods(seller, "木吉他", "700"));
        // Placed second, so it is expected as the list's first row, while 木吉他 is left after
        // deleting it.
        JsonObject order = placeOrder(goods(seller, "尤克里里", "300"));
        MyOrderListActivity list = open(MyOrderListActivity.class, null);
        waitUntil(() -> count(list, R.id.my_order_recyclerView) == 2);
        click(row((RecyclerView) list.findViewById(R.id.my_order_recyclerView), 0));
        OrderDetailsActivity d = next(list, OrderDetailsActivity.class);
        click(d.findViewById(R.id.operation_but_one));
        // Confirms the cancel dialog with "是".
        choose("是");
        assertEquals("订单已取消", toast());
        waitUntil(() -> "已取消".equals(text(d, R.id.status_str_time_tv)));
        // The order object shows status "5" after the cancel.
        assertEquals("5", order.get("status").getAsString());

        // After cancelling, the same first button deletes the order, and details finishes once
        // deleted.
        click(d.findViewById(R.id.operation_but_one));
        choose("确认删除");
        assertEquals("订单已删除", toast());
        assertTrue(d.isFinishing());
        back(list, d);
        assertEquals(1, count(list, R.id.my_order_recyclerView));
        assertEquals("木吉他", text(row((RecyclerView) list.findViewById(R.id.my_order_recyclerView), 0), R.id.title_tv));
    }

    @Test
    public void paidOrderRemindAndSellerCancels() {
        JsonObject seller = user("13900000402", "卖家辛");
        JsonObject g = goods(seller, "小提琴", "2500");
        JsonObject buyer = login("13800000402");
        JsonObject order = placeOrder(g);
        server.paid(order.get("order_sn").getAsString());
        OrderDetailsActivity d = open(OrderDetailsActivity.class, details(order));
        assertEquals("待发货", text(d, R.id.status_str_time_tv));
        // A paid order waiting for shipping offers the buyer no second button.
        assertEquals(View.GONE, d.findViewById(R.id.operation_but_two).getVisibility());
        assertEquals("提醒卖家发货", text(d, R.id.operation_but_one));
        click(d.findViewById(R.id.operation_but_one));
        Uri chat = shadowOf(d).getNextStartedActivity().getData();
        // The reminder opens a chat whose link targets the seller's id and carries the seller's
        // name and order id as title.
        assertEquals(id(seller), chat.getQueryParameter("targetId"));
        assertEquals("[卖家辛," + id(order) + "]", chat.getQueryParameter("title"));

        login("13900000402");
        OrderDetailsActivity s = open(OrderDetailsActivity.class, details(order));
        // The seller sees a shipping deadline starting just under three days.
        assertTrue(text(s, R.id.status_str_time_tv).startsWith("待发货 | 将于2天23小时"));
        assertEquals("联系买家", text(s, R.id.contact_text));
        assertEquals(buyer.get("nickname").getAsString(), text(s, R.id.send_name));
        assertEquals("确认发货", text(s, R.id.operation_but_two));
        click(s.findViewById(R.id.operation_but_one));
        choose("确定取消订单");
        assertEquals("订单已取消", toast());
        waitUntil(() -> "已取消".equals(text(s, R.id.status_str_time_tv)));
        // After the seller cancels, the goods object shows status 1.
        assertEquals(1, g.get("status").getAsInt());
    }

    @Test
    public void confirmReceiptFromList() {
        JsonObject seller = user("13900000403", "卖家壬");
        login("13800000403");
        JsonObject order = placeOrder(goods(seller, "单簧管", "1800"));
        server.paid(order.get("order_sn").getAsString());
        login("13900000403");
        // Ships with company row 0 and the given tracking number as the seller.
        ship(new Intent().putExtra("order_id", id(order)), 0, "SF1001");
        login("13800000403");
        MyOrderListActivity list = open(MyOrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.my_order_recyclerView);
        waitUntil(() -> count(list, R.id.my_order_recyclerView) == 1);
        assertEquals("已发货", text(row(rows, 0), R.id.start_hint));
        // The list row shows the countdown to automatic receipt, just under ten days.
        assertTrue(text(row(rows, 0), R.id.start_time_hint).startsWith(" 将于9天23小时"));
        click(row(rows, 0).findViewById(R.id.start_but));
        choose("确认收货");
        assertEquals("已经确认收货", toast());
        // The row changes after the server answers, so the test waits for its new status.
        waitUntil(() -> "交易完成".equals(text(row(rows, 0), R.id.start_hint)));
        assertEquals("删除", text(row(rows, 0), R.id.start_but));
        // The order object shows status "4" once receipt is confirmed.
        assertEquals("4", order.get("status").getAsString());
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
