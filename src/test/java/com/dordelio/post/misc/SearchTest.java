/*
 * Drives search end to end against the test server: a drummer's goods, share and question are
 * seeded, a word is entered on the search page, and the mixed results page and its per-kind tabs
 * are checked, followed by the history list. enter types into a field and sends a full Enter key
 * press; words reads the tag texts of a FlowLayout in display order; page returns a results tab's
 * fragment view ready to inspect. The second test drives several searches through fresh search
 * pages and then reads the history back.
 */
package com.dordelio.post.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.search.SearchActivity;
import com.dordelio.post.page.search.SearchResultsActivity;
import com.dordelio.post.view.FlowLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Search from the goods tab, with hot words and history, the mixed results and one kind's tab. */
public class SearchTest extends MiscBase {

    /**
     * Sends both ACTION_DOWN and ACTION_UP for Enter, so the field gets a complete key press
     * whichever half its listener acts on, then settles so any started screen or request is done
     * before the caller asserts.
     */
    private static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /**
     * Casts every child to TextView in child order, so the returned list matches the order shown;
     * a child of another view type would throw ClassCastException.
     */
    private static List<String> words(SearchActivity s, int flow) {
        FlowLayout tags = (FlowLayout) s.findViewById(flow);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) out.add(((android.widget.TextView) tags.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Takes the fragment for the tab index from the pager's adapter and lays out its view before
     * returning it, because a RecyclerView creates its view holders only after layout and rows
     * could not be read otherwise.
     */
    private static View page(SearchResultsActivity r, int tab) {
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) r.findViewById(R.id.search_view_pager)).getAdapter()).getItem(tab);
        layout(f.getView());
        return f.getView();
    }

    @Test
    public void searchGoodsUsersSharesAndQuestions() {
        JsonObject drummer = user("13900007601", "雷鸣鼓手");
        // Seeds three goods at 1500 in category 32 whose titles all contain the search word, so
        // together with the next one the goods kind has four matches.
        for (String t : new String[]{"二手雷鸣鼓", "雷鸣鼓 通鼓", "雷鸣鼓 底鼓"})
            seed(server.store().goods, drummer, "{title:'" + t + "',price:'1500',category_id:32,images:['b.jpg']}");
        // Seeded last and at a different price and category; the test expects it as the first
        // goods row, opened at position 0 further down.
        JsonObject newest = seed(server.store().goods, drummer, "{title:'雷鸣鼓 军鼓',price:'900',category_id:31,images:['a.jpg']}");
        seed(server.store().shares, drummer, "{type:1,title:'雷鸣鼓练习',content:'每天一小时',images:['c.jpg'],tags:[]}");
        seed(server.store().questions, drummer, "{title:'雷鸣鼓怎么调音',content:'求教',field_id:1}");

        // the goods tab's search: hot words, no history yet
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("searchWho", "2"));
        assertTrue(words(search, R.id.search_hot).containsAll(java.util.Arrays.asList("吉他", "电钢琴", "效果器")));
        // With no searches made yet, the history section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.history_ll).getVisibility());
        // Enter on an empty field searches nothing
        enter((EditText) search.findViewById(R.id.et_search), "");
        // An empty word starts no results screen.
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        enter((EditText) search.findViewById(R.id.et_search), "雷鸣鼓");
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("雷鸣鼓", toResults.getStringExtra("keyword"));
        // Type "0" asks for all kinds at once, and the search page finishes after handing the word
        // over.
        assertEquals("0", toResults.getStringExtra("type"));
        assertTrue(search.isFinishing());

        // all kinds: one section each for shares, questions, users and goods
        SearchResultsActivity results = open(SearchResultsActivity.class, toResults);
        View all = page(results, 0);
        assertEquals("[分享, 问答, 用户, 转让]", texts(all, R.id.tv_title).toString());
        View goodsSection = (View) shown(all, "转让").getParent();
        ListView goodsRows = (ListView) goodsSection.findViewById(R.id.lv_search_list);
        // three of each kind; only a kind with more finds offers "more"
        assertEquals(3, goodsRows.getAdapter().getCount());
        assertEquals("[查看更多转让]", texts(all, R.id.tv_more).toString());
        click(goodsSection.findViewById(R.id.view_search_more));
        // The goods section's "more" switches the pager to tab 4, which lists goods only.
        assertEquals(4, ((ViewPager) results.findViewById(R.id.search_view_pager)).getCurrentItem());
        // Moves the clock one second past the "more" click, so the row click is not within a
        // second of the previous click.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        goodsRows.performItemClick(null, 0, 0);
        Intent toGoods = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), toGoods.getComponent().getClassName());
        assertEquals(id(newest), toGoods.getStringExtra("id"));

        // the users tab lists the drummer and opens his page
        RecyclerView users = (RecyclerView) page(results, 3).findViewById(R.id.search_one_list);
        assertEquals(1, ((BaseQuickAdapter) users.getAdapter()).getData().size());
        click(users.findViewHolderForAdapterPosition(0).itemView);
        Intent toUser = shadowOf(results).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), toUser.getComponent().getClassName());
        assertEquals(drummer.get("uid").getAsString(), toUser.getStringExtra("Uid"));
        // The goods tab shows all four matching goods, not the three of the mixed section.
        assertEquals(4, ((BaseQuickAdapter) ((RecyclerView) page(results, 4).findViewById(R.id.search_one_list)).getAdapter()).getData().size());

        // a word nothing matches: the shown tab searches at once, the others when shown
        enter((EditText) results.findViewById(R.id.et_search), "没有这种琴");
        assertEquals("[没有搜索到您要的数据]", texts(page(results, 4), R.id.erro_text).toString());
        assertEquals("[]", texts(page(results, 0), R.id.erro_text).toString());
        ((ViewPager) results.findViewById(R.id.search_view_pager)).setCurrentItem(0);
        settle();
        assertEquals("[没有搜索到您要的数据]", texts(page(results, 0), R.id.erro_text).toString());

        // back on the search page: the word is in the history and among the hot words; clearing the history
        search = open(SearchActivity.class, new Intent().putExtra("searchWho", "3"));
        assertEquals("[雷鸣鼓]", words(search, R.id.search_history).toString());
        assertTrue(words(search, R.id.search_hot).contains("雷鸣鼓"));
        click(search.findViewById(R.id.tv_clear));
        // Clearing asks for confirmation in a popup, and "是" confirms it.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "是");
        assertEquals(View.GONE, search.findViewById(R.id.history_ll).getVisibility());
        // A fresh goods-tab search page also shows no history, so the clear is not limited to the
        // page it was made on.
        assertEquals(View.GONE, open(SearchActivity.class, new Intent().putExtra("searchWho", "2")).findViewById(R.id.history_ll).getVisibility());
    }

    @Test
    public void historyKeepsTheLastFiveWordsNewestFirst() {
        // Seven searches from fresh pages: six distinct words exceed the limit of five so 琴一 drops
        // out, and the repeated 琴三 neither adds an entry nor moves to the front.
        for (String word : new String[]{"琴一", "琴二", "琴三", "琴四", "琴五", "琴六", "琴三"})
            enter((EditText) open(SearchActivity.class, new Intent().putExtra("searchWho", "2")).findViewById(R.id.et_search), word);
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("searchWho", "2"));
        assertEquals("[琴六, 琴五, 琴四, 琴三, 琴二]", words(search, R.id.search_history).toString());
        // a word from the history searches again
        while (shadowOf(search).getNextStartedActivity() != null) ;
        // Child 3 of the history, in the order asserted above, is 琴三.
        click(((FlowLayout) search.findViewById(R.id.search_history)).getChildAt(3));
        assertEquals("琴三", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
    }
}
