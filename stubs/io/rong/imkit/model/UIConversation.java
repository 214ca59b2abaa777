// Stand-in for RongCloud IMKit's UIConversation (no RongCloud service here): a conversation as a list row shows it.
package io.rong.imkit.model;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIConversation {
    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public boolean isTop() {
        return conversation.isTop();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    /** The target's name from RongIM's user info, else its id. */
    public String getUIConversationTitle() {
        UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        return userInfo != null && userInfo.getName() != null ? userInfo.getName() : conversation.getTargetId();
    }

    public String getConversationContent() {
        MessageContent content = conversation.getLatestMessage();
        // A non-text latest message shows as its class name in brackets, not as IMKit's summary
        // for that message type.
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : content == null ? "" : "[" + content.getClass().getSimpleName() + "]";
    }
}
