/*
 * Stand-in for RongCloud IMKit's MessageListAdapter: the rows of a chat. A row (the app's layout
 * rc_item_message) shows the template registered for the message's content (UnknownMessage's when
 * none is), the sender's portrait on the side of the message's direction, the sender's name in
 * group-like chats and the time where more than five minutes passed since the row above.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.common.rlog.RLog;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends BaseAdapter<UIMessage> {
    private static final String TAG = "MessageListAdapter";
    private static final long TIME_GAP = 5 * 60 * 1000;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // The row layout is the app's; it is looked up by name.
        int layout = context.getResources().getIdentifier("rc_item_message", "layout", context.getPackageName());
        View view = LayoutInflater.from(context).inflate(layout, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) findViewById(view, R.id.rc_layout);
        holder.leftIconView = (AsyncImageView) findViewById(view, R.id.rc_left);
        holder.rightIconView = (AsyncImageView) findViewById(view, R.id.rc_right);
        holder.nameView = (TextView) findViewById(view, R.id.rc_title);
        holder.contentView = (ProviderContainerView) findViewById(view, R.id.rc_content);
        holder.time = (TextView) findViewById(view, R.id.rc_time);
        view.setTag(holder);
        return view;
    }

    /** Customer-service evaluations are not offered by the stand-in's store. */
    protected boolean getNeedEvaluate(UIMessage data) {
        return false;
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (data == null || data.getContent() == null || RongContext.getInstance() == null) {
            return;
        }
        RongContext rongContext = RongContext.getInstance();
        IContainerItemProvider.MessageProvider provider = getNeedEvaluate(data)
                ? rongContext.getEvaluateProvider() : rongContext.getMessageTemplate(data.getContent().getClass());
        ProviderTag tag = rongContext.getMessageProviderTag(data.getContent().getClass());
        if (provider == null) {
            provider = rongContext.getMessageTemplate(UnknownMessage.class);
            tag = rongContext.getMessageProviderTag(UnknownMessage.class);
        }
        if (provider == null) {
            RLog.e(TAG, data.getObjectName() + " message provider not found");
            return;
        }
        View content = holder.contentView.inflate(provider);
        provider.bindView(content, position, data);

        // One portrait is always shown and the row is never centred, unlike the SDK's adapter,
        // which reads the tag's showPortrait and centerInHorizontal.
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        holder.layout.setHorizontalGravity(sent ? Gravity.END : Gravity.START);
        UserInfo userInfo = data.getUserInfo();
        Uri portrait = userInfo == null ? null : userInfo.getPortraitUri();
        holder.leftIconView.setVisibility(sent ? View.GONE : View.VISIBLE);
        holder.rightIconView.setVisibility(sent ? View.VISIBLE : View.GONE);
        (sent ? holder.rightIconView : holder.leftIconView).setResource(portrait == null ? null : portrait.toString(), R.drawable.rc_default_portrait);

        if (!sent && tag != null && tag.showSummaryWithName() && data.getConversationType() != Conversation.ConversationType.PRIVATE) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(userInfo != null ? userInfo.getName() : data.getSenderUserId());
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        if (position == 0 || data.getSentTime() - getItem(position - 1).getSentTime() > TIME_GAP) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtils.formatDateTime(mContext, data.getSentTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        } else {
            holder.time.setVisibility(View.GONE);
        }
    }

    public class ViewHolder {
        public LinearLayout layout;
        public AsyncImageView leftIconView;
        public AsyncImageView rightIconView;
        public TextView nameView;
        public ProviderContainerView contentView;
        public TextView time;
    }
}
