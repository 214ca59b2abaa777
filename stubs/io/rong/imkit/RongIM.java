// Stand-in for RongCloud IMKit's RongIM (no RongCloud service here): connects a token that the app's
// server issued (signed with the app secret it shares with the service) as that token's user,
// keeps conversations, messages and unread counts in memory (RongIMClient), calls the listeners
// and providers the app registers, and opens the conversation screen by its rong:// Uri.
// receive(Message) hands it a message as if one had arrived from another user.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every callback here runs at once on the caller's thread, whereas IMKit reports through its
 * connection asynchronously. Data lives only in this process's memory: nothing reaches RongCloud
 * servers, and remote history comes from the same local store.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private OnSendMessageListener sendMessageListener;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String url);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        NOT_CONNECTED
    }

    /** Starts empty: no connection, conversations, observers or cached users. Listeners stay set. */
    public static void init(Context context) {
        RongIMClient.init(context);
        instance.observers.clear();
        instance.userInfoCache.clear();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /** The app secret the service shares with the app's server (apistub.Store.RONG_SECRET). */
    private static final String APP_SECRET = "apistub-rong";

    /** A token the server issued ("rc-" + user id + "-" + signature) connects as that user; any other is incorrect. */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient client = RongIMClient.getInstance();
        int at = token == null || !token.startsWith("rc-") ? -1 : token.indexOf('-', 3);
        // The token is checked here by recomputing its HMAC-SHA1 over the "rc-<user>" prefix, not
        // by the RongCloud server as in IMKit; "rc-42-" followed by that signature connects as
        // user 42.
        if (at < 0 || !token.substring(at + 1).equals(sign(token.substring(0, at)))) {
            callback.onTokenIncorrect();
            return client;
        }
        String user = token.substring(3, at);
        client.setCurrentUserId(user);
        changeStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(user);
        return client;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return java.util.Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void logout() {
        if (RongIMClient.getInstance().getCurrentUserId() != null) {
            RongIMClient.getInstance().setCurrentUserId(null);
            changeStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    public void disconnect() {
        // Same as logout here; in IMKit, disconnect keeps push delivery while logout stops it.
        logout();
    }

    /** Reports a connection status to the app's listener (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT). */
    public static void changeStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    /**
     * Empty in this stub, as is the next method; IMKit shows new-message and unread icons in its
     * conversation screen.
     */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored: getUserInfo caches every non-null answer, whereas IMKit
        // caches only when this is true.
        userInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** The cached user, else what the app's UserInfoProvider answers (may be null). */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            refreshUserInfoCache(userInfo);
        }
        return userInfo;
    }

    /** Hands over a message as received from its target: stored unread, then the app's listener and the unread observers hear of it. */
    public boolean receive(Message message) {
        RongIMClient client = RongIMClient.getInstance();
        if (client.getCurrentUserId() == null) {
            return false;
        }
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(message.getTargetId());
        }
        client.store(message, true);
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
        notifyUnread();
        return true;
    }

    /** Sends a message the way the conversation screen does: the app's OnSendMessageListener may change it, then it is stored. */
    public Message sendMessage(Message message) {
        RongIMClient client = RongIMClient.getInstance();
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
        }
        if (message == null) {
            return null;
        }
        SentMessageErrorCode error = null;
        if (client.getCurrentUserId() == null) {
            error = SentMessageErrorCode.NOT_CONNECTED;
        } else {
            message.setSenderUserId(client.getCurrentUserId());
            client.store(message, false);
        }
        if (sendMessageListener != null) {
            sendMessageListener.onSent(message, error);
        }
        return message;
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(RongIMClient.getInstance().getConversationList());
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         RongIMClient.ResultCallback<List<Message>> callback) {
        // Reads the in-memory store, not the server, and fails only when no user is connected.
        RongIMClient client = RongIMClient.getInstance();
        if (client.getCurrentUserId() == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess(client.getHistoryMessages(type, targetId, dateTime, count));
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().setConversationToTop(type, targetId, isTop);
        if (callback != null) {
            callback.onSuccess(done);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().removeConversation(type, targetId);
        notifyUnread();
        if (callback != null) {
            callback.onSuccess(done);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        notifyUnread();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** The observer hears the current count at once and again whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        observers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    /** What the SDK's conversation list does with a tapped row: the app's listener may take it, else the conversation opens. */
    public void clickConversation(Context context, View view, UIConversation conversation) {
        if (conversationListBehaviorListener == null || !conversationListBehaviorListener.onConversationClick(context, view, conversation)) {
            startConversation(context, conversation.getConversationType(), conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        }
    }

    /** What the SDK's conversation list does with a long-pressed row: hands it to the app's listener. */
    public boolean longClickConversation(Context context, View view, UIConversation conversation) {
        return conversationListBehaviorListener != null && conversationListBehaviorListener.onConversationLongClick(context, view, conversation);
    }

    private void notifyUnread() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : new ArrayList<>(observers.entrySet())) {
            e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCount(e.getValue()));
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Opens rong://<package>/conversation/<type>?targetId=..&title=.. in this app. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
