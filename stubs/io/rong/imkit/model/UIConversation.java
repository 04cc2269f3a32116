/*
 * Stand-in for RongCloud IMKit's UIConversation: a conversation as a row of the conversation list
 * shows it. Its title and portrait come from the conversation template registered for its type,
 * its summary from the message template of its latest message.
 */
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {

    public enum UnreadRemindType {
        NO_REMIND,
        REMIND_ONLY,
        REMIND_WITH_COUNTING
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private int unReadMessageCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;
    private MessageContent messageContent;
    private Spannable conversationContent;
    private long time;

    public static UIConversation obtain(Context context, Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.title = conversation.getConversationTitle();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.messageContent = conversation.getLatestMessage();
        ui.time = conversation.getSentTime();
        RongContext rongContext = RongContext.getInstance();
        IContainerItemProvider.ConversationProvider provider = rongContext.getConversationTemplate(ui.conversationType.getName());
        if (provider != null) {
            if (ui.title == null || ui.title.isEmpty()) {
                ui.title = provider.getTitle(ui.targetId);
            }
            ui.iconUrl = provider.getPortraitUri(ui.targetId);
        }
        if (ui.messageContent != null) {
            IContainerItemProvider.MessageProvider template = rongContext.getMessageTemplate(ui.messageContent.getClass());
            if (template != null) {
                ui.conversationContent = template.getContentSummary(context, ui.messageContent);
            }
        }
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    /** The latest message's summary, as its message template writes it. */
    public Spannable getConversationContent() {
        return conversationContent;
    }

    public long getUIConversationTime() {
        return time;
    }
}
