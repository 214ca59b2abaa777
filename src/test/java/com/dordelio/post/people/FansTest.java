/*
 * Seeds a signed-in user with two fans and opens the fans list for that user's uid. The test
 * checks the title, the rows, the page a row opens, and following a fan back from the row. It then
 * opens the follow list of a new user to check the empty state. The type extra selects the list (1
 * for fans, 2 for follows), and every read or write of the store is wrapped in a synchronized
 * block on the store object.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.MyFansActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import apistub.Store;

/** A user's fans and the users they follow; follow a fan back from the list. */
public class FansTest extends AppTest {

    @Test
    public void fansListOpensPagesAndFollowsBack() {
        JsonObject me = login("13800006001");
        JsonObject fan1, fan2;
        Store db = server.store();
        synchronized (db) {
            fan1 = db.addUser("13800006002", "贝斯手阿明");
            fan2 = db.addUser("13800006003", "鼓手小李");
            // Each put records one of the new users as a fan of me. The later count on fan2 reads
            // the same table, keyed by the user being followed.
            db.put("follow", "users", me.get("id").getAsString(), fan1.get("id").getAsString());
            db.put("follow", "users", me.get("id").getAsString(), fan2.get("id").getAsString());
        }
        String uid = me.get("uid").getAsString();
        MyFansActivity fans = open(MyFansActivity.class, new Intent().putExtra("type", 1).putExtra("uidStr", uid));

        assertEquals("粉丝列表", text(fans, R.id.head_title));
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.my_fans_recycler);
        // The adapter holds one item beyond the fans, so 3 items mean 2 fan rows.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        assertNotNull(withText(list, "鼓手小李"));

        // Position 0 holds fan2, the later-seeded fan, as the Uid extra checked below confirms.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent page = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(fan2.get("uid").getAsString(), page.getStringExtra("Uid"));

        // Following back from the row's track view changes its label to 互相追踪 (mutual) and gives
        // fan2 exactly one follower.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.track_view));
        assertEquals("互相追踪", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_track_text)).getText().toString());
        synchronized (db) {
            assertEquals(1, db.count("follow", "users", fan2.get("id").getAsString()));
        }

        JsonObject newcomer;
        synchronized (db) {
            newcomer = db.addUser("13800006004", "新人");
        }
        // A user who follows nobody gets the 没有追踪用户 message inside progressLayout instead of rows.
        MyFansActivity follows = open(MyFansActivity.class, new Intent().putExtra("type", 2).putExtra("uidStr", newcomer.get("uid").getAsString()));
        assertEquals("追踪列表", text(follows, R.id.head_title));
        assertNotNull(withText(follows.findViewById(R.id.progressLayout), "没有追踪用户"));
    }
}
