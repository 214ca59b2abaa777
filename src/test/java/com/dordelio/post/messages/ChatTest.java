/*
 * Covers chatting through the Rong IM SDK: starting a chat from a goods page, the conversation
 * list, and alerts for messages that arrive while the user is elsewhere. Two helpers play the IM
 * side. connected signs the logged-in user into the IM with the stored token, and from injects an
 * incoming private text message and lets the looper settle. Each test logs in before connecting,
 * since connected reads the saved login data, and the store is seeded under its lock.
 */
package com.dordelio.post.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dordelio.alerter.Alert;
import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.mine.MessagePageActivity;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.page.rongcloud.ConversationActivity;
import com.dordelio.post.page.rongcloud.POHelperActivity;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apistub.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Chat with a seller and the conversation list (open, pin, remove); the IM in the background. */
public class ChatTest extends AppTest {

    /** Another user's message arriving through the IM. */
    private static void from(String userId, String text, long at) {
        // Builds a private text message from userId with the given sent time, which orders the
        // conversation list; settle then runs the UI updates the message causes.
        Message message = Message.obtain(userId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setSentTime(at);
        RongIM.getInstance().receive(message);
        settle();
    }

    /** Connected to the IM as the app is after a sign-in. */
    private static void connected() {
        // Reads the IM token from the saved login data, so it only works after login.
        new BaseRequest(app()).connect(SharedPreferenceCommon.GetLoginDate(app()).getUser().getRong_cloud_token());
        settle();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or
     * null. It reaches the IM kit's input box and list and the alert, which are not looked up by
     * id here.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String started(Activity activity) {
        // Returns only the class name of the next started activity, and throws if no activity was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void chatWithASellerAboutTheirGoods() {
        // The seller and the goods are added under the store lock, and NotificationsTest.item
        // builds the goods record.
        JsonObject me = login("13800007401"), seller;
        JsonObject goods;
        Store db = server.store();
        synchronized (db) {
            seller = db.addUser("13800007402", "吉他老王");
            goods = NotificationsTest.item(db.goods, seller, "雅马哈吉他");
        }
        connected();
        // a chat opened from the goods page and left with Back: the next chat is not one from the goods page
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class, new Intent().putExtra("id", id(goods)));
        click(page.findViewById(R.id.transfer_chat));
        // A controller is used instead of open so the chat can be torn down through pause, stop
        // and destroy after Back.
        ActivityController<ConversationActivity> fromGoods = controller(ConversationActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        click(fromGoods.get().findViewById(R.id.head_back_view));
        fromGoods.pause().stop().destroy();

        RongCouldToChat chatWith = new RongCouldToChat(app());
        // ToChat refuses the user's own id with a toast. Given the seller's id, it starts the chat
        // from the application context, so the intent is read from the application's shadow.
        chatWith.ToChat(id(me), "我", id(goods));
        assertEquals("不能和自己聊天", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        chatWith.ToChat(id(seller), "吉他老王", id(goods));
        Intent toChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ConversationActivity chat = open(ConversationActivity.class, toChat);
        assertEquals("吉他老王", text(chat, R.id.head_title));
        // The goods bar above the chat shows the item's price.
        assertEquals("1200.00", text(chat, R.id.sell_goods_price));
        View messages = chat.findViewById(R.id.conversation);
        find(messages, EditText.class).setText("琴还在吗？");
        // The message is sent with the kit's own button. The IM then holds exactly one message,
        // sent by me, with the goods id in its extra field.
        clickText(messages, "发送");
        List<Message> sent = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, id(seller), 5);
        assertEquals(1, sent.size());
        assertEquals(id(me), sent.get(0).getSenderUserId());
        assertEquals("琴还在吗？", ((TextMessage) sent.get(0).getContent()).getContent());
        assertEquals(id(goods), sent.get(0).getContent().getExtra());
        assertEquals(1, find(messages, ListView.class).getAdapter().getCount());

        // The goods bar opens the goods details by id. The home_to_search view opens the report
        // page with the seller's id.
        click(chat.findViewById(R.id.conversation_sell));
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id(goods), details.getStringExtra("id"));
        click(chat.findViewById(R.id.home_to_search));
        Intent report = shadowOf(chat).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id(seller), report.getStringExtra("IdStr"));

        // After the chat is opened a second time, the store holds a friends row from me to the
        // seller; it is read under the store lock.
        open(ConversationActivity.class, toChat);
        synchronized (db) {
            assertTrue(db.friends.stream().anyMatch(f -> f.get("user_id").getAsString().equals(id(me))
                    && f.get("friend_id").getAsString().equals(id(seller))));
        }
    }

