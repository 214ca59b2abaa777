// Stand-in for RongCloud IMLib's RongIMClient (no RongCloud service here): keeps the connection,
// conversations and messages of this process in memory; nothing leaves the device.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient client = new RongIMClient();
    private String userId;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();

    /**
     * Only one error code exists here, unlike the SDK's long list of codes, so no other failure
     * can be reported through these callbacks.
     */
    public enum ErrorCode {
        NOT_CONNECTED(-1, "not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public static RongIMClient getInstance() {
        return client;
    }

    /** Starts empty (called by RongIM.init). */
    public static synchronized void init(Context context) {
        // This only wipes the in-memory user, conversations and messages; nothing persists across
        // processes as the SDK's local store does, and a second call loses all that was stored
        // before.
        client.userId = null;
        client.conversations.clear();
        client.messages.clear();
    }

    public synchronized void setCurrentUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getCurrentUserId() {
        return userId;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    /** Stores a sent or received message in its conversation; a received one counts as unread. */
    public synchronized void store(Message message, boolean received) {
        String key = key(message.getConversationType(), message.getTargetId());
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
            messages.put(key, new ArrayList<Message>());
        }
        messages.get(key).add(message);
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        if (received) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    /** Top conversations first, then the latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /** Newest first, at most count, only those sent before dateTime (all when dateTime is 0). */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count) {
        List<Message> result = new ArrayList<>();
        List<Message> stored = messages.get(key(type, targetId));
        if (stored != null) {
            for (int i = stored.size() - 1; i >= 0 && result.size() < count; i--) {
                if (dateTime <= 0 || stored.get(i).getSentTime() < dateTime) {
                    result.add(stored.get(i));
                }
            }
        }
        return result;
    }

    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        return getHistoryMessages(type, targetId, 0, count);
    }

    public synchronized boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean top) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            return false;
        }
        conversation.setTop(top);
        return true;
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        // The SDK's removeConversation takes the conversation off the list but keeps its messages;
        // here the messages are dropped too, so a later store starts an empty history.
        messages.remove(key(type, targetId));
        return conversations.remove(key(type, targetId)) != null;
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }
}
