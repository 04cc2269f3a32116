/*
 * Stand-in for RongCloud IMLib's RongIMClient (the 2.x-style API the app calls). RongCloud's
 * servers cannot be reached: connecting accepts the token the app's backend issued and takes the
 * user id from it (its text before the first '@'); conversations are kept in memory for the
 * connected user. receive(Message) is how the in-process world delivers a message to this client.
 * Connect callbacks arrive later on the main thread, as from the SDK; the store answers at once.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    private static RongIMClient instance = new RongIMClient();

    private String userId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener connectionStatusListener;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private int lastMessageId;
    private int offlineMessageDuration = 7;

    /** A fresh process's client: nothing connected, no conversations. */
    public static void init(Context context) {
        instance = new RongIMClient();
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = instance;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || token.isEmpty()) {
                client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            int at = token.indexOf('@');
            String id = at < 0 ? token : token.substring(0, at);
            if (!id.equals(client.userId)) {
                client.conversations.clear();
            }
            client.userId = id;
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(id);
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    /**
     * Delivers a message sent to the current user: it becomes its conversation's latest message,
     * the conversation's unread count goes up by one and the receive listeners are told.
     */
    public Message receive(Message message) {
        message.setMessageId(++lastMessageId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
            conversations.put(key, conversation);
        }
        conversation.setLatestMessage(message.getContent());
        conversation.setLatestMessageId(message.getMessageId());
        conversation.setSenderUserId(message.getSenderUserId());
        conversation.setSentTime(message.getSentTime());
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        for (OnReceiveMessageListener listener : new ArrayList<>(receiveListeners)) {
            listener.onReceived(message, 0);
        }
        return message;
    }

    /** The conversations of the given types (all when none is given), the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(list);
    }

    /** The conversation, or null when it has no message yet. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        callback.onSuccess(unreadCount());
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        callback.onSuccess(unreadCount(types));
    }

    /** The unread messages of the given types (all when none is given). */
    public int unreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    /** How many days (1 to 7) the server keeps messages for this user while offline. */
    public void setOfflineMessageDuration(int duration, ResultCallback<Long> callback) {
        offlineMessageDuration = duration;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess((long) offlineMessageDuration));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            TOKEN_INCORRECT
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the same delivery are still to come. */
        boolean onReceived(Message message, int left);
    }

    /** The in-memory store has no failure to report. */
    public enum ErrorCode {
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
