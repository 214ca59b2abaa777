/*
 * A Robolectric test of the newer image-text details screen. It seeds an author with two shares
 * and another author's share that has the same tag. Logged out, commenting leads to login. Logged
 * in, the page shows the share's fields and its related lists, takes two comments, and records a
 * like, a collect and a follow, each checked on the page and in the store. Finally the page is
 * recreated by the system and still replies to a comment.
 */
package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordelio.post.R;
import com.dordelio.post.page.details.image.ImageTextDetailsActivityNew;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ShareDetailsTest extends SharesBase {

    /** An image-text share with its author's other shares, recommendations, comments (also after recreation), like, collect and follow. */
    @Test
    public void viewImageTextShare() {
        JsonObject author = server.store().addUser("13900000361", "作者甲");
        JsonObject sh = share(author, 1, "第一篇", "午后弹唱");
        share(author, 1, "第二篇", "原创");
        share(server.store().addUser("13900000362", "作者乙"), 1, "别人的", "午后弹唱");
        // The same intent opens the page for both the logged-out and the logged-in run.
        Intent open = new Intent().putExtra("id", id(sh));

        ImageTextDetailsActivityNew a = open(ImageTextDetailsActivityNew.class, open);
        click(a.findViewById(R.id.to_comment_tv));
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        JsonObject me = login("13800000361");
        // The page is opened again after login so it loads as the logged-in user.
        a = open(ImageTextDetailsActivityNew.class, open);
        assertEquals("第一篇", text(a, R.id.title_tv));
        assertEquals("第一篇的内容", text(a, R.id.content_tv));
        assertEquals("#午后弹唱  ", text(a, R.id.details_tab_view));
        // The address is the share's province name, Beijing as seeded.
        assertEquals("北京市", text(a, R.id.address_tv));
        assertEquals("作者甲", text(a, R.id.publish_name));
        // "1/2" is the first of the share's two seeded images.
        assertEquals("1/2", text(a, R.id.number_text));
        // One other share of the author ("第二篇"), and one recommendation, which matches the other
        // author's share with the same tag.
        assertEquals(1, count(a, R.id.user_po_list));
        assertEquals(1, count(a, R.id.recommend_list));
        assertEquals("讨论区（0）", text(a, R.id.comment_count_tv));

        comment(a.findViewById(R.id.to_comment_tv), "好听");
        comment(a.findViewById(R.id.to_comment_tv), "再来一首");
        assertEquals("讨论区（2）", text(a, R.id.comment_count_tv));
        assertEquals("2条讨论", text(a, R.id.details_comment_tv));
        // The comments are rows of goods_list, one per comment written.
        assertEquals(2, count(a, R.id.goods_list));

        click(a.findViewById(R.id.details_love_view));
        assertEquals("1人感谢", text(a, R.id.details_love_num_tv));
        click(a.findViewById(R.id.details_collection_view));
        assertEquals("收藏成功", toast());
        click(a.findViewById(R.id.track_view));
        assertEquals("已追踪", text(a, R.id.video_track_text));
        synchronized (server.store()) {
            assertEquals(2, server.store().commentCount("shares", id(sh)));
            assertEquals(1, server.store().count("like", "shares", id(sh)));
            assertTrue(server.store().has("collect", "shares", id(sh), me));
            // Following the author through the track button gives follow status 1.
            assertEquals(1, server.store().followStatus(me, author));
        }

        click(a.findViewById(R.id.publisher_view));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(author.get("uid").getAsString(), next.getStringExtra("Uid"));
        // The author's page is opened with the author's uid and fromWhere 1.
        assertEquals(1, next.getIntExtra("fromWhere", 0));

        // Recreated by the system, the page still replies to a comment.
        replyAfterRecreation(ImageTextDetailsActivityNew.class, open, me);
    }
}
