/*
 * Stand-in for RongCloud IMKit's UIMessage: a message as a row of the message list shows it, with
 * its sender's user info and the text a template prepared for it.
 */
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIMessage {
    private Message message;
    private UserInfo userInfo;
    private SpannableStringBuilder contentSpannable;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.message = message;
        uiMessage.userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        return uiMessage;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getObjectName() {
        return message.getObjectName();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    /** The sender's user info, or null when the app's provider does not know the sender. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }
}
