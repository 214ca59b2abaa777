/*
 * Checks the theme screens on one fixture built by theme(). theme() creates a tag and three shares
 * from two users, records a like on one share and moves another to Shanghai. It keeps the tag and
 * the liked share in fields that the tests read afterwards. themePage checks the header counts,
 * the all tab, the nearby tab after a faked location fix, and the theme list. themeDetails changes
 * the region through region(), which answers the region picker as it would for a chosen region,
 * and counts the filtered rows after each change.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.dordelio.post.R;
import com.dordelio.post.page.theme.NearbyThemeFrament;
import com.dordelio.post.page.theme.ThemeDetailsActivity;
import com.dordelio.post.page.theme.ThemeListActivity;
import com.dordelio.post.page.theme.ThemePageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ThemeTest extends SharesBase {

    /**
     * Set by theme() and read by each test after it, so theme() must run first.
     */
    private JsonObject t, liked;

    /** A theme with three shares of two users: a liked one and a video in Beijing, one in Shanghai. */
    private void theme(String name, String mobileA, String mobileB) {
        t = tag(name, "跑步时听的乐队");
        JsonObject a = server.store().addUser(mobileA, "甲"), b = server.store().addUser(mobileB, "乙");
        // The liked share is type 1, an image share; the type 2 share is the video.
        liked = share(a, 1, name + "一", name);
        share(a, 2, name + "二", name);
        JsonObject far = share(b, 1, name + "三", name);
        // The like and the location rewrite are made under the store's lock, as every direct store
        // access in these tests is.
        synchronized (server.store()) {
            server.store().put("like", "shares", id(liked), id(b));
            // This share moves to Shanghai (province 310000, city 310100), so the Beijing checks
            // below count only the other two shares.
            far.addProperty("province_id", "310000");
            far.addProperty("city_id", "310100");
            far.addProperty("city_name", "上海市");
        }
    }

    /** A theme page with its header counts, its "all" tab (most liked first) and its "nearby" tab; the theme list leads to a theme page. */
    @Test
    public void themePage() {
        theme("夜跑乐队", "13900000411", "13900000412");
        ThemePageActivity p = open(ThemePageActivity.class, new Intent().putExtra("tagId", id(t)).putExtra("tagName", ""));
        assertEquals("#夜跑乐队", text(p, R.id.theme_title));
        // Two users have joined and three shares exist, which the two counts show.
        assertEquals("共2人参与", text(p, R.id.join_in_num_tv));
        assertEquals("3条分享", text(p, R.id.share_num_tv));
        assertEquals(5, count(p, R.id.all_theme_recyclerView));
        tapRow(p.findViewById(R.id.all_theme_recyclerView), 0);
        // Row 0 of the all tab is the liked share, because the most liked share comes first; it is
        // an image share, so it opens the image-text details screen.
        assertEquals("ImageTextDetailsActivityNew " + id(liked), started(p, "id"));

        // The nearby tab lists nothing until it has a location, so the fragment is found among the
        // activity's fragments and handed a Beijing fix through its listener.
        for (Fragment f : p.getSupportFragmentManager().getFragments())
            if (f instanceof NearbyThemeFrament) locate((AMapLocationListener) f, "北京市");
        View nearby = p.findViewById(R.id.nearby_theme_recyclerView);
        // Only the two shares left outside Shanghai are near Beijing.
        assertEquals(2, count(nearby));
        tapRow(nearby, 0);
        // Row 0 of the nearby list is the video share; only the started class is compared.
        assertEquals("VideoDetailsActivityNew", started(p, "id").split(" ")[0]);

        ThemeListActivity list = open(ThemeListActivity.class, null);
        assertEquals("弹唱", rowText(list.findViewById(R.id.my_theme_recycler), 0, R.id.model_title));
        tapRow(list.findViewById(R.id.my_theme_recycler), 0);
        // The first row of the theme list, 弹唱, opens the theme page for tag 1.
        assertEquals("ThemePageActivity 1", started(list, "tagId"));
    }

    /** Theme details filter by the located city, a picked city, the whole country, and a region without shares. */
    @Test
    public void themeDetails() {
        theme("晨跑乐队", "13900000413", "13900000414");
        ThemeDetailsActivity d = open(ThemeDetailsActivity.class, new Intent().putExtra("themeId", id(t)));
        // The Beijing fix makes the details screen start filtered to Beijing, where two shares
        // lie.
        locate(d, "北京市");
        assertEquals("#晨跑乐队", text(d, R.id.head_title));
        assertEquals("北京", text(d, R.id.head_address_tv));
        View list = d.findViewById(R.id.track_page_recycler);
        assertEquals(2, count(list));

        // Picking Shanghai leaves the single share that was moved there, an image share.
        region(d, "上海市", 310000, "上海市", 310100);
        assertEquals("上海市", text(d, R.id.head_address_tv));
        assertEquals(1, count(list));
        tapRow(list, 0);
        assertEquals("ImageTextDetailsActivityNew", started(d, "id").split(" ")[0]);
        // Picking 全国 lifts the filter, so all three shares are listed.
        region(d, "全国", -20, "全国", -20);
        assertEquals("全国", text(d, R.id.head_address_tv));
        assertEquals(3, count(list));
        // A region without shares empties the list and shows the empty-region message inside the
        // list view.
        region(d, "广东省", 440000, "广州市", 440100);
        assertEquals(0, count(list));
        assertEquals("该地区暂无数据", ((android.widget.TextView) list.findViewById(R.id.erro_text)).getText().toString());
        // Going back to the whole country after the empty region must refill the list and leave no
        // footer behind.
        region(d, "全国", -20, "全国", -20);
        assertEquals(3, count(list));
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) list).getAdapter()).getFooterLayoutCount());
    }

    /** The region picker (opened from the address button) answers as it does for a chosen region. */
    private static void region(ThemeDetailsActivity d, String province, int provinceId, String city, int cityId) {
        // The address view starts the picker; its intent is answered with RESULT_OK and IsLocation
        // false, as it would be for a region chosen by hand.
        click(d.findViewById(R.id.head_address_view));
        Intent pick = shadowOf(d).getNextStartedActivity();
        shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("IsLocation", false).putExtra("province", province)
                .putExtra("provinceid", provinceId).putExtra("city", city).putExtra("cityid", cityId));
        // settle is called so the caller's checks see the list after the result has been handled.
        settle();
    }
}
