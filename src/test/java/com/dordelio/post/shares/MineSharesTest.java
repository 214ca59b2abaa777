/*
 * Robolectric tests for the "mine" screens that list a user's own shares, collected shares and all
 * collections. Each test seeds shares, goods and collect/view marks in the test server's store,
 * holding the store's monitor while it writes. It then opens the screen again so the list is
 * loaded from the new data. Row order, the details screen each row starts, and the effect of
 * deleting or uncollecting are checked on both the UI and the store.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.page.details.image.ImageTextDetailsActivityNew;
import com.dordelio.post.page.mine.MyCollectionActivity;
import com.dordelio.post.page.mine.MyShareCollectionActivity;
import com.dordelio.post.page.mine.personal.MySharePageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineSharesTest extends SharesBase {

    /** My shares, newest first, each opening its details; deleting one there reloads the list; closing tells the "me" page. */
    @Test
    public void myShares() {
        JsonObject me = login("13800000431");
        MySharePageActivity a = open(MySharePageActivity.class, null);
        // Before any share exists, the screen shows its empty text.
        assertEquals("你暂没有分享数据", text(a, R.id.erro_text));

        String image = id(share(me, 1, "我的图文", "我的琴房"));
        String video = id(share(me, 2, "我的视频", "我的琴房"));
        // Another user's share with the same tag must not show up, which the count of 2 below
        // confirms.
        share(server.store().addUser("13900000431", "别人"), 1, "别人的图文", "我的琴房");
        // The list is loaded when the screen opens, so the screen is opened again after seeding.
        a = open(MySharePageActivity.class, null);
        View list = a.findViewById(R.id.my_share_recycler);
        assertEquals(2, count(list));
        // Newest first: the video was added after the image, so it leads. Video and image rows use
        // different layouts, hence the different title ids.
        assertEquals("我的视频", rowText(list, 0, R.id.video_title));
        assertEquals("我的图文", rowText(list, 1, R.id.image_title));
        tapRow(list, 0);
        // started() gives the started screen's short class name plus its "id" extra.
        assertEquals("VideoDetailsActivityNew " + video, started(a, "id"));
        tapRow(list, 1);
        // The intent is kept so the same details screen can be opened below.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(image, details.getStringExtra("id"));

        ImageTextDetailsActivityNew d = open(ImageTextDetailsActivityNew.class, details);
        click(d.findViewById(R.id.img_des_more_but));
        // Delete is picked from the more popup, and the following popup confirms it.
        clickText(popup(), "删除");
        clickText(popup(), "是");
        assertEquals("删除成功", toast());
        // The deletion reloads the list of the first screen, which is still open, leaving only the
        // video.
        assertEquals(1, count(list));
        assertEquals("我的视频", rowText(list, 0, R.id.video_title));

        a.finish();
        // Closing the screen sends an "action.SHAREPAGE" broadcast, which the test looks for among
        // all sent broadcasts.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "action.SHAREPAGE".equals(i.getAction())));
    }

    /** Collected shares, by last viewed then by last added, each opening its details; none collected shows the empty view. */
    @Test
    public void myCollectedShares() {
        JsonObject author = server.store().addUser("13900000441", "收藏作者");
        String image = id(share(author, 1, "收藏的图文", "收藏标签"));
        String video = id(share(author, 2, "收藏的视频", "收藏标签"));
        JsonObject me = login("13800000441");
        MyShareCollectionActivity a = open(MyShareCollectionActivity.class, null);
        // With nothing collected, the collection screen shows its empty text.
        assertEquals("一条数据都没有", text(a, R.id.erro_text));

        // Both shares are collected but only the image is viewed, so the default last-viewed order
        // puts the image first.
        synchronized (server.store()) {
            server.store().put("collect", "shares", image, id(me));
            server.store().put("collect", "shares", video, id(me));
            server.store().put("view", "shares", image, id(me));
        }
        a = open(MyShareCollectionActivity.class, null);
        View list = a.findViewById(R.id.classification_recycler);
        assertEquals("我收藏的分享", text(a, R.id.head_title));
        assertEquals("收藏的图文", rowText(list, 0, R.id.share_collection_tv));
        assertEquals("收藏的视频", rowText(list, 1, R.id.share_collection_tv));
        tapRow(list, 0);
        assertEquals("ImageTextDetailsActivityNew " + image, started(a, "id"));

        // Toggling the sort switches to last added. The video was collected after the image, so it
        // now leads.
        click(a.findViewById(R.id.head_view_sort));
        assertEquals("最近添加", text(a, R.id.head_view_tv));
        assertEquals(2, count(list));
        assertEquals("收藏的视频", rowText(list, 0, R.id.share_collection_tv));
        tapRow(list, 0);
        assertEquals("VideoDetailsActivityNew " + video, started(a, "id"));
    }

    /** Collected goods and shares, newest first, each opening its page; swiping one away uncollects it; removing the last shows the empty view. */
    @Test
    public void myCollections() {
        JsonObject other = server.store().addUser("13900000451", "卖家");
        String goods = goods(other, "收藏的吉他", 11);
        String image = id(share(other, 1, "收藏图文", "收藏夹"));
        String video = id(share(other, 2, "收藏视频", "收藏夹"));
        JsonObject me = login("13800000451");
        synchronized (server.store()) {
            server.store().put("collect", "goods", goods, id(me));
            server.store().put("collect", "shares", image, id(me));
            server.store().put("collect", "shares", video, id(me));
        }

        MyCollectionActivity a = open(MyCollectionActivity.class, null);
        View list = a.findViewById(R.id.my_collection_recycler);
        // Three rows: one goods and two shares. Newest first, so the video, collected last, comes
        // first.
        assertEquals(3, count(list));
        assertEquals("收藏视频", rowText(list, 0, R.id.collection_item_title));
        // The time text of each row ends with its kind: video, image-text or goods for sale.
        assertTrue(rowText(list, 0, R.id.collection_item_time).endsWith(" 视频"));
        assertTrue(rowText(list, 1, R.id.collection_item_time).endsWith(" 图文"));
        assertTrue(rowText(list, 2, R.id.collection_item_time).endsWith(" 转让"));
        tapRow(list, 2);
        assertEquals("GoodsDetailsActivity " + goods, started(a, "id"));
        tapRow(list, 1);
        assertEquals("ImageTextDetailsActivityNew " + image, started(a, "id"));

        // The swipe menu's button uncollects the row at once.
        click(row(list, 0).findViewById(R.id.right_menu));
        assertEquals("已取消收藏", toast());
        assertEquals(2, count(list));
        assertEquals("收藏图文", rowText(list, 0, R.id.collection_item_title));
        // After the video is gone the rows are image (0) and goods (1). The test removes row 1,
        // then row 0, which leaves the list empty.
        click(row(list, 1).findViewById(R.id.right_menu));
        click(row(list, 0).findViewById(R.id.right_menu));
        assertEquals("您的收藏列表为空", text(a, R.id.erro_text));
        // The collect marks must be gone from the store, not just from the list.
        synchronized (server.store()) {
            assertFalse(server.store().has("collect", "shares", video, me));
            assertFalse(server.store().has("collect", "goods", goods, me));
        }
    }
}
