/*
 * Shows the chat list from the RongIM SDK and a notification entry whose label carries an unread
 * total. The list is rebuilt from getConversationList on each resume and each time the SDK's
 * unread count for private chats changes. The unread total comes from a GetNotificationHome
 * request that is parsed and posted on EventBus. It arrives back in onMessageEvent, where the
 * three counts are kept in fields and summed. Registration with EventBus and the unread observer
 * happens in initDate and is undone in onDestroy.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.PushMessageNumModel;
import com.dordelio.post.page.message.NotificationPageActivity;
import com.dordelio.post.page.message.network.MessageRequest;
import com.dordelio.post.page.rongcloud.RongCloudAdapter;
import com.dordelio.post.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * My messages: the entry to the notification centre with its unread count, and the chats
 * (the PO assistant opens its own page).
 */
public class MessagePageActivity extends BaseActivity {
    private TextView notificationTv;
    private RongCloudAdapter adapter;
    private int comment_no_read, system_no_read, remind_no_read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
    }

    @Override
    public void initDate() {
        // Registration must come before the request below, because its result reaches this class
        // only through EventBus.
        EventBus.getDefault().register(this);
        notificationTv = (TextView) findViewById(R.id.message_notification);
        notificationTv.setOnClickListener(v -> startActivity(new Intent(this, NotificationPageActivity.class)));
        findViewById(R.id.message_back).setOnClickListener(v -> finish());
        ListView list = (ListView) findViewById(R.id.message_conversation_list);
        adapter = new RongCloudAdapter(this);
        list.setAdapter(adapter);
        // As the SDK's list does: the app's listener (POSTAppContext) takes taps and long presses first.
        list.setOnItemClickListener((parent, view, position, id) -> RongIM.getInstance().clickConversation(this, view, adapter.getItem(position)));
        list.setOnItemLongClickListener((parent, view, position, id) -> RongIM.getInstance().longClickConversation(this, view, adapter.getItem(position)));
        // Only private conversations drive the observer; it is removed in onDestroy so the SDK
        // does not keep calling into a finished activity.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
        new MessageRequest(this).GetNotificationHome(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                // The success body is expected to be a JSON string of the counts.
                PushMessageNumModel numModel = GsonUtil.parseJsonWithGson((String) boby, PushMessageNumModel.class);
                // This activity never reads rongcloud_num, so -99 here tells other subscribers of
                // the same event to leave their chat count unchanged.
                numModel.setRongcloud_num(-99);
                // The post also reaches onMessageEvent below, and any other registered subscriber.
                EventBus.getDefault().post(numModel);
            }

            @Override
            public void onError(Object boby) {
            }
        });
    }

    /** A message in or out, read or removed: the rows change. */
    private final IUnReadMessageObserver unreadObserver = count -> showConversations();

    /**
     * Refreshing on resume picks up chats that were read or changed on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showConversations();
    }

    private void showConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> items = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    items.add(new UIConversation(conversation));
                }
                // Clearing first keeps repeated refreshes from showing each row twice.
                adapter.clear();
                adapter.addCollection(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushMessageNumModel numModel) {
        // -99 leaves a count unchanged.
        if (numModel.getComment_no_read() != -99) comment_no_read = numModel.getComment_no_read();
        if (numModel.getSystem_no_read() != -99) system_no_read = numModel.getSystem_no_read();
        if (numModel.getRemind_no_read() != -99) remind_no_read = numModel.getRemind_no_read();
        // The counts start at 0 and persist between events; for example, comment 2, system 0 and
        // remind 3 give "通知消息  5", while a total of 0 shows the plain label.
        int num = comment_no_read + system_no_read + remind_no_read;
        notificationTv.setText(num > 0 ? "通知消息  " + num : "通知消息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registrations in initDate.
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
    }
}
