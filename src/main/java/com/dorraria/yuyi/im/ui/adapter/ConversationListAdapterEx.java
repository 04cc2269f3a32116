/*
 * Extends the RongIM conversation list adapter so each row carries two extra status labels, one
 * beside each possible portrait position. newView inflates rc_item_conversation itself and builds
 * this subclass's ViewHolder, filling the inherited holder fields plus the two labels, and stores
 * it as the view tag. bindView first adjusts the UIConversation (title fallback, discussion unread
 * style) and, for private chats, sets label visibility from the friend record returned by
 * SealUserInfoManager. It then hands the row to the base bindView for the rest of the binding.
 */
package com.dorraria.yuyi.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.db.Friend;

import io.rong.common.rlog.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapterEx extends ConversationListAdapter {
    /**
     * Kept so newView can inflate rows without looking up an inflater each time.
     */
    Context mContext;
    LayoutInflater mInflater;

    public ConversationListAdapterEx(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Inflated with a null parent, so layout params declared on the XML root are not applied
        // here.
        View consultationView = mInflater.inflate(R.layout.rc_item_conversation, null);
        ViewHolder mHolder = new ViewHolder();

        // The base newView is not called, so each field of the inherited holder is filled here
        // from the layout's ids.
        mHolder.layout = findViewById(consultationView, R.id.rc_item_conversation);
        mHolder.leftImageLayout = findViewById(consultationView, R.id.rc_item1);
        mHolder.rightImageLayout = findViewById(consultationView, R.id.rc_item2);
        mHolder.statusLeftTv= (TextView) findViewById(consultationView,R.id.rc_conversation_id_status_left);
        mHolder.statusRightTv= (TextView) findViewById(consultationView,R.id.rc_conversation_id_status_right);
        mHolder.leftUnReadView = findViewById(consultationView, R.id.rc_unread_view_left);
        mHolder.rightUnReadView = findViewById(consultationView, R.id.rc_unread_view_right);
        mHolder.leftImageView = (AsyncImageView) findViewById(consultationView, R.id.rc_left);
        mHolder.rightImageView = (AsyncImageView) findViewById(consultationView, R.id.rc_right);
        mHolder.contentView = (ProviderContainerView) findViewById(consultationView, R.id.rc_content);
        mHolder.unReadMsgCount = (TextView) findViewById(consultationView, R.id.rc_unread_message);
        mHolder.unReadMsgCountRight = (TextView) findViewById(consultationView, R.id.rc_unread_message_right);
        mHolder.unReadMsgCountIcon = (ImageView) findViewById(consultationView, R.id.rc_unread_message_icon);
        mHolder.unReadMsgCountRightIcon = (ImageView) findViewById(consultationView, R.id.rc_unread_message_icon_right);
        // The tag must be this subclass's ViewHolder because bindView casts it to reach the status
        // labels.
        consultationView.setTag(mHolder);
        return consultationView;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // 获取继承重载之后的ViewHolder
        ViewHolder mHolder = (ViewHolder) v.getTag();
        // data is adjusted before super.bindView so the base binding sees the new title and unread
        // type.
        if (data!=null) {

            // A missing or empty title falls back to the target id; the value is written into the
            // UIConversation itself.
            if(data.getUIConversationTitle() ==null|| data.getUIConversationTitle().equals("")){
                data.setUIConversationTitle(data.getConversationTargetId());
            }
            // Discussion conversations are switched to the REMIND_ONLY unread type.
            if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)){
                data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
            }

            // With no registered conversation template for this type only an error is logged, the
            // labels keep their previous visibility, and the base binding still runs.
            if (RongContext.getInstance().getConversationTemplate(data.getConversationType().getName()) == null) {
                RLog.e("ConversationListAdapter", "provider is null");
            } else {
                ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());

                if (data.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {

                    // portraitPosition 1 selects the left label and any other value the right one;
                    // only the chosen side is changed.
                    if (tag.portraitPosition() == 1) {
                        Friend bean = getFrient(data.getConversationTargetId());
                        if (bean != null) {
                            // user_type 1 hides the label and 2 shows it; any other type shows it
                            // only when the friend's code ends with "TR", so code "A1TR" shows it
                            // and "A1" hides it.
                            if (bean.getUser_type() == 1 ) {
                                mHolder.statusLeftTv.setVisibility(View.GONE);
                            }else if(bean.getUser_type() == 2){
                                mHolder.statusLeftTv.setVisibility(View.VISIBLE);
                            }else {
                                if (bean.getCode().endsWith("TR")) {
                                    mHolder.statusLeftTv.setVisibility(View.VISIBLE);
                                } else {
                                    mHolder.statusLeftTv.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // No friend record for the target hides the label.
                            mHolder.statusLeftTv.setVisibility(View.GONE);
                        }
                    } else {
                        Friend bean = getFrient(data.getConversationTargetId());
                        if (bean != null) {
                            if (bean.getUser_type() == 1) {
                                mHolder.statusRightTv.setVisibility(View.GONE);
                            }else if(bean.getUser_type() == 2){
                                mHolder.statusRightTv.setVisibility(View.VISIBLE);
                            }else {
                                if (bean.getCode().endsWith("TR")) {
                                    mHolder.statusRightTv.setVisibility(View.VISIBLE);
                                } else {
                                    mHolder.statusRightTv.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            mHolder.statusRightTv.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // Non-private conversations hide both labels so a recycled row cannot keep one
                    // from a private chat.
                    mHolder.statusLeftTv.setVisibility(View.GONE);
                    mHolder.statusRightTv.setVisibility(View.GONE);
                }
            }


        }

        // Runs even when data is null, leaving that case to the base class.
        super.bindView(v, position, data);
    }

    /**
     * Adds the two status labels to the inherited holder; newView always stores an instance of
     * this class as the tag.
     */
    protected class ViewHolder extends ConversationListAdapter.ViewHolder{
        public TextView statusLeftTv;
        public TextView statusRightTv;
    }

    /**
     * Looks the target id up in SealUserInfoManager's friend data; callers treat a null result as
     * a hidden label.
     */
    public Friend getFrient(String userid) {
        return SealUserInfoManager.getInstance().getFriendByID(userid);
    }

}
