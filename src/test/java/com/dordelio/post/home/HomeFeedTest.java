/*
 * Exercises three pages of the home ViewPager in MainActivity: the recommended sections of the
 * chosen field, a classification page, and the discovery stream. Each test seeds tagged shares
 * through HomeBase, opens MainActivity and reads adapters or laid-out rows, using row to force
 * layout so the view holders exist. Paging is triggered by laying out the last row and letting the
 * looper settle. Refreshes are driven by clicks or by calling onRefresh directly.
 */
package com.dordelio.post.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.main.find.FindSharesItem;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.home.home.HPFindPageFragment;
import com.dordelio.post.page.home.home.HPRecommendPageFragmentV2;
import com.google.gson.JsonObject;

import org.junit.Test;

public class HomeFeedTest extends HomeBase {

    /** Sections of the chosen field, the collected-shares card, "换一批", "more", opening a share; an empty field. */
    @Test
    public void recommendFeed() {
        // The 弹唱 and 指弹 shares both land in the 民谣吉他 section, which therefore holds 2 items.
        JsonObject a = server.store().addUser("13900001401", "作者一");
        String s1 = id(share(a, 1, "弹唱一", "弹唱"));
        String s2 = id(share(a, 2, "指弹二", "指弹"));
        share(a, 1, "solo三", "solo");
        JsonObject me = login("13800001401");
        synchronized (server.store()) {
            // Marks s1 as collected by me directly in the store, which gives the collection card
            // the count (1) and the title 弹唱一.
            server.store().put("collect", "shares", s1, id(me));
        }
        MainActivity main = open(MainActivity.class, null);
        View page = fragment(main, HPRecommendPageFragmentV2.class).getView();
        RecyclerView sections = list(page, R.id.recommend_recycler);
        assertEquals("吉他", text(main, R.id.main_field));
        assertEquals("我收藏的分享(1)", text(page, R.id.my_share_collection_num));
        assertEquals("弹唱一", text(page, R.id.my_share_collection_title));
        View folk = row(sections, 1);
        assertEquals("民谣吉他", text(folk, R.id.track_item_name));
        // Inside the section the video share 指弹二 comes first, because s2 was added after s1.
        // Clicking row 0 opens it as a video and row 1 opens s1 as image-text.
        assertEquals("指弹二", text(row(list(folk, R.id.track_item_recycler), 0), R.id.share_collection_tv));
        assertEquals(2, list(folk, R.id.track_item_recycler).getAdapter().getItemCount());
        assertEquals("电吉他", text(row(sections, 2), R.id.track_item_name));

        click(row(list(folk, R.id.track_item_recycler), 0));
        assertEquals("VideoDetailsActivityNew " + s2, started(main));
        click(row(list(folk, R.id.track_item_recycler), 1));
        assertEquals("ImageTextDetailsActivityNew " + s1, started(main));
        click(page.findViewById(R.id.share_collection_view));
        assertEquals("MyShareCollectionActivity null", started(main));

        // A new 弹唱 share shows up when 换一批 (refresh_sub) reloads the section, raising its count
        // from 2 to 3.
        share(a, 1, "弹唱四", "弹唱");
        click(folk.findViewById(R.id.refresh_sub));
        assertEquals(3, list(folk, R.id.track_item_recycler).getAdapter().getItemCount());

        // The section's "more" link switches the pager to page 3, whose title is the section name.
        // Changing the field to 键盘 renames that page to 钢琴.
        click(folk.findViewById(R.id.track_item_more));
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_home_pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("民谣吉他", pager.getAdapter().getPageTitle(3));

        click(main.findViewById(R.id.main_field));
        clickText(popup(), "键盘");
        assertEquals("键盘", text(main, R.id.main_field));
        assertEquals("钢琴", pager.getAdapter().getPageTitle(3));
        // No 键盘 shares are seeded, so page 1 shows the empty message. settle runs the pager's
        // pending work so the fragment has a view to read.
        pager.setCurrentItem(1);
        settle();
        page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("一条数据都没有", text(page, R.id.erro_text));
    }

