/*
 * Stand-in for RongCloud IMKit's ConversationListFragment: lists, through its adapter and in the
 * app's layout rc_fr_conversationlist, the conversations of the types its rong:// uri names (one
 * query parameter per ConversationType name; gathered types are still listed one row per
 * conversation). The list is read again whenever the unread count of those types changes while
 * the fragment is resumed; a tap on a row opens the chat.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment implements IUnReadMessageObserver, AdapterView.OnItemClickListener {
    private Uri uri;
    private ConversationListAdapter adapter;
    private ListView list;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is the app's; it is looked up by name.
        int layout = getResources().getIdentifier("rc_fr_conversationlist", "layout", requireContext().getPackageName());
        View view = inflater.inflate(layout, container, false);
        if (adapter == null) {
            adapter = new ConversationListAdapter(requireContext());
        }
        list = view.findViewById(R.id.rc_list);
        list.setEmptyView(view.findViewById(R.id.rc_conversation_list_empty_layout));
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, types());
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        super.onPause();
    }

    @Override
    public void onCountChanged(int count) {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                adapter.removeAll();
                for (Conversation conversation : conversations) {
                    adapter.add(UIConversation.obtain(requireContext(), conversation));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation conversation = adapter.getItem(position);
        RongIM.getInstance().startConversation(requireActivity(), conversation.getConversationType(),
                conversation.getConversationTargetId(), conversation.getUIConversationTitle());
    }

    /** Selects the next row with unread messages below the first visible one, wrapping around. */
    public void focusUnreadItem() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (list == null || count == 0) {
            return;
        }
        int first = list.getFirstVisiblePosition();
        for (int i = 1; i <= count; i++) {
            int index = (first + i) % count;
            if (adapter.getItem(index).getUnReadMessageCount() > 0) {
                list.setSelection(index);
                return;
            }
        }
    }

    private Conversation.ConversationType[] types() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }
}
