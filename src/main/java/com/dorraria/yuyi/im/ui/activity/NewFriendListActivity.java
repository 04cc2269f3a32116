/*
 * Fills a simple list once, in onCreate, from RongIM's conversation list. Each conversation whose
 * latest message is a ContactNotificationMessage becomes one formatted line and has its unread
 * status cleared. The adapter starts empty, so the empty view shows until lines are added, and a
 * failed fetch leaves it that way.
 */
package com.dorraria.yuyi.im.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorraria.yuyi.im.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

/**
 * The friend requests (a pushed contact notice opens it): each conversation whose latest message
 * is a contact notice, with who sent it and when; opening the list reads them.
 */
public class NewFriendListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend_list);
        setTitle(R.string.new_friends);

        ListView list = findViewById(R.id.lv_new_friends);
        list.setEmptyView(findViewById(R.id.tv_new_friends_empty));
        // Backed by a fresh ArrayList so that add works. Lines are only added inside the fetch
        // callback.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    if (conversation.getLatestMessage() instanceof ContactNotificationMessage) {
                        UIConversation ui = UIConversation.obtain(NewFriendListActivity.this, conversation);
                        // A null or empty conversation title falls back to the sender's user id.
                        String from = ui.getUIConversationTitle() == null || ui.getUIConversationTitle().isEmpty()
                                ? conversation.getSenderUserId() : ui.getUIConversationTitle();
                        // new_friend_request gets the name and the sent time formatted as
                        // two-digit month and day, then 24-hour hours and minutes.
                        adapter.add(getString(R.string.new_friend_request, from,
                                TimeUtils.millis2String(conversation.getSentTime(), "MM-dd HH:mm")));
                        // Unread status is cleared while the list is built, so opening the screen
                        // marks every listed request as read. No result callback is passed.
                        RongIM.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(),
                                conversation.getTargetId(), null);
                    }
                }
                // Called once after the loop, after all matching lines have been added.
                adapter.notifyDataSetChanged();
            }

            // A failed fetch adds nothing, so the empty view stays.
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}
