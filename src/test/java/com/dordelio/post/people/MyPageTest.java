/*
 * Opens the main screen, switches to the Me tab and checks it both signed in and signed out.
 * Signed in, it shows the name and the counts seeded into the store, and each entry starts a
 * particular screen. Signed out, the name row reads 登录/注册, the counts are 0, and entries that need
 * an account start the login screen while settings still opens. next takes the next started intent
 * off the queue and returns its class name, so entries are checked one click at a time.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.login.LoginOrRegisterActivity;
import com.dordelio.post.page.mine.EditPersonalInformationActivity;
import com.dordelio.post.page.mine.MessagePageActivity;
import com.dordelio.post.page.mine.MyFansActivity;
import com.dordelio.post.page.mine.MySettingActivity;
import com.dordelio.post.page.mine.MyWalletActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import apistub.Store;

/** The "Me" tab, logged out and logged in, and where its entries lead. */
public class MyPageTest extends AppTest {

    private static MainActivity meTab() {
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_my));
        return main;
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInShowsProfileCountsAndEntries() {
        JsonObject me = login("13800006201");
        Store db = server.store();
        synchronized (db) {
            JsonObject a = db.addUser("13800006202", "粉丝甲"), b = db.addUser("13800006203", "粉丝乙");
            db.put("follow", "users", me.get("id").getAsString(), a.get("id").getAsString());
            db.put("follow", "users", me.get("id").getAsString(), b.get("id").getAsString());
            db.put("follow", "users", a.get("id").getAsString(), me.get("id").getAsString());
            // A single share owned by me gives a share count of 1, seeded with
            // PersonalCenterTest's helper.
            PersonalCenterTest.seedItem(db.shares, me, "我的分享");
        }
        MainActivity main = meTab();

        assertEquals(me.get("nickname").getAsString(), text(main, R.id.my_name_text));
        assertEquals("2", text(main, R.id.fans_num_tv));
        assertEquals("1", text(main, R.id.follower_num_tv));
        assertEquals("1", text(main, R.id.share_num_tv));

        click(main.findViewById(R.id.my_head_view));
        Intent own = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), own.getComponent().getClassName());
        // The head opens my own personal page, identified by my uid in the Uid extra.
        assertEquals(me.get("uid").getAsString(), own.getStringExtra("Uid"));
        click(main.findViewById(R.id.fans_view));
        Intent fans = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fans entry opens the list with type 1, the fans list.
        assertEquals(1, fans.getIntExtra("type", 0));
        click(main.findViewById(R.id.edit_info));
        assertEquals(EditPersonalInformationActivity.class.getName(), next(main));
        click(main.findViewById(R.id.my_wallet_view));
        assertEquals(MyWalletActivity.class.getName(), next(main));
        click(main.findViewById(R.id.to_message_page));
        assertEquals(MessagePageActivity.class.getName(), next(main));
        click(main.findViewById(R.id.technical_support));
        Intent support = shadowOf(main).getNextStartedActivity();
        // The support entry starts a chat by URI with a fixed target id and a bracketed title, the
        // same query parameters the personal page uses for direct messages.
        assertEquals("588", support.getData().getQueryParameter("targetId"));
        assertEquals("[POST技术支持]", support.getData().getQueryParameter("title"));
    }

    @Test
    public void loggedOutShowsSignInAndAsksToSignIn() {
        // No login is done here, so the tab is shown signed out.
        MainActivity main = meTab();

        assertEquals("登录/注册", text(main, R.id.my_name_text));
        assertEquals("0", text(main, R.id.fans_num_tv));
        click(main.findViewById(R.id.my_head_view));
        assertEquals(LoginOrRegisterActivity.class.getName(), next(main));
        click(main.findViewById(R.id.my_wallet_view));
        assertEquals(LoginOrRegisterActivity.class.getName(), next(main));
        // Settings opens without an account, unlike the head and wallet entries.
        click(main.findViewById(R.id.my_setteing_view));
        assertEquals(MySettingActivity.class.getName(), next(main));
    }
}
