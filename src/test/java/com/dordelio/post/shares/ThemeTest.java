package com.dordelio.post.shares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordelio.post.R;
import com.dordelio.post.page.theme.ThemePageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ThemeTest extends SharesBase {

    /** J41: a theme page with its header counts and its "all" tab (most liked first). */
    @Test
    public void themePage() {
        JsonObject t = tag("夜跑乐队", "跑步时听的乐队");
        JsonObject a = server.store().addUser("13900000411", "甲"), b = server.store().addUser("13900000412", "乙");
        JsonObject liked = share(a, 1, "主题一", "夜跑乐队");
        share(a, 2, "主题二", "夜跑乐队");
        share(b, 1, "主题三", "夜跑乐队");
        synchronized (server.store()) {
            server.store().put("like", "shares", id(liked), id(b));
        }
        ThemePageActivity p = open(ThemePageActivity.class, new Intent().putExtra("tagId", id(t)).putExtra("tagName", ""));
        assertEquals("#夜跑乐队", text(p, R.id.theme_title));
        assertEquals("共2人参与", text(p, R.id.join_in_num_tv));
        assertEquals("3条分享", text(p, R.id.share_num_tv));
        assertEquals(5, count(p, R.id.all_theme_recyclerView));
    }
}
