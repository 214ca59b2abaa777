/*
 * Tests the notification centre, the comment and reminder lists and the PO assistant screen
 * against the stub server. Each test seeds users and items in the shared store. It then has a
 * second user post comments, likes or follows over HTTP through as(), and writes system notes
 * straight into the store through system(). The screens are opened under Robolectric and checked
 * by adapter row counts, shown texts and the intent of the next started activity. Direct store
 * reads and writes are made while holding the store's monitor.
 */
package com.dordelio.post.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.details.CommentActivity;
import com.dordelio.post.page.details.image.ImageTextDetailsActivityNew;
import com.dordelio.post.page.home.message.CommentMessageActivity;
import com.dordelio.post.page.home.message.RemindActivity;
import com.dordelio.post.page.showTime.ShowTimeDecActivity;
import com.dordelio.post.page.message.CommentMessageFragment;
import com.dordelio.post.page.message.NotificationFragment;
import com.dordelio.post.page.message.NotificationPageActivity;
import com.dordelio.post.page.message.RemindFragment;
import com.dordelio.post.page.mine.MessagePageActivity;
import com.dordelio.post.page.mine.MyWalletActivity;
import com.dordelio.post.page.mine.personal.PersonalCenterActivity;
import com.dordelio.post.page.rongcloud.POHelperActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apistub.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Notification centre, comment messages, reminders, the PO assistant. */
public class NotificationsTest extends AppTest {

    /** What another user does through the API (comment, like, follow). */
    static void as(JsonObject user, String method, String path, String json) throws Exception {
        // Logs the acting user in under the store lock, so the request carries that user's bearer
        // token.
        String token;
        synchronized (server.store()) {
            token = server.store().login(user);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        // Enables a request body, so the JSON is written even for methods other than POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response is what completes the request. HttpURLConnection throws here on an
        // error status, so a rejected call fails the test.
        c.getInputStream().close();
    }

    /**
     * Builds a published (status 1), type 1 entry owned by owner with one image and a video path,
     * and stores it in the given table. The stored object is returned, and callers read its id.
     * Every caller here holds the store lock around this call.
     */
    static JsonObject item(java.util.List<JsonObject> table, JsonObject owner, String title) {
        JsonObject x = new JsonObject();
        x.addProperty("user_id", owner.get("id").getAsString());
        x.addProperty("title", title);
        x.addProperty("content", title);
        x.addProperty("type", 1);
        x.addProperty("status", 1);
        x.addProperty("price", "1200.00");
        x.addProperty("video_url", "seed/show.mp4");
        JsonArray images = new JsonArray();
        images.add("seed/guitar.png");
        x.add("images", images);
        return server.store().add(table, x);
    }

    /**
     * Writes a type 1 system note whose redirect has url_type 8 and an empty url, straight into
     * the store for the given user, with no sending user.
     */
    static void system(JsonObject to, String title) {
        JsonObject note = new JsonObject();
        note.addProperty("type", 1);
        note.addProperty("title", title);
        note.addProperty("content", title);
        JsonObject redirect = new JsonObject();
        redirect.addProperty("url_type", 8);
        redirect.addProperty("url", "");
        note.add("redirect", redirect);
        synchronized (server.store()) {
            server.store().notify(to.get("id").getAsString(), null, "system", note);
        }
    }

    /**
     * Returns the root view of the first fragment of that class among the activity's fragments. It
     * fails with an AssertionError when the pager has not created that tab.
     */
    private static View tab(NotificationPageActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + tab);
    }

    private static RecyclerView list(NotificationPageActivity screen, Class<? extends Fragment> tab) {
        // The reminder tab's list has its own view id; the comment and notification tabs share
        // message_recyclerView.
        return (RecyclerView) tab(screen, tab).findViewById(tab == RemindFragment.class ? R.id.remind_recyclerView : R.id.message_recyclerView);
    }

