/*
 * Extends the RongIM message list adapter to change the sender name shown above messages. After
 * the base class binds the row, bindView resolves the message provider and its ProviderTag, then
 * rewrites the holder's nameView. For customer service messages received from the other side it
 * uses the message's user info or the sender id; for group messages it prefers a friend's display
 * name, then the group member's display name, then the user name or sender id. Private, public
 * service and app public service conversations, and tags that don't show names, hide the name
 * view.
 */
package com.dorraria.yuyi.im.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.db.Friend;
import com.dorraria.yuyi.im.db.GroupMember;
import com.dorraria.yuyi.im.server.utils.NLog;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

public class ConversationAdapterEx extends MessageListAdapter {

    public ConversationAdapterEx(Context context) {
        super(context);
        // Logged at error level on every construction, as is every bindView call below.
        NLog.e("MessageListAdapter", "ConversationAdapterEx");
    }
    @Override
    protected void bindView(View v, final int position, final UIMessage data) {
        // The base binding runs first so the name text set below replaces whatever it put in
        // nameView.
        super.bindView(v, position, data);
        NLog.e("MessageListAdapter", "bindView ");

        // A null message leaves the row exactly as the base class bound it.
        if (data == null){
            return;
        }


        // The row's ViewHolder is read from the view tag; without one there is no nameView to
        // update.
        ViewHolder holder = (ViewHolder) v.getTag();

        if (holder == null) {
            NLog.e("MessageListAdapter", "view holder is null !");
            return;
        }

        final ProviderTag tag;
        IContainerItemProvider.MessageProvider provider ;

        // Messages that need evaluation use the kit's evaluate provider, while the tag is still
        // looked up by the content's class.
        if (getNeedEvaluate(data)){
            provider = RongContext.getInstance().getEvaluateProvider();
            tag = RongContext.getInstance().getMessageProviderTag(data.getContent().getClass());
        }else {

            if (RongContext.getInstance() == null || data.getContent() == null) {
                NLog.e("MessageListAdapter", "Message is null !");
                return;
            }

            // Lookup is by content class; a content type with no registered template falls back to
            // the UnknownMessage provider and tag.
            provider = RongContext.getInstance().getMessageTemplate(data.getContent().getClass());

            if (provider == null) {
                provider = RongContext.getInstance().getMessageTemplate(UnknownMessage.class);
                tag = RongContext.getInstance().getMessageProviderTag(UnknownMessage.class);
            } else {
                tag = RongContext.getInstance().getMessageProviderTag(data.getContent().getClass());
            }

            // Reached only when even the UnknownMessage template is missing.
            if (provider == null) {
                NLog.e("MessageListAdapter", data.getObjectName() + " message provider not found !");
                return;
            }
        }

        // The tag decides whether names are shown; without it the row keeps the base binding.
        if (tag == null) {
            NLog.e("MessageListAdapter", "Can not find ProviderTag for " + data.getObjectName());
            return;
        }

        // Enters only for conversation types other than private, public service and app public
        // service, and only when the tag asks for a summary with name; for example a group message
        // whose tag has showSummaryWithName true enters, while a private chat goes to the else
        // branch and hides the name.
        if (data.getConversationType() != Conversation.ConversationType.PRIVATE
                && tag.showSummaryWithName()
                && data.getConversationType() != Conversation.ConversationType.PUBLIC_SERVICE
                && data.getConversationType() != Conversation.ConversationType.APP_PUBLIC_SERVICE) {

            UserInfo userInfo = data.getUserInfo();
            // Other combinations, such as customer service messages sent from this side or
            // discussion messages, keep the name the base binding set.
            if (data.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE) && data.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                // The UIMessage's own user info wins; the user info attached to the content is
                // only a fallback.
                if (userInfo == null && data.getMessage() != null && data.getMessage().getContent() != null) {
                    userInfo = data.getMessage().getContent().getUserInfo();//content may be null
                }
                if (userInfo != null){
                    holder.nameView.setText(userInfo.getName());
                }else{
                    holder.nameView.setText(data.getSenderUserId());
                }
            }else if (data.getConversationType().equals(Conversation.ConversationType.GROUP)){

                if (userInfo == null && data.getMessage() != null && data.getMessage().getContent() != null) {
                    userInfo = data.getMessage().getContent().getUserInfo();//content may be null
                }

                // With no user info at all, the sender id keys a friend lookup and then a member
                // lookup in the group given by the target id; an empty display name counts as
                // missing.
                if (userInfo == null){
                    Friend friend = SealUserInfoManager.getInstance().getFriendByID(data.getSenderUserId());
                    if(friend != null && friend.getDisplayName() != null && !friend.getDisplayName().equals("") ){
                        holder.nameView.setText(friend.getDisplayName());
                    }else {
                        GroupMember groupMember = SealUserInfoManager.getInstance().getGroupMember(data.getTargetId(), data.getSenderUserId());
                        if (groupMember != null && groupMember.getDisplayName() != null && !groupMember.getDisplayName().equals("")){
                            holder.nameView.setText(groupMember.getDisplayName());
                        }else if (userInfo != null){
                            holder.nameView.setText(userInfo.getName());
                        }else{
                            // Last resort shows the raw sender id.
                            holder.nameView.setText(data.getSenderUserId());
                        }
                    }
                }else {
                    // With user info present, its user id rather than the sender id keys both
                    // lookups, and the user's name is the fallback.
                    Friend friend = SealUserInfoManager.getInstance().getFriendByID(userInfo.getUserId());
                    if(friend != null && friend.getDisplayName() != null && !friend.getDisplayName().equals("") ){
                        holder.nameView.setText(friend.getDisplayName());
                    }else{
                        GroupMember groupMember = SealUserInfoManager.getInstance().getGroupMember(data.getTargetId(), userInfo.getUserId());
                        if (groupMember != null && groupMember.getDisplayName() != null && !groupMember.getDisplayName().equals("")){
                            holder.nameView.setText(groupMember.getDisplayName());
                        }else if(userInfo != null){
                            holder.nameView.setText(userInfo.getName());
                        }else{
                            holder.nameView.setText(data.getSenderUserId());
                        }
                    }
                }
            }
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
    }

}
