/*
 * Robolectric tests for the goods details page, its comment list and the instrument page. Each
 * test seeds users, goods and sometimes comments through the base class helpers, then opens an
 * activity with an Intent extra. It then asserts on shown text, visibility, adapter data and the
 * Intents the page starts. The first test holds the server store's lock while it acts on a page
 * whose data has not arrived yet, and the comment test reads the store under the same lock.
 */
package com.dordelio.post.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dordelio.post.R;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.page.details.CommentActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.details.InstrumentMessagePageActivity;
import com.dordelio.post.page.order.SubmitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Goods details, comments on goods, the instrument page. */
public class GoodsDetailsTest extends GoodsBase {

    /**
     * Opens the details page with the goods id in the "id" extra. This is the same extra that the
     * instrument grid and the trades list put on their Intents.
     */
    private static GoodsDetailsActivity details(String id) {
        return open(GoodsDetailsActivity.class, new Intent().putExtra("id", id));
    }

    private static RecyclerView comments(Activity a) {
        return (RecyclerView) a.findViewById(R.id.details_list);
    }

    /**
     * Counts the adapter's data, not the laid-out rows, so comments that are loaded but not
     * scrolled into view are included.
     */
    private static int shown(Activity a) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter) comments(a).getAdapter()).getData().size();
    }

    @Test
    public void detailsShowGoodsSellerInstrumentRecommendationsAndComments() {
        // The seller gets two more goods, one of them in another category (12). A second user
        // leaves twelve comments, so the list has to page.
        JsonObject seller = user("老王琴行");
        String id = goods(seller, "{title:'雅马哈FG800',content:'九成新',price:'1500',price_origin:'2000',category_id:11,brand_name:'Yamaha',"
                + "kind_id:1,kind_name:'FG800',quality_id:2,province_name:'北京市',city_name:'北京市',labels:[1,2],images:['a.jpg','b.jpg']}");
        goods(seller, "{title:'泰勒214',price:'6000',category_id:11,images:['c.jpg']}");
        goods(seller, "{title:'吉普森',price:'9000',category_id:12,images:['d.jpg']}");
        JsonObject fan = user("路人甲");
        // Twelve comments is more than the first page of ten checked below, so one more load is
        // needed to show them all.
        for (int i = 1; i <= 12; i++) comment(fan, id, "问价" + i);
        login("13800000001");

        // Chat and the guarantee tapped before the goods arrive.
        synchronized (server.store()) {
            // Built through the controller while the store lock is held, which is what keeps the
            // goods from arriving before the two taps below.
            GoodsDetailsActivity early = controller(GoodsDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
            early.findViewById(R.id.transfer_chat).performClick();
            assertEquals("聊天数据还没准备完成", toast());
            // Idles the main looper so the work posted by the chat tap finishes before the
            // guarantee tap.
            shadowOf(Looper.getMainLooper()).idle();
            early.findViewById(R.id.view_guarantee).performClick();
            // With no goods loaded, the guarantee tap starts nothing.
            assertNull(shadowOf(early).getNextStartedActivity());
        }
        GoodsDetailsActivity page = details(id);
        // Loading is asynchronous, so the test waits on the title. The shown title starts with a
        // space.
        waitUntil(() -> text(page, R.id.goods_details_title_tv).equals(" 雅马哈FG800"));
        assertEquals("1500", text(page, R.id.transfer_price));
        assertEquals("原价：2000", text(page, R.id.transfer_original));
        assertEquals("老王琴行", text(page, R.id.send_name));
        // category_id 11 is shown as the pair "吉他 — 民谣吉他" and quality_id 2 as "99新". The location
        // joins province and city with " | ".
        assertEquals("吉他 — 民谣吉他", text(page, R.id.transfer_category_text));
        assertEquals("99新", text(page, R.id.transfer_condition));
        assertEquals("北京市 | 北京市", text(page, R.id.transfer_addresss));
        // The instrument title is brand_name and kind_name joined by a space.
        assertEquals("Yamaha FG800", text(page, R.id.instrument_title));
        java.util.List<?> recommended = ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) page.findViewById(R.id.horizontal_recyclerview)).getAdapter()).getData();
        // Here the recommendations list the later-created 吉普森 (category 12) ahead of 泰勒214
        // (category 11).
        assertEquals("吉普森", ((Interest) recommended.get(0)).getTitle());
        assertEquals("泰勒214", ((Interest) recommended.get(1)).getTitle());
        assertEquals("评论（12）", text(page, R.id.comment_num_tv));
        // The first load shows ten of the twelve comments, while the header count shows all
        // twelve. "1/2" is the pager position over the two images.
        assertEquals(10, shown(page));
        assertEquals("1/2", text(page, R.id.number_text));
        click(page.findViewById(R.id.transfer_photo_img));
        // The profile Intent carries the seller's "uid", while the chat Uri below uses the
        // seller's "id" as targetId.
        assertEquals(seller.get("uid").getAsString(), shadowOf(page).getNextStartedActivity().getStringExtra("Uid"));
        click(page.findViewById(R.id.transfer_chat));
        Uri chat = shadowOf(page).getNextStartedActivity().getData();
        assertEquals(seller.get("id").getAsString(), chat.getQueryParameter("targetId"));
        // The chat title is "[" + seller name + "," + goods id + "]".
        assertEquals("[老王琴行," + id + "]", chat.getQueryParameter("title"));
        click(page.findViewById(R.id.view_guarantee));
        assertEquals(server.store().server + "/pages/guarantee", shadowOf(page).getNextStartedActivity().getStringExtra("link_url"));
        click(page.findViewById(R.id.instrument_view));
        Intent ins = shadowOf(page).getNextStartedActivity();
        assertEquals(InstrumentMessagePageActivity.class.getName(), ins.getComponent().getClassName());
        // InstrumentId is the goods' kind_id (1), passed as a string.
        assertEquals("1", ins.getStringExtra("InstrumentId"));

        click(page.findViewById(R.id.sucess_buy_view));
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(id, buy.getStringExtra("goodid"));
        // Scrolling to the end loads the last two comments: 10 + 2 = 12.
        scrollToEnd(comments(page));
        waitUntil(() -> shown(page) == 12);
        // The viewer is not the seller, so the buy button stays shown after paging.
        assertEquals(View.VISIBLE, page.findViewById(R.id.sucess_buy_view).getVisibility());

    }

    @Test
    public void bottomBarFollowsStatusAndOwner() {
        // The four goods cover status 3 with a reason, status 5, no status, and status 4. The
        // first three belong to the logged-in user, the last to someone else.
        JsonObject me = login("13800000002");
        String rejected = goods(me, "{title:'被拒的',price:'100',category_id:21,status:3,refuse_reason:'图片不清晰',images:['r.jpg']}");
        String sold = goods(me, "{title:'卖掉的',price:'100',category_id:21,status:5,images:['s.jpg']}");
        String mine = goods(me, "{title:'在卖的',price:'100',category_id:21,images:['m.jpg']}");
        String closed = goods(user("别人"), "{title:'关了的',price:'100',category_id:21,status:4,images:['c.jpg']}");

        GoodsDetailsActivity a = details(rejected);
        assertEquals("审核失败", text(a, R.id.fail_hint_tv));
        // The reason button opens a dialog that holds refuse_reason.
        click(a.findViewById(R.id.fail_reason_but));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(withText(reason.getWindow().getDecorView(), "图片不清晰") != null);

        a = details(sold);
        assertEquals("已售出", text(a, R.id.fail_hint_tv));
        // Sold goods show no reason button.
        assertEquals(View.GONE, a.findViewById(R.id.fail_reason_but).getVisibility());

        a = details(mine);
        // On their own goods that are on sale, the owner sees the status view but no buy or chat
        // button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.status_sucess_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sucess_buy_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.transfer_chat).getVisibility());

        a = details(closed);
        assertEquals("已关闭", text(a, R.id.fail_hint_tv));
        // Closed goods of another user hide both the menu button and the status view.
        assertEquals(View.GONE, a.findViewById(R.id.more_but).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.status_sucess_view).getVisibility());
    }

    @Test
    public void commentReplyAndDeleteOnGoods() {
        // One comment by another user is seeded. The logged-in user has none yet.
        JsonObject fan = user("路人甲");
        String id = goods(user("卖家"), "{title:'电钢琴',price:'2000',category_id:21,images:['p.jpg']}");
        comment(fan, id, "包邮吗");
        login("13800000003");
        GoodsDetailsActivity page = details(id);
        assertEquals("评论（1）", text(page, R.id.comment_num_tv));

        // writeComment returns the Intent sent for a new top-level comment, whose parent_id is
        // "0". The count and the list both grow by one.
        assertEquals("0", writeComment(page, "还在吗").getStringExtra("parent_id"));
        assertEquals("评论（2）", text(page, R.id.comment_num_tv));
        assertEquals(2, shown(page));

        // copy, then reply to the other user's comment (second row)
        click(row(comments(page), 2));
        clickText(popup().getContentView(), "复制");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // "复制" puts the comment's text on the system clipboard.
        assertEquals("包邮吗", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(row(comments(page), 2));
        clickText(popup().getContentView(), "回复");
        Intent reply = shadowOf(page).getNextStartedActivity();
        // The reply Intent opens the comment screen addressed to the other user.
        CommentActivity c = open(CommentActivity.class, reply);
        assertEquals("回复@路人甲", ((EditText) c.findViewById(R.id.comment_edit)).getHint().toString());
        ((EditText) c.findViewById(R.id.comment_edit)).setText("不包");
        // Tapping this view submits the reply and finishes the screen. The test then hands the
        // screen's result back to the details page itself.
        click(c.findViewById(R.id.home_to_search));
        waitUntil(c::isFinishing);
        shadowOf(page).receiveResult(reply, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        settle();
        // The reply is counted too: 1 + 1 + 1 = 3.
        assertEquals("评论（3）", text(page, R.id.comment_num_tv));

        // delete my first comment, now the second row
        click(row(comments(page), 2));
        // Deleting asks for no confirmation and answers with a toast.
        clickText(popup().getContentView(), "删除");
        waitUntil(() -> "评论删除成功".equals(toast()));
        assertEquals("评论（2）", text(page, R.id.comment_num_tv));
        synchronized (server.store()) {
            // The store must agree with the page: two comments left, and none with the deleted
            // text.
            assertEquals(2, server.store().commentCount("goods", id));
            assertTrue(server.store().commentsOf("goods", id).stream().noneMatch(x -> x.get("content").getAsString().equals("还在吗")));
        }
    }

    @Test
    public void instrumentPageShowsModelAndItsGoods() {
        JsonObject seller = user("琴行");
        // Both goods share kind_id 2, the model opened on the instrument page.
        goods(seller, "{title:'Strat 美产',price:'9000',category_id:12,kind_id:2,images:['s1.jpg']}");
        String cheap = goods(seller, "{title:'Strat 墨产',price:'4500',category_id:12,kind_id:2,images:['s2.jpg']}");
        InstrumentMessagePageActivity page = open(InstrumentMessagePageActivity.class, new Intent().putExtra("InstrumentId", "2"));
        assertEquals("Fender Stratocaster", text(page, R.id.transfer_title));
        // The range is the lowest and highest price of the model's goods, 4500 and 9000. It is
        // joined by "～" here but by "-" on the details page.
        assertEquals("4500～9000", text(page, R.id.instrument_price));
        assertEquals("4500-9000", text(details(cheap), R.id.instrument_price));
        assertEquals("Fender", text(page, R.id.instrument_brand));
        android.widget.GridView grid = (android.widget.GridView) page.findViewById(R.id.transfer_page_gridview);
        // The grid holds both goods, and position 0 is the cheaper, later-created one.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cheap, next.getStringExtra("id"));

        // An unknown InstrumentId gives a toast and shows the retry button.
        InstrumentMessagePageActivity none = open(InstrumentMessagePageActivity.class, new Intent().putExtra("InstrumentId", "99"));
        assertEquals("该数据不存在或已删除", toast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.btn_try).getVisibility());
    }
}
