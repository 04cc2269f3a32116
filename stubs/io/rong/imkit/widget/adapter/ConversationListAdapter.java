/*
 * Stand-in for RongCloud IMKit's ConversationListAdapter: the rows of the conversation list. A row
 * (the app's layout rc_item_conversation) shows the template registered for the conversation's
 * type, the portrait on the side its ConversationProviderTag names and the unread count.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.common.rlog.RLog;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {
    private static final String TAG = "ConversationListAdapter";

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // The row layout is the app's; it is looked up by name.
        int layout = context.getResources().getIdentifier("rc_item_conversation", "layout", context.getPackageName());
        View view = LayoutInflater.from(context).inflate(layout, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = findViewById(view, R.id.rc_item_conversation);
        holder.leftImageLayout = findViewById(view, R.id.rc_item1);
        holder.rightImageLayout = findViewById(view, R.id.rc_item2);
        holder.leftUnReadView = findViewById(view, R.id.rc_unread_view_left);
        holder.rightUnReadView = findViewById(view, R.id.rc_unread_view_right);
        holder.leftImageView = (AsyncImageView) findViewById(view, R.id.rc_left);
        holder.rightImageView = (AsyncImageView) findViewById(view, R.id.rc_right);
        holder.contentView = (ProviderContainerView) findViewById(view, R.id.rc_content);
        holder.unReadMsgCount = (TextView) findViewById(view, R.id.rc_unread_message);
        holder.unReadMsgCountRight = (TextView) findViewById(view, R.id.rc_unread_message_right);
        holder.unReadMsgCountIcon = (ImageView) findViewById(view, R.id.rc_unread_message_icon);
        holder.unReadMsgCountRightIcon = (ImageView) findViewById(view, R.id.rc_unread_message_icon_right);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The row's background is never changed here, unlike the SDK's adapter, which gives pinned
        // (top) conversations a background of their own.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (data == null) {
            return;
        }
        IContainerItemProvider.ConversationProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider == null) {
            RLog.e(TAG, "provider is null");
            return;
        }
        ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());
        View content = holder.contentView.inflate(provider);
        provider.bindView(content, position, data);

        boolean right = tag.portraitPosition() == 2;
        holder.leftImageLayout.setVisibility(tag.portraitPosition() == 1 ? View.VISIBLE : View.GONE);
        holder.rightImageLayout.setVisibility(right ? View.VISIBLE : View.GONE);
        String icon = data.getIconUrl() == null ? null : data.getIconUrl().toString();
        (right ? holder.rightImageView : holder.leftImageView).setResource(icon, R.drawable.rc_default_portrait);

        holder.leftUnReadView.setVisibility(View.GONE);
        holder.rightUnReadView.setVisibility(View.GONE);
        if (data.getUnReadMessageCount() > 0 && data.getUnReadType() != UIConversation.UnreadRemindType.NO_REMIND) {
            TextView count = right ? holder.unReadMsgCountRight : holder.unReadMsgCount;
            (right ? holder.rightUnReadView : holder.leftUnReadView).setVisibility(View.VISIBLE);
            (right ? holder.unReadMsgCountRightIcon : holder.unReadMsgCountIcon).setVisibility(View.VISIBLE);
            if (data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
                int unread = data.getUnReadMessageCount();
                count.setText(unread > 99 ? "99+" : String.valueOf(unread));
                count.setVisibility(View.VISIBLE);
            } else {
                count.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder {
        public View layout;
        public View leftImageLayout;
        public View rightImageLayout;
        public View leftUnReadView;
        public View rightUnReadView;
        public AsyncImageView leftImageView;
        public AsyncImageView rightImageView;
        public ProviderContainerView contentView;
        public TextView unReadMsgCount;
        public TextView unReadMsgCountRight;
        public ImageView unReadMsgCountIcon;
        public ImageView unReadMsgCountRightIcon;
    }
}
