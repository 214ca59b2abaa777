/*
 * Seeds one ShowTime from another user, logs in and opens it full screen through
 * ShowTimeWatchTest.watch. It opens the comment sheet by tapping the page's comment count. It
 * checks the empty state, that an empty comment is refused, and that two posts show on the sheet,
 * in the store and on the page behind. It then deletes a comment through the row popup and checks
 * that reopening the sheet reloads the one comment left.
 */
package com.dordelio.post.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.qa.QaBase;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The comments sheet of a full-screen ShowTime: comment twice (once empty), delete one, reopen. */
public class ShowTimeCommentsTest extends QaBase {

    @Test
    public void commentAndDelete() {
        JsonObject show = seed(server.store().showtimes, user("13900000561", "小波"), "content", "弹一段布鲁斯", "video_url", "st/c.mp4");
        login("13900000560");
        ShowTimeDecActivity screen = ShowTimeWatchTest.watch(0);
        RecyclerView pages = screen.findViewById(R.id.video_list);
        // The page is found by its position tag only after the pager has laid it out, so the test
        // waits for it first.
        waitUntil(() -> pages.findViewWithTag(0) != null);
        View page = pages.findViewWithTag(0);
        tapText(page, "0评论");
        // The sheet is the fragment added under the tag "comments"; its view holds the list and
        // the input.
        View sheet = screen.getSupportFragmentManager().findFragmentByTag("comments").getView();
        assertEquals("0评论", text(sheet, R.id.comment_num));
        assertEquals("暂无评论，抢个沙发吧", text(sheet, R.id.erro_text));

        // The empty comment is refused with a toast; the later count of 2 shows that nothing was
        // posted.
        comment(sheet.findViewById(R.id.short_video_to_command), "");
        assertEquals("请先填写评论内容", toast());
        comment(sheet.findViewById(R.id.short_video_to_command), "好听");
        assertEquals("评论成功", toast());
        comment(sheet.findViewById(R.id.short_video_to_command), "再来一首");
        RecyclerView list = sheet.findViewById(R.id.comment_recycler);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals(2, comments("showtimes", show));
        assertEquals("2评论", text(sheet, R.id.comment_num));
        // Row 0 holds the newest comment.
        assertEquals("再来一首", text(row(list, 0), R.id.video_comment_one_tv));
        // The count label on the video page behind the sheet changes as well.
        assertTrue(withText(page, "2评论") != null);

        click(row(list, 0));
        clickRow(popup(), "删除");
        assertEquals("评论删除成功", toast());
        assertEquals(1, adapter.getData().size());
        assertEquals(1, comments("showtimes", show));
        assertEquals("1评论", text(sheet, R.id.comment_num));

        click(sheet.findViewById(R.id.comment_close));
        tapText(page, "1评论");
        View again = screen.getSupportFragmentManager().findFragmentByTag("comments").getView();
        RecyclerView list2 = again.findViewById(R.id.comment_recycler);
        // The load-more footer is subtracted so that only comment rows are counted: one is left,
        // the first comment 好听.
        assertEquals(1, list2.getAdapter().getItemCount() - ((BaseQuickAdapter) list2.getAdapter()).getLoadMoreViewCount());
        assertEquals("好听", text(row(list2, 0), R.id.video_comment_one_tv));
    }
}
