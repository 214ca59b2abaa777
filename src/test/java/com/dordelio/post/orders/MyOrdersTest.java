/*
 * Checks the order list of a user who both bought and sold, and the unpaid bought order's details
 * screen. Two buyers place orders so the logged-in user has one order as buyer and one as seller;
 * the list rows, the pay and open intents started from them, and the details fields are then
 * compared with the server's order. An unknown order id shows the error text.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.mine.MyOrderListActivity;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.dordelio.post.page.order.PaySelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My orders (bought and sold) and an order's details. */
public class MyOrdersTest extends OrderBase {

    @Test
    public void listBoughtAndSoldThenDetails() {
        // The goods "我的旧琴" belong to 13800000301 and are bought by 13800000302, so for 13800000301
        // it is a sold order.
        JsonObject seller = user("13900000301", "卖家戊");
        JsonObject mine = goods(user("13800000301", "买家己"), "我的旧琴", "500");
        login("13800000302");
        placeOrder(mine);
        login("13800000301");
        JsonObject bought = placeOrder(goods(seller, "泰勒吉他", "1200"));

        MyOrderListActivity list = open(MyOrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.my_order_recyclerView);
        // The list loads from the server after opening, so the test waits for both rows.
        waitUntil(() -> count(list, R.id.my_order_recyclerView) == 2);
        View buy = row(rows, 0), sell = row(rows, 1);
        assertEquals("我购买的", text(buy, R.id.hint_title));
        assertEquals("泰勒吉他", text(buy, R.id.title_tv));
        // 1200 plus the 1% guarantee fee of 12.00 gives 1212.00.
        assertEquals("1212.00", text(buy, R.id.list_price));
        assertEquals("未付款", text(buy, R.id.start_hint));
        // The regex accepts 10 to 15 minutes left before automatic cancel; the actual text is the
        // failure message.
        assertTrue(text(buy, R.id.start_time_hint), text(buy, R.id.start_time_hint).matches(" 将于1[0-5]分\\d+秒后自动取消订单"));
        assertEquals("去支付", text(buy, R.id.start_but));
        assertEquals("我卖出的", text(sell, R.id.hint_title));
        assertEquals("更改价格", text(sell, R.id.start_but));

        click(buy.findViewById(R.id.start_but));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(bought.get("order_sn").getAsString(), pay.getStringExtra("orderSn"));
        // Seconds left to pay: 800 to 899 or exactly 900.
        assertTrue(pay.getStringExtra("expires_in"), pay.getStringExtra("expires_in").matches("8\\d\\d|900"));

        click(row(rows, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(id(bought), open.getStringExtra("orderId"));
        // The row's position is passed to the details screen, here 0.
        assertEquals(0, open.getIntExtra("position", -1));
        OrderDetailsActivity d = open(OrderDetailsActivity.class, open);
        assertTrue(text(d, R.id.status_str_time_tv), text(d, R.id.status_str_time_tv).matches("待付款 \\| 将于1[0-5]分\\d+秒后自动取消订单"));
        assertEquals("卖家戊", text(d, R.id.send_name));
        assertEquals("联系卖家", text(d, R.id.contact_text));
        assertEquals("泰勒吉他", text(d, R.id.instrument_title));
        assertEquals("（含担保费12.00元）", text(d, R.id.service_charge_tv));
        assertEquals("收件人：王五", text(d, R.id.order_name));
        assertEquals("收货地址：北京市北京市朝阳区长安街1号", text(d, R.id.order_address_tv));
        assertEquals("订单号：" + bought.get("order_sn").getAsString(), text(d, R.id.create_order_num));
        // No payment time is shown while the order is unpaid.
        assertEquals(View.GONE, d.findViewById(R.id.payment_time).getVisibility());
        assertEquals("去支付", text(d, R.id.operation_but_two));
        assertEquals("取消订单", text(d, R.id.operation_but_one));

        OrderDetailsActivity other = open(OrderDetailsActivity.class, new Intent().putExtra("orderId", "999999"));
        // An id the server does not know shows its error on the details screen.
        assertEquals("订单不存在", text(other, R.id.erro_text));
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
