/*
 * Follows one order through the seller's side: the buyer places it, the seller changes its price
 * while unpaid, the server marks it paid, the seller ships it and then edits the tracking number.
 * Each step opens its screen from the details screen, checks its input rules through toasts, and
 * returns with back so the details screen shows the server's new state. The second test checks the
 * price field's input filter on its own.
 */
package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dordelio.post.R;
import com.dordelio.post.page.order.LogisticsActivity;
import com.dordelio.post.page.order.LogisticsCompanyActivity;
import com.dordelio.post.page.order.OrderChangePriceActivity;
import com.dordelio.post.page.order.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The seller changes an unpaid order's price, then ships it and edits the shipping. */
public class ChangePriceShipTest extends OrderBase {

    @Test
    public void changePriceShipAndEditShipping() {
        user("13900000501", "卖家癸");
        // The buyer places the order; the seller then logs in to act on it.
        login("13800000501");
        JsonObject order = placeOrder(goods(user("13900000501", ""), "电贝斯", "1200"));
        login("13900000501");
        OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("orderId", id(order)));
        // On an unpaid order the seller's first button changes the price.
        assertEquals("更改价格", text(d, R.id.operation_but_one));
        click(d.findViewById(R.id.operation_but_one));
        OrderChangePriceActivity price = next(d, OrderChangePriceActivity.class);
        assertEquals("1200.00", text(price, R.id.tv_origin_price));
        click(price.findViewById(R.id.home_to_search));
        assertEquals("请填写新价格", toast());
        // The checks run in order: an empty field first, then a price of zero.
        setText(price, R.id.new_price_et, "0");
        click(price.findViewById(R.id.home_to_search));
        assertEquals("请输入正确的价格", toast());
        setText(price, R.id.new_price_et, "1000");
        click(price.findViewById(R.id.home_to_search));
        assertEquals("价格修改成功", toast());
        assertTrue(price.isFinishing());
        back(d, price);
        // The new total adds the guarantee fee: 1000 plus 1% (10.00) gives 1010.00, matching the
        // 12.00 fee on 1200 seen elsewhere.
        assertEquals("1010.00", text(d, R.id.instrument_pice));
        assertEquals("（含担保费10.00元）", text(d, R.id.service_charge_tv));

        // The server marks the order paid; details is reopened so it loads the paid state.
        server.paid(order.get("order_sn").getAsString());
        d = open(OrderDetailsActivity.class, new Intent().putExtra("orderId", id(order)));
        click(d.findViewById(R.id.operation_but_two));
        LogisticsActivity ship = next(d, LogisticsActivity.class);
        assertEquals("确认发货", text(ship, R.id.head_title));
        // Shipping checks the company first and then the tracking number.
        click(ship.findViewById(R.id.home_to_search));
        assertEquals("请选择物流公司", toast());
        click(ship.findViewById(R.id.logistics_company_view));
        LogisticsCompanyActivity companies = next(ship, LogisticsCompanyActivity.class);
        assertEquals(4, count(companies, R.id.logistics_company_recyclerView));
        // Row 1 of the four companies is 中通快递.
        click(row((RecyclerView) companies.findViewById(R.id.logistics_company_recyclerView), 1));
        back(ship, companies);
        assertEquals("中通快递", text(ship, R.id.logistics_tv));
        click(ship.findViewById(R.id.home_to_search));
        assertEquals("请填写物流运单号", toast());
        setText(ship, R.id.logistics_num, "ZT2002");
        click(ship.findViewById(R.id.home_to_search));
        assertEquals("发货成功", toast());
        back(d, ship);
        // Once shipped, the countdown to automatic receipt starts just under ten days.
        assertTrue(text(d, R.id.status_str_time_tv).startsWith("待收货 | 将于9天23小时"));
        assertEquals("中通快递", text(d, R.id.express_name));
        assertEquals("ZT2002", text(d, R.id.express_num));
        // After shipping, the seller's first button reminds the buyer to confirm receipt.
        assertEquals("提醒买家收货", text(d, R.id.operation_but_one));

        click(d.findViewById(R.id.operation_but_three));
        LogisticsActivity edit = next(d, LogisticsActivity.class);
        // The same LogisticsActivity opened from the third button edits shipping, prefilled with
        // the saved company and number.
        assertEquals("修改物流信息", text(edit, R.id.head_title));
        assertEquals("中通快递", text(edit, R.id.logistics_tv));
        assertEquals("ZT2002", text(edit, R.id.logistics_num));
        setText(edit, R.id.logistics_num, "ZT2003");
        click(edit.findViewById(R.id.home_to_search));
        assertEquals("物流信息修改成功", toast());
        back(d, edit);
        assertEquals("ZT2003", text(d, R.id.express_num));
        // The order object from placeOrder is expected to reflect the server's record, which
        // stores the company under the code "zhongtong".
        assertEquals("zhongtong", order.getAsJsonObject("express").get("code").getAsString());
    }

    @Test
    public void newPriceInputRules() {
        // Opened directly with an order id and price; the filter acts on each setText, so each
        // result is read back right away.
        OrderChangePriceActivity price = open(OrderChangePriceActivity.class, new Intent().putExtra("order_id", "1").putExtra("price", "800.00"));
        EditText et = price.findViewById(R.id.new_price_et);
        // A leading dot gets a 0 before it, digits beyond two decimals are cut (12.345 to 12.34),
        // and a leading zero before another digit is dropped, while 0.05 stays as typed.
        et.setText(".55");
        assertEquals("0.55", et.getText().toString());
        et.setText("12.345");
        assertEquals("12.34", et.getText().toString());
        et.setText("05");
        assertEquals("5", et.getText().toString());
        et.setText("0.05");
        assertEquals("0.05", et.getText().toString());
    }
}
