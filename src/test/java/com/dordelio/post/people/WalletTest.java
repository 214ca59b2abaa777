/*
 * Seeds finished sales for the signed-in user and runs the wallet flow: balance and journal, the
 * withdrawal form and the SMS code screen. Results are passed back up the chain of screens. sold
 * adds one order with the user as seller and status "4"; journals counts the wallet list's adapter
 * data; type sets an EditText by id. The second test checks the amount field's input rules against
 * the balance given in the price extra.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.MyWalletActivity;
import com.dordelio.post.page.mine.WithdrawalsActivity;
import com.dordelio.post.page.mine.WithdrawalsCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import apistub.Store;

/** The wallet with its journal, and a withdrawal confirmed by an SMS code. */
public class WalletTest extends AppTest {

    /**
     * Each sale adds its price to the wallet balance and one journal row: 120.00 + 30.50 gives
     * 150.50 and two rows.
     */
    private static void sold(Store db, JsonObject seller, String price) {
        JsonObject order = new JsonObject();
        order.addProperty("seller_id", seller.get("id").getAsString());
        order.addProperty("user_id", "0");
        order.addProperty("status", "4");
        order.addProperty("price", price);
        order.addProperty("done_at", "2024-05-01 10:00:00");
        db.add(db.orders, order);
    }

    private static int journals(MyWalletActivity wallet) {
        return ((BaseQuickAdapter) ((RecyclerView) wallet.findViewById(R.id.wallet_recyclerView)).getAdapter()).getData().size();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void withdrawPartOfTheBalance() {
        JsonObject me = login("13800006401");
        synchronized (server.store()) {
            sold(server.store(), me, "120.00");
            sold(server.store(), me, "30.50");
        }
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        assertEquals("150.50", text(wallet, R.id.my_money_num));
        assertEquals(2, journals(wallet));

        click(wallet.findViewById(R.id.submit_but));
        Intent toWithdraw = shadowOf(wallet).getNextStartedActivity();
        WithdrawalsActivity withdraw = open(WithdrawalsActivity.class, toWithdraw);
        type(withdraw, R.id.withrawals_num_tv, "100");
        click(withdraw.findViewById(R.id.tv_submit));
        // A real name is required before the withdrawal can go on.
        assertEquals("请先输入真实姓名", toast());
        type(withdraw, R.id.name_tv, "王小明");
        type(withdraw, R.id.alipay_tv, "wxm@example.com");
        click(withdraw.findViewById(R.id.tv_submit));
        Intent toCode = shadowOf(withdraw).getNextStartedActivity();
        // The typed amount of 100 is passed on to the code screen as the money extra.
        assertEquals("100", toCode.getStringExtra("money"));

        WithdrawalsCodeActivity code = open(WithdrawalsCodeActivity.class, toCode);
        // server.captcha returns the code sent to that phone; it is four characters long.
        String sent = server.captcha("13800006401");
        assertEquals(4, sent.length());
        // The wrong code is whichever of 0000 and 1111 differs from the one sent. Typing alone
        // triggers the check, so settle is enough and no submit click is needed.
        type(code, R.id.edit_code, sent.equals("0000") ? "1111" : "0000");
        settle();
        assertEquals("验证码错误", toast());
        assertFalse(code.isFinishing());
        // code_but asks for a new code, so the captcha is read again afterwards.
        click(code.findViewById(R.id.code_but));
        type(code, R.id.edit_code, server.captcha("13800006401"));
        settle();
        assertEquals("申请提现成功", toast());
        assertTrue(code.isFinishing());

        // Results go back in order: the code screen to the withdrawal form, then the form to the
        // wallet. Each is matched by the intent that started the child.
        shadowOf(withdraw).receiveResult(toCode, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(withdraw.isFinishing());
        shadowOf(wallet).receiveResult(toWithdraw, shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        settle();
        // 150.50 - 100 leaves 50.50, and the withdrawal adds a third journal row.
        assertEquals("50.50", text(wallet, R.id.my_money_num));
        assertEquals(3, journals(wallet));
    }

    @Test
    public void amountIsKeptWithinTheBalanceWithTwoDecimalsAndTenAtLeast() {
        login("13800006402");
        // The price extra sets the most that can be withdrawn, shown in the hint.
        WithdrawalsActivity withdraw = open(WithdrawalsActivity.class, new Intent().putExtra("price", "150.50"));
        EditText amount = (EditText) withdraw.findViewById(R.id.withrawals_num_tv);
        TextView submit = (TextView) withdraw.findViewById(R.id.tv_submit);
        assertEquals("最多可提现150.50元", amount.getHint().toString());

        // An amount over the limit is replaced by the limit: 200 becomes 150.50.
        amount.setText("200");
        assertEquals("150.50", amount.getText().toString());
        assertTrue(submit.isClickable());
        // Extra decimals are cut off, not rounded (12.345 becomes 12.34), and a leading dot gets a
        // 0 in front.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".55");
        assertEquals("0.55", amount.getText().toString());
        // 0.55 leaves submit not clickable, while 150.50 left it clickable.
        assertFalse(submit.isClickable());
        click(withdraw.findViewById(R.id.extract_all));
        assertEquals("150.50", amount.getText().toString());

        // A balance of 8.00 shows 0 available, so 50 is cut down to 0 and submit stays not
        // clickable.
        WithdrawalsActivity little = open(WithdrawalsActivity.class, new Intent().putExtra("price", "8.00"));
        EditText none = (EditText) little.findViewById(R.id.withrawals_num_tv);
        assertEquals("最多可提现0元", none.getHint().toString());
        none.setText("50");
        assertEquals("0", none.getText().toString());
        assertFalse(little.findViewById(R.id.tv_submit).isClickable());
    }
}
