/*
 * Robolectric tests of the trades lists: MyPublishActivity shows active goods and
 * MyClosePublishActivity shows sold and closed ones. Row actions open a popup from the row's
 * operation button, and some are confirmed with "是". The tests follow goods between the two lists
 * by their titles in adapter data and by their status in the store.
 */
package com.dordelio.post.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.MyPublishMolde;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.mine.MyClosePublishActivity;
import com.dordelio.post.page.mine.MyPublishActivity;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My trades, active and completed/closed, with the row actions. */
public class MyTradesTest extends GoodsBase {

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.my_publish_recycler);
    }

    private static List<String> titles(Activity a) {
        List<String> l = new ArrayList<>();
        // Collects the titles in adapter data order, which includes rows not yet laid out.
        for (Object o : ((BaseQuickAdapter) list(a).getAdapter()).getData()) l.add(((MyPublishMolde.Releases) o).getModel().getTitle());
        return l;
    }

    /** Opens the operations of row `position` (adapter position) and picks one, confirming with "是" where asked. */
    private static void operate(Activity a, int position, String entry, boolean confirm) {
        click(row(list(a), position).findViewById(R.id.operation_but));
        clickText(popup().getContentView(), entry);
        if (confirm) clickText(popup().getContentView(), "是");
    }

    @Test
    public void manageActiveAndClosedTrades() {
        JsonObject me = login("13800000010");
        String sold = goods(me, "{title:'卖出的鼓',price:'900',category_id:31,status:5,images:['d.jpg']}");
        String onSale = goods(me, "{title:'在卖的琴',price:'1500',category_id:11,images:['a.jpg']}");
        String rejected = goods(me, "{title:'被拒的琴',price:'800',category_id:11,status:3,refuse_reason:'描述不符',images:['b.jpg']}");

        MyPublishActivity mine = open(MyPublishActivity.class, null);
        assertEquals("我的交易", text(mine, R.id.head_title));
        // Sold goods (status 5) are left out of the active list, and the other two come newest
        // first.
        assertEquals("[被拒的琴, 在卖的琴]", titles(mine).toString());
        // In the active list adapter position 1 is the first data item, so row n holds title index
        // n−1. The closed list has no such offset: its row 0 is its first item.
        assertEquals("审核失败", ((TextView) row(list(mine), 1).findViewById(R.id.publish_ret_text)).getText().toString());
        click(row(list(mine), 1).findViewById(R.id.audit_failure));
        // "编辑" in the audit dialog starts the publish form with eidtDate_type "details".
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑");
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(GoodsPublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("details", edit.getStringExtra("eidtDate_type"));

        // Topping the second item moves it to the front once the list reloads.
        operate(mine, 2, "置顶", false);
        assertEquals("置顶成功", toast());
        waitUntil(() -> titles(mine).toString().equals("[在卖的琴, 被拒的琴]"));

        // Closing takes the goods out of the active list and sets their status to 4.
        operate(mine, 1, "关闭", true);
        assertEquals("商品关闭成功", toast());
        assertEquals("[被拒的琴]", titles(mine).toString());
        assertEquals(4, stored(onSale).get("status").getAsInt());

        click(mine.findViewById(R.id.to_complete_list));
        Intent toClosed = shadowOf(mine).getNextStartedActivity();
        MyClosePublishActivity closed = open(MyClosePublishActivity.class, toClosed);
        // The closed list holds the newly closed goods ahead of the sold ones.
        assertEquals("[在卖的琴, 卖出的鼓]", titles(closed).toString());
        // Re-releasing from the closed list removes the goods from it.
        operate(closed, 0, "重新发布", false);
        assertEquals("商品重新发布成功", toast());
        assertEquals("[卖出的鼓]", titles(closed).toString());
        click(row(list(closed), 0));
        Intent details = shadowOf(closed).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(sold, details.getStringExtra("id"));
        // After the back press, the result is handed to the active list, which reloads to two
        // items.
        closed.onBackPressed();
        shadowOf(mine).receiveResult(toClosed, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        waitUntil(() -> titles(mine).size() == 2);

        // Position 2 is now 被拒的琴, and deleting it removes it from the store.
        operate(mine, 2, "删除", true);
        assertEquals("商品删除成功", toast());
        assertEquals("[在卖的琴]", titles(mine).toString());
        assertNull(stored(rejected));

        // Status 6 shows "交易中" and no audit button. A new list activity is opened to see it, and
        // these newest goods sit at row 1.
        goods(me, "{title:'交易中的琴',price:'900',category_id:11,status:6,images:['t.jpg']}");
        MyPublishActivity again = open(MyPublishActivity.class, null);
        View trading = row(list(again), 1);
        assertEquals("交易中", ((TextView) trading.findViewById(R.id.publish_ret_text)).getText().toString());
        assertEquals(View.GONE, trading.findViewById(R.id.audit_failure).getVisibility());
    }

    @Test
    public void noClosedTradesShowsAHint() {
        // A user with no goods gets the empty hint on the closed list.
        login("13800000011");
        MyClosePublishActivity closed = open(MyClosePublishActivity.class, null);
        assertEquals("您还没有已完成/已关闭的数据", text(closed, R.id.erro_text));
    }
}
