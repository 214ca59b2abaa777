/*
 * Drives the pay screen end to end against server.store(). payFor builds the same extras that the
 * order form sends, tap presses the pay button with touch events, and Pingpp.payResult decides the
 * answer the payment SDK gives. Each test places its own orders through OrderBase.placeOrder under
 * a fresh buyer login. It then checks the screen (button text, countdown, toasts, next screen) and
 * the stored order record that the screen changed. The countdown test moves the main looper clock
 * by hand, one second per step, so each displayed time is exact.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.mine.MyOrderListActivity;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.dordelio.post.page.order.PayResultActivity;
import com.dordelio.post.page.order.PaySelectActivity;
import com.google.gson.JsonObject;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Pay for an order through Ping++ (the stand-in answers unpaid unless a test says otherwise). */
public class PayTest extends OrderBase {

    /** A finger's tap on the view: a down and an up, as the touch screen sends them. */
    private static void tap(View view) {
        // Both events share downTime t, and the up is stamped 50 ms later, so the pair reads as
        // one short press at (1,1) in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    private static Intent payFor(JsonObject order) {
        // Mirrors the extras of the intent that placeOrder catches, with issettle true as there;
        // no expires_in is set, so the screen uses its own window (14:59 one second in, below).
        return new Intent().putExtra("price", order.get("price").getAsString()).putExtra("issettle", true)
                .putExtra("orderId", id(order)).putExtra("orderSn", order.get("order_sn").getAsString());
    }

    @Test
    public void payIsCancelledAndOrderStaysUnpaid() {
        JsonObject seller = user("13900000201", "卖家乙");
        login("13800000201");
        JsonObject order = placeOrder(goods(seller, "罗兰电钢琴", "3000"));
        JsonObject second = placeOrder(goods(seller, "效果器", "800"));
        PaySelectActivity pay = open(PaySelectActivity.class, payFor(order));
        // The goods price 3000 is shown with two decimals on the pay button.
        assertEquals("确认支付¥3000.00", text(pay, R.id.pay_button_bg));
        click(pay.findViewById(R.id.pay_wx_select));
        tap(pay.findViewById(R.id.pay_button_bg));
        waitUntil(() -> "支付已取消".equals(toast()));
        // Cancelling leaves the stored order at status "1"; the charge made for it records the
        // channel that was clicked (wx) and the amount 303000 for a price of 3000.
        assertEquals("1", order.get("status").getAsString());
        assertEquals("wx", order.getAsJsonObject("charge").get("channel").getAsString());
        assertEquals(303000, order.getAsJsonObject("charge").get("amount").getAsInt());

        // Changed under the store's lock, like every other store access here; at status "5" the
        // screen shows its refusal toast, which is read right after the tap with no waiting.
        synchronized (server.store()) {
            second.addProperty("status", "5");
        }
        PaySelectActivity late = open(PaySelectActivity.class, payFor(second));
        tap(late.findViewById(R.id.pay_button_bg));
        assertEquals("订单当前状态不能付款", toast());
    }

    @Test
    public void paidOrderShowsResultThenDetails() {
        login("13800000202");
        JsonObject order = placeOrder(goods(user("13900000202", "卖家丙"), "古典吉他", "900"));
        PaySelectActivity pay = open(PaySelectActivity.class, payFor(order));
        // Set only around the tap and reset to "cancel" in finally, so a failing tap cannot leave
        // later tests paying successfully.
        Pingpp.payResult = "success";
        try {
            tap(pay.findViewById(R.id.pay_button_bg));
        } finally {
            Pingpp.payResult = "cancel";
        }
        // No channel was clicked in this test, so alipay is the one the screen has selected by
        // default.
        assertEquals("alipay", order.getAsJsonObject("charge").get("channel").getAsString());
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // On success the pay screen starts the result screen and finishes itself.
        assertTrue(pay.isFinishing());
        PayResultActivity done = open(PayResultActivity.class, result);
        assertEquals("支付结果", text(done, R.id.head_title));
        click(done.findViewById(R.id.to_order_details));
        Intent details = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id(order), details.getStringExtra("orderId"));
    }

    @Test
    public void countdownLeavingAndTimeout() {
        login("13800000203");
        JsonObject order = placeOrder(goods(user("13900000203", "卖家丁"), "合成器", "2000"));
        synchronized (server.store()) {
            // Moving the creation time back 6 minutes shortens the window that the details screen
            // passes on: of 900 seconds about 9 minutes remain, so one second later the display
            // reads 08:59; the pattern 0[89]:\d\d also accepts 09:xx, in case the count lands a
            // second either side of the boundary.
            order.addProperty("at_ms", order.get("at_ms").getAsLong() - 6 * 60 * 1000);
        }
        OrderDetailsActivity details = open(OrderDetailsActivity.class, new Intent().putExtra("orderId", id(order)));
        click(details.findViewById(R.id.operation_but_two));
        PaySelectActivity fromDetails = open(PaySelectActivity.class, shadowOf(details).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(fromDetails, R.id.tv_pay_time), text(fromDetails, R.id.tv_pay_time).matches("0[89]:\\d\\d"));

        // Without expires_in the screen counts down from 900 seconds, so one second later it reads
        // 14:59 and a second after that 14:58.
        PaySelectActivity pay = open(PaySelectActivity.class, payFor(order));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("14:59", text(pay, R.id.tv_pay_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("14:58", text(pay, R.id.tv_pay_time));

        // Leaving asks for confirmation in a choice sheet; picking "确定离开" finishes the screen and
        // opens the order list.
        pay.onBackPressed();
        choose("确定离开");
        assertTrue(pay.isFinishing());
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // With expires_in "3" the display trails by a second: after three one-second steps it
        // reads 00:01. Only the fourth step reaches 00:00 and brings up the timeout dialog, whose
        // "确定" closes the screen.
        PaySelectActivity again = open(PaySelectActivity.class, payFor(order).putExtra("expires_in", "3"));
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", text(again, R.id.tv_pay_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00", text(again, R.id.tv_pay_time));
        android.app.Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        clickText(timeout.getWindow().getDecorView(), "确定");
        assertTrue(again.isFinishing());
    }
}
