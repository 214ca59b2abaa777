/*
 * Drives the personal page of another user and of the signed-in user, seeding data straight into
 * the store under its lock. The tests then read back tab labels, list sizes and started intents.
 * rows finds the fragment of a given class among the page's fragments and counts its quick
 * adapter's data, throwing an AssertionError if that tab is missing. popup clicks a text row in
 * the latest popup window. It is used both for the menu behind home_to_search and for the unfollow
 * confirmation.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.EditPersonalInformationActivity;
import com.dordelio.post.page.mine.MyFansActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.mine.personal.MyAchievementActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.mine.personal.PersonalGoodsFragemt;
import com.dordelio.post.page.mine.personal.PersonalShareFragemtV2;
import com.dordelio.post.page.mine.personal.PersonalShowTimeFragment;
import com.dordelio.post.utils.mytablayout.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apistub.Store;

/** A user's personal page with its tabs; follow, message, report; fans, follows and achievements. */
public class PersonalCenterTest extends AppTest {

    /**
     * Builds one listing owned by the given user, with the same fields for every table: owner id,
     * title, type 1, status 1, a price string and one image path. It returns the record the
     * store's add gives back, whose id callers use. It is package-visible so MyPageTest can seed a
     * share too.
     */
    static JsonObject seedItem(java.util.List<JsonObject> table, JsonObject owner, String title) {
        JsonObject x = new JsonObject();
        x.addProperty("user_id", owner.get("id").getAsString());
        x.addProperty("title", title);
        x.addProperty("type", 1);
        x.addProperty("status", 1);
        x.addProperty("price", "1200.00");
        JsonArray images = new JsonArray();
        images.add("seed/guitar.png");
        x.add("images", images);
        // Every caller in these tests runs this inside a synchronized block on the store.
        return server.store().add(table, x);
    }

    private static int rows(PersonalCenterActivity page, Class<?> tab, int list) {
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            // The list view inside the fragment is expected to use a BaseQuickAdapter; its data
            // size is the number of rows.
            if (tab.isInstance(f)) return ((BaseQuickAdapter) ((RecyclerView) f.getView().findViewById(list)).getAdapter()).getData().size();
        }
        throw new AssertionError("no tab " + tab);
    }

    private static void popup(String row) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), row);
    }

    @Test
    public void followMessageAndReportAnotherUser() {
        login("13800005901");
        JsonObject other;
        Store db = server.store();
        synchronized (db) {
            other = db.addUser("13800005902", "吉他老王");
            seedItem(db.shares, other, "我的吉他");
            seedItem(db.shares, other, "琴房一角");
            seedItem(db.goods, other, "雅马哈吉他");
        }
        String uid = other.get("uid").getAsString();
        // The page is opened for the other user by uid, as the fans list and the Me tab do.
        PersonalCenterActivity page = open(PersonalCenterActivity.class, new Intent().putExtra("Uid", uid));

        assertEquals("吉他老王", text(page, R.id.head_name));
        TabLayout tabs = (TabLayout) page.findViewById(R.id.tabs);
        // Two shares and one trade give four tabs, each label carrying its count: 分享 2 first and
        // 交易 1 last.
        assertEquals(4, tabs.getTabCount());
        assertEquals("分享 2", tabs.getTabAt(0).getText().toString());
        assertEquals("交易 1", tabs.getTabAt(3).getText().toString());
        assertEquals(2, rows(page, PersonalShareFragemtV2.class, R.id.share_list));
        assertEquals(1, rows(page, PersonalGoodsFragemt.class, R.id.goods_list));
        // Direct messaging stays hidden until the page's user is followed.
        assertEquals(View.GONE, page.findViewById(R.id.to_direct_messages).getVisibility());

        // The first track click follows at once, without asking. It shows the message button and
        // gives the other user one follower.
        click(page.findViewById(R.id.to_track_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.to_direct_messages).getVisibility());
        synchronized (db) {
            assertEquals(1, db.count("follow", "users", other.get("id").getAsString()));
        }

        click(page.findViewById(R.id.to_direct_messages));
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The chat targets the user's id, not the uid that was used to open the page.
        assertEquals(other.get("id").getAsString(), chat.getData().getQueryParameter("targetId"));
        assertEquals("[吉他老王]", chat.getData().getQueryParameter("title"));

        click(page.findViewById(R.id.home_to_search));
        popup("举报");
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), report.getComponent().getClassName());
        // A report of a user goes out with Type "1" and the uid as IdStr, the same extras
        // ReportTest opens the report screen with.
        assertEquals("1", report.getStringExtra("Type"));
        assertEquals(uid, report.getStringExtra("IdStr"));

        // Following already: the button asks first, then "是" unfollows.
        click(page.findViewById(R.id.to_track_tv));
        popup("是");
        assertEquals("追踪", text(page, R.id.to_track_tv));
        synchronized (db) {
            assertEquals(0, db.count("follow", "users", other.get("id").getAsString()));
        }
    }

    @Test
    public void ownPageWithoutSharesOrTradesHasTwoTabsAndLinksToEditFansAndAchievements() {
        JsonObject me = login("13800005903");
        String uid = me.get("uid").getAsString();
        synchronized (server.store()) {
            JsonObject show = seedItem(server.store().showtimes, me, "练琴");
            // The show and its one like are what the achievement screen later counts as 1 and 1.
            server.store().put("like", "showtimes", show.get("id").getAsString(), "1");
        }
        // fromWhere 3 is expected to open the page on its second tab, as the check on the current
        // item below shows.
        PersonalCenterActivity page = open(PersonalCenterActivity.class, new Intent().putExtra("Uid", uid).putExtra("fromWhere", 3));

        TabLayout tabs = (TabLayout) page.findViewById(R.id.tabs);
        // With no shares and no trades, only two tabs remain; ShowTime is the second and counts
        // the one seeded show.
        assertEquals(2, tabs.getTabCount());
        assertEquals("ShowTime 1", tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(1, rows(page, PersonalShowTimeFragment.class, R.id.show_time_list));
        // right_view is hidden on one's own page.
        assertEquals(View.GONE, page.findViewById(R.id.right_view).getVisibility());

        click(page.findViewById(R.id.home_to_search));
        popup("修改个人信息");
        assertEquals(EditPersonalInformationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        click(page.findViewById(R.id.follower_view));
        Intent follows = shadowOf(page).getNextStartedActivity();
        assertEquals(MyFansActivity.class.getName(), follows.getComponent().getClassName());
        // The follows entry opens the list with type 2 for the page owner's uid.
        assertEquals(2, follows.getIntExtra("type", 0));
        assertEquals(uid, follows.getStringExtra("uidStr"));

        click(page.findViewById(R.id.achievement_view));
        Intent achievement = shadowOf(page).getNextStartedActivity();
        assertEquals(MyAchievementActivity.class.getName(), achievement.getComponent().getClassName());
        // The achievement screen is opened with the exact intent the page started.
        MyAchievementActivity shown = open(MyAchievementActivity.class, achievement);
        assertEquals("1", text(shown, R.id.appreciate_tv_num));
        assertEquals("1", text(shown, R.id.fabulous_tv_num));
    }
}
