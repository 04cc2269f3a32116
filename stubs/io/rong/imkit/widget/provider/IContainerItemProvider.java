/*
 * Stand-in for RongCloud IMKit's IContainerItemProvider: a template that makes and fills the view
 * a list row shows for its data. MessageProvider is the template of one message content (named by
 * its ProviderTag), ConversationProvider the template of one conversation type (named by its
 * ConversationProviderTag).
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** The text the conversation list shows for a latest message of this content. */
        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }

    interface ConversationProvider<T extends UIConversation> extends IContainerItemProvider<T> {

        String getTitle(String id);

        Uri getPortraitUri(String id);
    }
}
