/*
 * Checks the goods tab of MainActivity against seeded data: two band shares, one original share
 * and two goods from one seller. It asserts the counts of the category grid and of the two share
 * grids, then judges each tap by the intent it starts. Grid taps go through tap, which moves the
 * clock forward first. The publish entry is tried logged out and then logged in, and the goods
 * page is opened from its intent so its list can be counted.
 */
package com.dordelio.post.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.home.GoodsPageActivity;
import com.dordelio.post.page.home.LookForPageFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class GoodsTabTest extends HomeBase {

    /**
     * Advances the app's clock by 600 ms so successive grid taps are spaced apart in time, then
     * clicks the cell and returns the intent that the click started, or null if it started none.
     */
    private static Intent tap(MainActivity main, View root, int grid, int position) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        ((GridView) root.findViewById(grid)).performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Adds a listed (status 1) goods item from the seller, priced "1000" in the given category, to
     * the store under its lock.
     */
    private static void goods(JsonObject seller, String title, int category) {
        JsonObject g = new JsonObject();
        g.addProperty("user_id", id(seller));
        g.addProperty("title", title);
        g.addProperty("price", "1000");
        g.addProperty("category_id", category);
        g.addProperty("status", 1);
        synchronized (server.store()) {
            server.store().add(server.store().goods, g);
        }
    }

    /** The goods tab: categories, the two share grids, "more", search, the publish entry (login first), the goods page. */
    @Test
    public void goodsTab() {
        JsonObject a = server.store().addUser("13900001801", "作者五");
        String band = id(share(a, 1, "乐队一", "乐队"));
        share(a, 1, "乐队二", "乐队");
        String work = id(share(a, 2, "原创一", "原创"));
        goods(a, "民谣吉他一把", 11);
        goods(a, "电钢琴一台", 21);
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_goods));
        View page = fragment(main, LookForPageFragment.class).getView();
        // The grid has four category cells. Position 0 is the publish entry checked further down,
        // and position 1 opens category 1, passing its name "吉他".
        assertEquals(4, ((GridView) page.findViewById(R.id.classify_grid)).getAdapter().getCount());
        assertEquals("乐队", text(page, R.id.look_for_team_hint));
        // The two band shares fill the team grid, and the single original share fills the work
        // grid.
        assertEquals(2, ((GridView) page.findViewById(R.id.team_grid)).getAdapter().getCount());
        assertEquals("原创", text(page, R.id.look_for_work_hint));
        assertEquals("更多", text(page, R.id.look_for_work_more));
        assertEquals(1, ((GridView) page.findViewById(R.id.look_for_work_grid)).getAdapter().getCount());

        // The started intent carries the category as the int extra category_id and its name as
        // "name".
        Intent next = tap(main, page, R.id.classify_grid, 1);
        assertEquals("GoodsClassifyActivity null", screen(next));
        assertEquals(1, next.getIntExtra("category_id", 0));
        assertEquals("吉他", next.getStringExtra("name"));
        // Team grid position 1 is band, the earlier of the two band shares, so this grid lists
        // newest first. Type 1 shares open the image-text details and the type 2 share opens the
        // video details.
        assertEquals("ImageTextDetailsActivityNew " + band, screen(tap(main, page, R.id.team_grid, 1)));
        assertEquals("VideoDetailsActivityNew " + work, screen(tap(main, page, R.id.look_for_work_grid, 0)));
        click(page.findViewById(R.id.to_team_page));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("ThemePageActivity null", screen(next));
        // The band "more" link opens ThemePageActivity with tagId "3" as a string, and search from
        // this tab passes searchWho "2".
        assertEquals("3", next.getStringExtra("tagId"));
        click(page.findViewById(R.id.home_to_search));
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("searchWho"));

        // The same cell 0 sends a logged-out user to login and a logged-in user to
        // GoodsPublishActivity. The page does not need to be reopened after login.
        assertEquals("LoginOrRegisterActivity null", screen(tap(main, page, R.id.classify_grid, 0)));
        login("13800001801");
        assertEquals("GoodsPublishActivity null", screen(tap(main, page, R.id.classify_grid, 0)));

        click(page.findViewById(R.id.to_goods_page));
        GoodsPageActivity goods = open(GoodsPageActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("全部商品", text(goods, R.id.head_title));
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.goods_class_recyclerView);
        // Both seeded goods appear in the full list, even though they sit in different categories
        // (11 and 21).
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
