/*
 * Stand-in for RongCloud IMKit's RongIM (the 2.x-style API the app calls): starts the SDK in the
 * process, connects through RongIMClient and answers from its in-memory store, tells the unread
 * observers when unread counts change, and opens a chat with the SDK's rong:// intent, which the
 * app's manifest-registered chat activity receives if the app declares one.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static RongIM instance = new RongIM();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();

    private RongIM() {
        RongIMClient.getInstance().addOnReceiveMessageListener((message, left) -> {
            notifyUnreadChanged();
            return false;
        });
    }

    /** Starts the SDK for this process: an empty store, no templates, listeners or cached users. */
    public static void init(Context context) {
        RongIMClient.init(context);
        RongContext.init(context);
        RongUserInfoManager.init();
        instance = new RongIM();
    }

    public static void init(Context context, String appKey) {
        init(context);
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** timeLimit: seconds the SDK would keep trying; the stand-in answers at once. */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.getInstance().setConversationBehaviorListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.getInstance().setConversationClickListener(listener);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        RongContext.getInstance().registerConversationTemplate(provider);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /** Disconnects and stops receiving; the store keeps the user's conversations. */
    public void logout() {
        RongIMClient.getInstance().disconnect();
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getUnreadCount(callback, types);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        notifyUnreadChanged();
    }

    /** The observer is told the unread count of the given types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().unreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private void notifyUnreadChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::notifyUnreadChanged);
            return;
        }
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : new ArrayList<>(unreadObservers.entrySet())) {
            entry.getKey().onCountChanged(RongIMClient.getInstance().unreadCount(entry.getValue()));
        }
    }

    /**
     * Opens the chat with rong://package/conversation/type?targetId=..&title=.. (ACTION_VIEW, the
     * app's package); opening it reads the conversation, as the SDK's chat screen does.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        clearMessagesUnreadStatus(type, targetId, null);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationBehaviorListener {
        /** True when the app handled the link in a message. */
        boolean onMessageLinkClick(Context context, String link);
    }

    public interface ConversationClickListener {
        /** True when the app handled the link in the message. */
        boolean onMessageLinkClick(Context context, String link, Message message);
    }
}