    /**
     * Counts the adapter's data, not the bound views, so rows outside the screen count too.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // only taps rows already bound.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void popup(String row) {
        // Picks the entry with this text in the most recent popup window shown anywhere in the
        // application.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), row);
    }

    private static String next(Activity screen) {
        // Consumes the intent, so each call sees the next started activity in turn.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void notificationCentreShowsAndClearsCommentsRemindersAndSystemNotes() throws Exception {
        JsonObject me = login("13800007001"), fan;
        JsonObject share;
        synchronized (server.store()) {
            fan = server.store().addUser("13800007002", "吉他迷");
            share = item(server.store().shares, me, "我的新琴");
        }
        // Two share comments (type 3) and one follow, plus the system note below, make the four
        // unread items counted on the message page.
        as(fan, "POST", "comments", "{\"type\":3,\"id\":\"" + share.get("id").getAsString() + "\",\"content\":\"好琴\"}");
        as(fan, "POST", "comments", "{\"type\":3,\"id\":\"" + share.get("id").getAsString() + "\",\"content\":\"多少钱\"}");
        as(fan, "POST", "followers", "{\"user_id\":\"" + me.get("id").getAsString() + "\"}");
        system(me, "商品发布成功");
        synchronized (server.store()) {
            fan.addProperty("last_visit", "2020-01-02 03:04:05");
        }

        MessagePageActivity messages = open(MessagePageActivity.class, null);
        // 2 comments + 1 follow + 1 system note = 4.
        assertEquals("通知消息  4", text(messages, R.id.message_notification));
        click(messages.findViewById(R.id.message_notification));
        NotificationPageActivity centre = open(NotificationPageActivity.class, shadowOf(messages).getNextStartedActivity());

        // Each kind lands on its own tab: the comments on the comment tab, the follow on the
        // reminder tab and the note on the notification tab.
        assertEquals(2, rows(list(centre, CommentMessageFragment.class)));
        assertEquals(1, rows(list(centre, RemindFragment.class)));
        assertEquals(1, rows(list(centre, NotificationFragment.class)));
        assertEquals("刚刚", ((TextView) list(centre, CommentMessageFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_comment_po_time)).getText().toString());
        CommonTabLayout tabs = (CommonTabLayout) centre.findViewById(R.id.notification_tabs);
        // Opening the centre hides the unread dot on all three tabs, and the message page entry
        // loses its count.
        for (int i = 0; i < 3; i++) assertEquals(View.GONE, tabs.getMsgView(i).getVisibility());
        assertEquals("通知消息", text(messages, R.id.message_notification));

        // The reply entry of a comment row's popup passes the comment type as a string, the
        // commented share's id and the commenter's nickname.
        tapRow(list(centre, CommentMessageFragment.class), 0);
        popup("回复");
        Intent reply = shadowOf(centre).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("3", reply.getStringExtra("type"));
        assertEquals(share.get("id").getAsString(), reply.getStringExtra("id"));
        assertEquals("吉他迷", reply.getStringExtra("commentName"));

        // The follow reminder opens the follower's personal page, keyed by uid rather than id.
        tapRow(list(centre, RemindFragment.class), 0);
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(fan.get("uid").getAsString(), page.getStringExtra("Uid"));
    }

    @Test
    public void emptyCentreOpensOnTheAskedTabAndSaysSo() {
        login("13800007003");
        // The requested type is 1-based: type 3 selects pager index 2.
        NotificationPageActivity centre = open(NotificationPageActivity.class, new Intent().putExtra("type", 3));
        assertEquals(2, ((ViewPager) centre.findViewById(R.id.notification_tabs_view_pager)).getCurrentItem());
        // Empty tabs show their placeholder text instead of rows.
        assertNotNull(withText(tab(centre, NotificationFragment.class), "你还没有通知信息"));
        assertNotNull(withText(tab(centre, CommentMessageFragment.class), "你还没有评论类通知"));
    }

    @Test
    public void commentMessagesOpenTheShareOrTheShowTime() throws Exception {
        JsonObject me = login("13800007101"), fan;
        JsonObject share, show;
        Store db = server.store();
        synchronized (db) {
            fan = db.addUser("13800007102", "鼓手");
            share = item(db.shares, me, "练习曲");
            show = item(db.showtimes, me, "弹唱一段");
        }
        // Type 3 comments a share and type 5 comments a showtime.
        as(fan, "POST", "comments", "{\"type\":3,\"id\":\"" + share.get("id").getAsString() + "\",\"content\":\"赞\"}");
        as(fan, "POST", "comments", "{\"type\":5,\"id\":\"" + show.get("id").getAsString() + "\",\"content\":\"好听\"}");

        CommentMessageActivity comments = open(CommentMessageActivity.class, null);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.message_recyclerView);
        assertEquals(2, rows(list));

        // Row 0 is the later showtime comment, so the list puts the newest first.
        tapRow(list, 0);
        popup("查看详情");
        Intent gallery = shadowOf(comments).getNextStartedActivity();
        assertEquals(ShowTimeDecActivity.class.getName(), gallery.getComponent().getClassName());
        // The showtime detail screen receives its data as a serialized list holding the one
        // commented showtime.
        assertEquals(1, ((java.util.List<?>) gallery.getSerializableExtra("listDate")).size());

        // Row 1 is the earlier share comment, which opens the image and text detail page by share
        // id.
        tapRow(list, 1);
        popup("查看详情");
        Intent details = shadowOf(comments).getNextStartedActivity();
        assertEquals(ImageTextDetailsActivityNew.class.getName(), details.getComponent().getClassName());
        assertEquals(share.get("id").getAsString(), details.getStringExtra("id"));
    }

    @Test
    public void remindersListLikesAndFollows() throws Exception {
        JsonObject me = login("13800007201"), fan;
        JsonObject share;
        synchronized (server.store()) {
            fan = server.store().addUser("13800007202", "键盘手");
            share = item(server.store().shares, me, "新键盘");
        }
        // A type 1 like and a follow give two reminder rows.
        as(fan, "POST", "likes", "{\"type\":1,\"id\":\"" + share.get("id").getAsString() + "\"}");
        as(fan, "POST", "followers", "{\"user_id\":\"" + me.get("id").getAsString() + "\"}");

        RemindActivity reminds = open(RemindActivity.class, null);
        RecyclerView list = (RecyclerView) reminds.findViewById(R.id.remind_recyclerView);
        assertEquals(2, rows(list));
        assertNotNull(withText(list, "键盘手关注了你"));
        // Row 0, the newer follow, opens the follower's personal page.
        tapRow(list, 0);
        assertEquals(PersonalCenterActivity.class.getName(), next(reminds));
        synchronized (server.store()) {
            // Once the reminder list has been opened, none of this user's notifications is left
            // unread.
            assertEquals(0, server.store().notifications.stream().filter(n -> n.get("user_id").getAsString().equals(me.get("id").getAsString())
                    && !n.get("read").getAsBoolean()).count());
        }
    }

    @Test
    public void poAssistantShowsItsCardsAndReadsItsChat() {
        JsonObject me = login("13800007301");
        system(me, "欢迎来到POST");
        system(me, "你的商品已被拍下");
        // Connects to the chat service with the logged-in user's cloud token, so the message below
        // arrives in a live session.
        new BaseRequest(app()).connect(SharedPreferenceCommon.GetLoginDate(app()).getUser().getRong_cloud_token());
        RongIM.getInstance().receive(Message.obtain("36809", Conversation.ConversationType.PRIVATE, TextMessage.obtain("新的助手消息")));

        POHelperActivity po = open(POHelperActivity.class, null);
        assertEquals("PO小助手", text(po, R.id.head_title));
        RecyclerView list = (RecyclerView) po.findViewById(R.id.page_recycler);
        // Each of the two system notes becomes one card.
        assertEquals(2, rows(list));
        // Opening the assistant screen leaves no unread private conversation messages.
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE));
        tapRow(list, 0);
        // The first card, the later note, opens the wallet screen.
        assertEquals(MyWalletActivity.class.getName(), next(po));
    }
}