    /** A classification page of the field: its shares page by page, a chip refilters (once to nothing), a share opens. */
    @Test
    public void classificationPage() {
        // Eleven 弹唱 shares are added oldest first, plus one solo share. Page 3, 民谣吉他 under the
        // default field, loads 10 per page.
        JsonObject a = server.store().addUser("13900001501", "作者二");
        String oldest = id(share(a, 1, "弹唱0", "弹唱"));
        for (int i = 1; i <= 10; i++) share(a, 1, "弹唱" + i, "弹唱");
        share(a, 1, "solo", "solo");
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_home_pager);
        pager.setCurrentItem(3);
        settle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        RecyclerView grid = list(page, R.id.classification_recycler);
        BaseQuickAdapter<?, ?> shares = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        assertEquals(10, shares.getData().size());
        // Laying out the last row triggers load-more. The second page holds only the remaining
        // share, which is the oldest, at index 10.
        row(grid, shares.getItemCount() - 1);
        settle();
        assertEquals(11, shares.getData().size());
        assertEquals(oldest, ((FindSharesItem) shares.getData().get(10)).getId());

        // Row 0 is a header holding two filter chips. Chip 1 matches nothing seeded, leaving 0
        // shares and the empty message, and chip 0 brings back the first page of 10.
        RecyclerView chips = list(row(grid, 0), R.id.screen_recy);
        assertEquals(2, chips.getAdapter().getItemCount());
        click(row(chips, 1));
        assertEquals(0, shares.getData().size());
        assertEquals("一条数据都没有", text(page, R.id.erro_text));
        click(row(chips, 0));
        assertEquals(10, shares.getData().size());
        // Grid row 1 is data index 0 because the header occupies row 0.
        click(row(grid, 1));
        assertEquals("ImageTextDetailsActivityNew " + ((FindSharesItem) shares.getData().get(0)).getId(), started(main));
    }

    /** The discovery stream: nothing yet (retry), the first ten, load-more appends, pull-to-refresh puts new ones on top. */
    @Test
    public void discoveryStream() {
        // Opened before any share exists, so the stream shows its retry message. The retry button
        // reloads once 12 shares have been added.
        MainActivity main = open(MainActivity.class, null);
        HPFindPageFragment f = fragment(main, HPFindPageFragment.class);
        View page = f.getView();
        assertEquals("请去检查是否选择标签", text(page, R.id.erro_text));
        JsonObject a = server.store().addUser("13900001601", "作者三");
        // Every third share is type 2 (video) and the rest are type 1. 发现12 is the newest, so it
        // comes first.
        for (int i = 1; i <= 12; i++) share(a, i % 3 == 0 ? 2 : 1, "发现" + i, "原创");
        click(page.findViewById(R.id.btn_try));
        RecyclerView feed = list(page, R.id.track_page_recycler);
        BaseQuickAdapter<?, ?> shares = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        assertEquals(10, shares.getData().size());
        assertEquals("发现12", ((FindSharesItem) shares.getData().get(0)).getTitle());
        // The first page holds 10; load-more appends the remaining 2, which leaves 发现1 at index
        // 11.
        row(feed, shares.getItemCount() - 1);
        settle();
        assertEquals(12, shares.getData().size());
        assertEquals("发现1", ((FindSharesItem) shares.getData().get(11)).getTitle());

        // After two new shares and onRefresh, they are put on top, bringing the total to 14, and
        // the hint counts 2 new items. Position 1 then opens 新的二, the newest share, as a video.
        share(a, 1, "新的一", "原创");
        String newest = id(share(a, 2, "新的二", "原创"));
        f.onRefresh();
        settle();
        assertEquals(14, shares.getData().size());
        assertEquals("为你推荐了2条新内容", text(page, R.id.find_refresh_hint_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.find_refresh_hint_tv).getVisibility());
        click(row(feed, 1));
        assertEquals("VideoDetailsActivityNew " + newest, started(main));
    }
}
