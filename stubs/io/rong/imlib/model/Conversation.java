/*
 * Stand-in for RongCloud IMLib's Conversation: one chat (type + target id) as the in-memory store
 * keeps it, with its latest message and unread count.
 */
package io.rong.imlib.model;

public class Conversation {

    /**
     * The enum has no CHATROOM type and no numeric value per type, unlike the SDK's
     * ConversationType, which also holds chat rooms and gives each type a number through getValue.
     */
    public enum ConversationType {
        PRIVATE("private"),
        DISCUSSION("discussion"),
        GROUP("group"),
        CUSTOMER_SERVICE("customer_service"),
        SYSTEM("system"),
        APP_PUBLIC_SERVICE("app_public_service"),
        PUBLIC_SERVICE("public_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String senderUserId;
    private long sentTime;

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.conversationTitle = title;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
