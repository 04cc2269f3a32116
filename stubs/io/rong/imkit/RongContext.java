/*
 * Stand-in for RongCloud IMKit's RongContext: the SDK's context, holding the message and
 * conversation templates registered with RongIM (keyed by their ProviderTag /
 * ConversationProviderTag) and the conversation listeners. Null until RongIM.init.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> messageTemplates = new HashMap<>();
    private final Map<Class<? extends MessageContent>, ProviderTag> messageTags = new HashMap<>();
    private final Map<String, IContainerItemProvider.ConversationProvider> conversationTemplates = new HashMap<>();
    private final Map<String, ConversationProviderTag> conversationTags = new HashMap<>();
    private RongIM.ConversationBehaviorListener conversationBehaviorListener;
    private RongIM.ConversationClickListener conversationClickListener;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        messageTemplates.put(tag.messageContent(), provider);
        messageTags.put(tag.messageContent(), tag);
    }

    void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        conversationTemplates.put(tag.conversationType(), provider);
        conversationTags.put(tag.conversationType(), tag);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return messageTemplates.get(type);
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        return messageTags.get(type);
    }

    /** Customer-service evaluation prompts are text messages: they take the text template. */
    public IContainerItemProvider.MessageProvider getEvaluateProvider() {
        return messageTemplates.get(TextMessage.class);
    }

    /** conversationType: a ConversationType's name, e.g. "private". */
    public IContainerItemProvider.ConversationProvider getConversationTemplate(String conversationType) {
        return conversationTemplates.get(conversationType);
    }

    public ConversationProviderTag getConversationProviderTag(String conversationType) {
        return conversationTags.get(conversationType);
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    void setConversationBehaviorListener(RongIM.ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }
}