    @Test
    public void conversationListOpensPinsAndRemovesChats() {
        login("13800007501");
        JsonObject bass, drums;
        synchronized (server.store()) {
            bass = server.store().addUser("13800007502", "贝斯手");
            drums = server.store().addUser("13800007503", "鼓手");
        }
        connected();
        // Send times 1000, 2000 and 3000 put the newest conversation, the one from "36809", at
        // position 0, which opens POHelperActivity. The bass chat, the oldest, is at position 2
        // and opens a chat whose URI carries targetId.
        from(id(bass), "一起排练吗", 1000);
        from(id(drums), "周六有空", 2000);
        from("36809", "欢迎使用POST", 3000);

        // The controller is kept so pause and resume can reload the list after a chat is pinned.
        ActivityController<MessagePageActivity> controller = controller(MessagePageActivity.class, null).setup();
        settle();
        MessagePageActivity page = controller.get();
        ListView list = (ListView) page.findViewById(R.id.message_conversation_list);
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        assertEquals(POHelperActivity.class.getName(), started(page));
        list.performItemClick(null, 2, 2);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(id(bass), chat.getData().getQueryParameter("targetId"));

        // Long-press menus are dialogs. Pinning the bass chat moves it to the top after a resume,
        // which makes row 1 the "36809" chat. Deleting that row removes it from both the list and
        // the IM's conversation list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        Dialog menu = ShadowDialog.getLatestDialog();
        clickText(menu.getWindow().getDecorView(), "置顶会话");
        controller.pause().resume();
        settle();
        assertEquals(id(bass), ((io.rong.imkit.model.UIConversation) list.getAdapter().getItem(0)).getConversationTargetId());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除会话");
        assertEquals(2, list.getAdapter().getCount());
        assertNull(RongIMClient.getInstance().getConversationList().stream()
                .filter(c -> c.getTargetId().equals("36809")).findFirst().orElse(null));
    }

    @Test
    public void messagesArrivingElsewhereAlertAndCountUntilRead() {
        login("13800008001");
        JsonObject bass;
        synchronized (server.store()) {
            bass = server.store().addUser("13800008002", "贝斯手阿杰");
        }
        // The My tab is selected so the message arrives while no chat is open.
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.main_tab_my));

        // An incoming message raises the My tab count and the red badge to 1, and shows an Alert
        // with the sender's name and the text.
        from(id(bass), "明天排练", 0);
        assertEquals("我的 1", text(main, R.id.main_tab_my));
        assertEquals("1", text(main, R.id.message_red_view));
        Alert alert = find(main.getWindow().getDecorView(), Alert.class);
        assertNotNull(withText(alert, "贝斯手阿杰"));
        assertNotNull(withText(alert, "明天排练"));

        // Tapping the alert starts the chat with the sender from the application context. Once the
        // chat is open and settled, the tab count clears.
        click(alert);
        Intent toChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(id(bass), toChat.getData().getQueryParameter("targetId"));
        ConversationActivity chat = open(ConversationActivity.class, toChat);
        settle();
        assertEquals("我的", text(main, R.id.main_tab_my));

        // While that chat is open, new messages from its sender or from "36809" raise no Alert in
        // the chat window.
        from(id(bass), "带上效果器", 0);
        from("36809", "系统维护通知", 0);
        assertNull(find(chat.getWindow().getDecorView(), Alert.class));
    }
}
