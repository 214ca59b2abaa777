/*
 * Walks the detail screen of a video share as a logged-in user. It checks the title, the tags, the
 * view count and that playback starts, then posts two comments and deletes one through the row
 * popup. It checks likes and collects both on screen and in the store, replies to a comment after
 * the page is recreated, and finally checks the error for an id with no share.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordelio.post.R;
import com.dordelio.post.page.details.video.VideoDetailsActivityNew;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;

public class VideoShareTest extends SharesBase {

    /** A video share plays its video; comments are written and an own one deleted, and replied to after recreation; like and collect. */
    @Test
    public void viewVideoShare() {
        JsonObject author = server.store().addUser("13900000371", "视频作者");
        JsonObject sh = share(author, 2, "弹唱视频", "弹唱", "原创");
        share(author, 2, "另一段", "乐队");
        JsonObject me = login("13800000371");

        VideoDetailsActivityNew a = open(VideoDetailsActivityNew.class, new Intent().putExtra("id", id(sh)));
        assertEquals("弹唱视频", text(a, R.id.title_tv));
        // The extra tag is shown before the theme tag, and each is followed by two spaces.
        assertEquals("#原创  #弹唱  ", text(a, R.id.details_tab_view));
        assertEquals("1人看过", text(a, R.id.details_look_num_tv));
        GSYVideoPlayer player = a.findViewById(R.id.video_player);
        // The player is given the share's video URL and is already playing once the page opens.
        assertEquals("v.mp4", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals(1, count(a, R.id.user_po_list));

        // Both comments come from the logged-in user, so the count in the discussion header rises
        // to 2.
        comment(a.findViewById(R.id.to_comment_tv), "不错");
        comment(a.findViewById(R.id.to_comment_tv), "想学");
        assertEquals("讨论区（2）", text(a, R.id.comment_count_tv));
        tapRow(a.findViewById(R.id.goods_list), 0);
        // Tapping the first comment opens a popup whose third row (index 2) deletes it; the
        // comment is the user's own.
        tapRow(list(popup()), 2);
        assertEquals("评论删除成功", toast());
        assertEquals("讨论区（1）", text(a, R.id.comment_count_tv));
        assertEquals(1, count(a, R.id.goods_list));

        click(a.findViewById(R.id.details_love_view));
        assertEquals("1人感谢", text(a, R.id.details_love_num_tv));
        click(a.findViewById(R.id.details_collection_view));
        assertEquals("收藏成功", toast());
        // Read under the store lock: one comment is left, and one like and one collect are
        // recorded on this share.
        synchronized (server.store()) {
            assertEquals(1, server.store().commentCount("shares", id(sh)));
            assertEquals(1, server.store().count("like", "shares", id(sh)));
            assertEquals(1, server.store().count("collect", "shares", id(sh)));
        }

        // Recreated by the system, the page still replies to a comment.
        replyAfterRecreation(VideoDetailsActivityNew.class, new Intent().putExtra("id", id(sh)), me);

        // An id with no share shows the not-found text.
        a = open(VideoDetailsActivityNew.class, new Intent().putExtra("id", "999999"));
        assertEquals("该数据不存在或已删除", text(a, R.id.erro_text));
    }
}
