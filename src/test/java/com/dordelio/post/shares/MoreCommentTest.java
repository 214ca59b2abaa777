/*
 * A Robolectric test of the all-comments screen of a share, reached from the older image-text
 * details screen. It seeds a share with two comments, opens the old details page and follows its
 * link, checking the share's id in the "DecId" extra. On the comments screen it checks that an
 * empty send is refused, replies to a comment through its row popup, then deletes that reply. Each
 * change is checked on the header count, the row count and the store.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dordelio.post.R;
import com.dordelio.post.page.details.ImageTextDetailsActivity;
import com.dordelio.post.page.details.MoreCommentActivity;
import com.dordelio.post.page.details.VideoDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MoreCommentTest extends SharesBase {

    /** The old details screen opens all comments; an empty send is refused, a reply is written and deleted. */
    @Test
    public void allCommentsOfShare() {
        JsonObject author = server.store().addUser("13900000381", "老作者"), fan = server.store().addUser("13900000382", "乐迷");
        JsonObject sh = share(author, 1, "老页面", "指弹");
        JsonObject first = shareComment(sh, fan, "第一条");
        shareComment(sh, fan, "第二条");
        login("13800000381");

        ImageTextDetailsActivity old = open(ImageTextDetailsActivity.class, new Intent().putExtra("id", id(sh)));
        assertEquals("老页面", text(old, R.id.title_tv));
        click(old.findViewById(R.id.see_more_comment));
        Intent more = shadowOf(old).getNextStartedActivity();
        assertEquals(id(sh), more.getStringExtra("DecId"));

        MoreCommentActivity a = open(MoreCommentActivity.class, more);
        // The header shows the number of comments in brackets.
        assertEquals("更多评论（2）", text(a, R.id.head_title));
        assertEquals(2, count(a, R.id.hot_recyclerView));
        // Sending with an empty box is refused with a toast.
        click(a.findViewById(R.id.edit_send_tv));
        assertEquals("请先填写评论内容", toast());

        // Comments are listed newest first, so row 1 is "第一条". Option 0 of its popup starts a
        // reply, and the box hint then names the commenter.
        tapRow(a.findViewById(R.id.hot_recyclerView), 1);
        tapRow(list(popup()), 0);
        EditText box = a.findViewById(R.id.detali_comment);
        assertEquals("@乐迷", box.getHint().toString());
        box.setText("谢谢");
        click(a.findViewById(R.id.edit_send_tv));
        assertEquals("更多评论（3）", text(a, R.id.head_title));
        assertEquals(3, count(a, R.id.hot_recyclerView));
        synchronized (server.store()) {
            // The store lists the share's comments newest first, so entry 0 is the new reply,
            // whose parent_id is the replied comment's id.
            JsonObject reply = server.store().commentsOf("shares", id(sh)).get(0);
            assertEquals("谢谢", reply.get("content").getAsString());
            assertEquals(id(first), reply.get("parent_id").getAsString());
        }

        // The reply now leads the list. Option 2 of its popup deletes it, bringing the counts back
        // to 2.
        tapRow(a.findViewById(R.id.hot_recyclerView), 0);
        tapRow(list(popup()), 2);
        assertEquals("评论删除成功", toast());
        assertEquals("更多评论（2）", text(a, R.id.head_title));
        assertEquals(2, count(a, R.id.hot_recyclerView));
        synchronized (server.store()) {
            assertEquals(2, server.store().commentCount("shares", id(sh)));
        }

        // The old video details screen links to the same comments screen.
        VideoDetailsActivity video = open(VideoDetailsActivity.class, new Intent().putExtra("id", id(sh)));
        click(video.findViewById(R.id.see_more_comment));
        assertEquals(MoreCommentActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }
}
