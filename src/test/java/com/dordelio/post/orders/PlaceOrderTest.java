/*
 * Fills the order form for one of a seller's two goods. It first submits the form empty to see the
 * recipient check, then picks province, city and area through the region picker and submits again.
 * Both the pay intent that the form starts and the stored order are checked, linked by the orderId
 * extra.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordelio.post.R;
import com.dordelio.post.page.order.PaySelectActivity;
import com.dordelio.post.page.order.SubmitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Place an order for goods with an address from the region picker. */
public class PlaceOrderTest extends OrderBase {

    @Test
    public void placeOrderWithPickedAddress() {
        JsonObject seller = user("13900000101", "卖家甲");
        JsonObject g = goods(seller, "雅马哈吉他", "1200");
        goods(seller, "芬达电吉他", "5000");
        login("13800000101");
        SubmitOrderActivity form = open(SubmitOrderActivity.class, orderForm(g));
        // The form shows the seller's nickname and the price from the intent, and it prefills the
        // phone with the logged-in buyer's mobile.
        assertEquals("卖家甲", text(form, R.id.send_name));
        assertEquals("1200", text(form, R.id.tv_price));
        assertEquals("13800000101", text(form, R.id.et_phone));

        click(form.findViewById(R.id.tv_pay));
        assertEquals("收件人不能为空", toast());

        setText(form, R.id.et_recipient, "王五");
        setText(form, R.id.et_address, "长安街1号");
        setText(form, R.id.et_remake, "周末送");
        click(form.findViewById(R.id.address_view));
        // Rows 2, 1 and 1 of the seed regions resolve to 广东省 深圳市 南山区.
        pickRegion(form, 2, 1, 1);
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_city));

        click(form.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("issettle", false));
        assertEquals("1200", pay.getStringExtra("price"));
        // expires_in is in seconds: 900 is the full window, and 89x allows for a few seconds
        // passing while the order is created.
        assertTrue(pay.getStringExtra("expires_in"), pay.getStringExtra("expires_in").matches("89\\d|900"));
        assertTrue(form.isFinishing());
        JsonObject order = stored(server.store().orders, pay.getStringExtra("orderId"));
        assertEquals(pay.getStringExtra("orderSn"), order.get("order_sn").getAsString());
        assertEquals("南山区", order.getAsJsonObject("area").get("name").getAsString());
        assertEquals("周末送", order.get("remark").getAsString());
    }
}
