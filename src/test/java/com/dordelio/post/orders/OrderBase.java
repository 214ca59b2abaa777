package com.dordelio.post.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.model.details.User;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.address.SelectionAreasActivity;
import com.dordelio.post.page.address.SelectionCitiesActivity;
import com.dordelio.post.page.order.LogisticsActivity;
import com.dordelio.post.page.order.LogisticsCompanyActivity;
import com.dordelio.post.page.order.PaySelectActivity;
import com.dordelio.post.page.order.SubmitOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;

/** Shared setup of the order and purchase tests: goods of a seller, orders placed through the app, rows, popups. */
public abstract class OrderBase extends AppTest {

    static JsonObject user(String mobile, String nickname) {
        Store db = server.store();
        synchronized (db) {
            JsonObject u = db.userBy("mobile", mobile);
            return u != null ? u : db.addUser(mobile, nickname);
        }
    }

    static String id(JsonObject e) {
        return e.get("id").getAsString();
    }

    /** Goods on sale of a seller (published by another test). */
    static JsonObject goods(JsonObject seller, String title, String price) {
        Store db = server.store();
        synchronized (db) {
            JsonObject g = new JsonObject();
            g.addProperty("user_id", id(seller));
            g.addProperty("status", 1);
            g.addProperty("title", title);
            g.addProperty("price", price);
            g.addProperty("category_id", 11);
            return db.add(db.goods, g);
        }
    }

    static JsonObject stored(java.util.List<JsonObject> table, String id) {
        synchronized (server.store()) {
            for (JsonObject e : table) if (id(e).equals(id)) return e;
        }
        return null;
    }

    /** The order form as the goods page opens it for goods g. */
    static Intent orderForm(JsonObject g) {
        JsonObject seller;
        synchronized (server.store()) {
            seller = server.store().userS(server.store().user(g.get("user_id").getAsString()));
        }
        return new Intent().putExtra("userdate", new Gson().fromJson(seller, User.class))
                .putExtra("price", g.get("price").getAsString()).putExtra("goodid", id(g));
    }

    /** Places an order for g as the logged-in buyer (address prefilled from an earlier order) and returns it. */
    static JsonObject placeOrder(JsonObject g) {
        SubmitOrderActivity form = open(SubmitOrderActivity.class, orderForm(g));
        setText(form, R.id.et_recipient, "王五");
        setText(form, R.id.et_address, "长安街1号");
        if (text(form, R.id.tv_city).isEmpty()) {
            click(form.findViewById(R.id.address_view));
            pickRegion(form, 0, 0, 1);
        }
        click(form.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        return stored(server.store().orders, pay.getStringExtra("orderId"));
    }

    /** The seller ships an order through the shipping form: express company row index and waybill number. */
    static LogisticsActivity ship(Intent form, int company, String sn) {
        LogisticsActivity ship = open(LogisticsActivity.class, form);
        click(ship.findViewById(R.id.logistics_company_view));
        LogisticsCompanyActivity list = next(ship, LogisticsCompanyActivity.class);
        click(row((RecyclerView) list.findViewById(R.id.logistics_company_recyclerView), company));
        back(ship, list);
        setText(ship, R.id.logistics_num, sn);
        click(ship.findViewById(R.id.home_to_search));
        return ship;
    }

    static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Goes through the region picker that caller just opened: province, city and (area < 0: none) area rows by index. */
    static void pickRegion(Activity caller, int province, int city, int area) {
        ShadowActivity.IntentForResult req = shadowOf(caller).getNextStartedActivityForResult();
        SelectionAddressActivity p = open(SelectionAddressActivity.class, req.intent);
        RecyclerView list = p.findViewById(R.id.add_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, province));
        SelectionCitiesActivity c = next(p, SelectionCitiesActivity.class);
        click(row((RecyclerView) c.findViewById(R.id.address_recycler), city));
        if (area >= 0) {
            SelectionAreasActivity a = next(c, SelectionAreasActivity.class);
            click(row((RecyclerView) a.findViewById(R.id.address_recycler), area));
            back(c, a);
        }
        back(p, c);
        back(caller, p);
    }

    /** In the option picker now shown: turns the first wheel to first, the second to second, and confirms. */
    static void pickOptions(int first, int second) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup columns = (ViewGroup) ((ViewGroup) withText(root, "完成").getParent().getParent()).getChildAt(1);
        NumberPicker p1 = (NumberPicker) columns.getChildAt(0), p2 = (NumberPicker) columns.getChildAt(1);
        try {
            java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            int old = p1.getValue();
            p1.setValue(first);
            ((NumberPicker.OnValueChangeListener) f.get(p1)).onValueChange(p1, old, first);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        p2.setValue(second);
        clickText(root, "完成");
    }

    /** A purchase request of another user (as publishing one makes it), in a city of the seed regions. */
    static JsonObject purchase(JsonObject owner, String title, int category, int province, int city, String cityName, int status) {
        Store db = server.store();
        synchronized (db) {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", id(owner));
            p.addProperty("status", status);
            p.addProperty("title", title);
            p.addProperty("content", title + "，价格好商量");
            p.addProperty("category_id", category);
            p.addProperty("province_id", province);
            p.addProperty("city_id", city);
            p.addProperty("city_name", cityName);
            return db.add(db.purchases, p);
        }
    }

    /** Opens the screen that from started last, asserting its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        return open(type, i);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** The row view of list item index (after any header), laid out. */
    static View row(RecyclerView list, int index) {
        int pos = index + (list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0);
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(Activity a, int listId) {
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData().size();
    }

    /** Taps the row named s in the choice sheet now shown. */
    static void choose(String s) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), s);
    }
}
