/*
 * Lists the contacts kept by SealUserInfoManager and opens a private conversation with the tapped
 * one. onCreateView builds the list, its adapter and the click handler. onResume, which runs after
 * it, empties the adapter, loads every contact again and redraws, so changes made while the page
 * was hidden show on return. nameOf gives both the row's label and the conversation's title.
 */
package com.dorraria.yuyi.im.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.db.Friend;
import com.dorraria.yuyi.im.ui.adapter.BaseAdapters;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;

/**
 * The contacts the user's database keeps, read again each time the page shows; tapping one opens
 * the private chat with them.
 */
public class ContactsFragment extends Fragment {

    private ContactAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        ListView list = view.findViewById(R.id.lv_contacts);
        // The empty view stands in for the list whenever the adapter has no rows, e.g. before the
        // first onResume fills it or when there are no contacts.
        list.setEmptyView(view.findViewById(R.id.tv_contacts_empty));
        mAdapter = new ContactAdapter(requireContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, item, position, id) -> {
            Friend friend = mAdapter.getItem(position);
            // The friend's user id is the conversation target, and nameOf titles it, so a friend
            // with an empty display name is titled by their own name.
            RongIM.getInstance().startConversation(requireActivity(), Conversation.ConversationType.PRIVATE,
                    friend.getUserId(), ContactAdapter.nameOf(friend));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps each reload from appending a second copy of every contact.
        mAdapter.removeAll();
        mAdapter.addData(SealUserInfoManager.getInstance().getAllUserInfo());
        mAdapter.notifyDataSetChanged();
    }

    private static class ContactAdapter extends BaseAdapters<Friend> {

        ContactAdapter(Context context) {
            super(context);
        }

        /**
         * The name the user gave the contact, else the contact's own.
         */
        static String nameOf(Friend friend) {
            return TextUtils.isEmpty(friend.getDisplayName()) ? friend.getName() : friend.getDisplayName();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given; otherwise item_contact is inflated
            // unattached, because the ListView attaches it itself.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_contact, parent, false);
            }
            // The name and portrait are set on every call, because a recycled row still shows the
            // previous contact; the default portrait drawable goes along with the uri.
            Friend friend = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_contact_name)).setText(nameOf(friend));
            ((AsyncImageView) convertView.findViewById(R.id.iv_contact_portrait))
                    .setResource(friend.getPortraitUri(), R.drawable.de_default_portrait);
            return convertView;
        }
    }
}
