/*
 * Runs one order from both sides by switching logins. The buyer places it, and server.paid is
 * called with its order_sn. The seller then ships it with the first express company and a waybill
 * number, and the buyer follows the tracking and confirms receipt. A last check opens tracking
 * with a company code that doesn't match the waybill.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.page.order.LogisticsTrackingActivity;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The buyer tracks a shipped order (tracking served where BaseClient.LogisticsURL points), then confirms receipt. */
public class TrackShipmentTest extends OrderBase {

    @Test
    public void trackThenConfirmReceipt() {
        user("13900000601", "卖家子");
        login("13800000601");
        // user returns the record already stored for this mobile, so the empty nickname is never
        // used.
        JsonObject order = placeOrder(goods(user("13900000601", ""), "架子鼓", "4000"));
        server.paid(order.get("order_sn").getAsString());
        login("13900000601");
        ship(new Intent().putExtra("order_id", id(order)), 0, "SF3003");
        login("13800000601");
        OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("orderId", id(order)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.express_view).getVisibility());
        assertEquals("顺丰速运", text(d, R.id.express_name));
        click(d.findViewById(R.id.express_view_tracking));
        Intent track = shadowOf(d).getNextStartedActivity();
        // Company row 0 is 顺丰速运, passed to tracking as code shunfeng together with the waybill
        // number.
        assertEquals("shunfeng", track.getStringExtra("codeType"));
        assertEquals("SF3003", track.getStringExtra("postid"));
        LogisticsTrackingActivity t = open(LogisticsTrackingActivity.class, track);
        ListView steps = t.findViewById(R.id.list_logistics);
        // Two tracking steps arrive; the first names the express company and the waybill number.
        waitUntil(() -> steps.getAdapter().getCount() == 2);
        View first = steps.getAdapter().getView(0, null, steps);
        assertEquals("卖家已发货，顺丰速运 运单号 SF3003", ((TextView) first.findViewById(R.id.tv_description)).getText().toString());

        assertEquals("确认收货", text(d, R.id.operation_but_two));
        click(d.findViewById(R.id.operation_but_two));
        // Confirming moves the order to 交易完成 and turns the first button into 删除.
        choose("确认收货");
        assertEquals("已经确认收货", toast());
        waitUntil(() -> "交易完成".equals(text(d, R.id.status_str_time_tv)));
        assertEquals("删除", text(d, R.id.operation_but_one));

        // Code ems with an SF waybill finds nothing, and the screen shows its no-result message.
        LogisticsTrackingActivity wrong = open(LogisticsTrackingActivity.class, new Intent().putExtra("codeType", "ems").putExtra("postid", "SF3003"));
        assertEquals("查询无结果，请检查运单号和快递公司", text(wrong, R.id.erro_text));
    }
}
