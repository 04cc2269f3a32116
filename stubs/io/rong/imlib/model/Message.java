/*
 * Stand-in for RongCloud IMLib's Message: a message of a conversation, with its content, sender
 * and direction.
 */
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND,
        RECEIVE
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private MessageContent content;
    private long sentTime;

    /** A message to the conversation (type, targetId), sent now. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.sentTime = System.currentTimeMillis();
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** The stand-in names a message's kind by its content class (the SDK uses tags like "RC:TxtMsg"). */
    public String getObjectName() {
        return content == null ? null : content.getClass().getSimpleName();
    }
}
