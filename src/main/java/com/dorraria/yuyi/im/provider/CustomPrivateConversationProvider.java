/*
 * Draws private conversations in RongCloud's conversation list. newView inflates the shared item
 * layout and caches its three text views in a ViewHolder kept as the view's tag. bindView reuses
 * that holder to fill in each row from a UIConversation. getTitle and getPortraitUri read
 * RongUserInfoManager's user info, returning an empty title or a null portrait when it returns
 * none.
 */
package com.dorraria.yuyi.im.provider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorraria.yuyi.im.R;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;

/**
 * A private conversation's row in the conversation list: the partner's name, the time and the
 * summary of the latest message; its title and portrait are the partner's user info.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class CustomPrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so the layout params declared on the XML root are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_base_conversation, null);
        ViewHolder holder = new ViewHolder();
        holder.title = view.findViewById(R.id.rc_conversation_title);
        holder.time = view.findViewById(R.id.rc_conversation_time);
        holder.content = view.findViewById(R.id.rc_conversation_content);
        // bindView reads the holder back from this tag instead of calling findViewById on every
        // bind, so the cast there relies on views coming from this newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(data.getUIConversationTitle());
        // A time of 0 or less shows blank. Otherwise the milliseconds are formatted with the
        // pattern MM-dd HH:mm: a two-digit month and day, then the 24-hour hour and minute.
        holder.time.setText(data.getUIConversationTime() > 0
                ? TimeUtils.millis2String(data.getUIConversationTime(), "MM-dd HH:mm") : "");
        holder.content.setText(data.getConversationContent());
    }

    @Override
    public String getTitle(String userId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        return userInfo == null ? "" : userInfo.getName();
    }

    @Override
    public Uri getPortraitUri(String userId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        return userInfo == null ? null : userInfo.getPortraitUri();
    }

    /**
     * Fields are filled once in newView and read on every bindView.
     */
    protected static class ViewHolder {
        TextView title;
        TextView time;
        TextView content;
    }
}
