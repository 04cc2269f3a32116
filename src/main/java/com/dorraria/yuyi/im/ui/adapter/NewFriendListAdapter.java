/*
 * Lists friend relationship entries, showing each entry's nickname, portrait, request message and
 * a state label that acts as a button. Rows are recycled through a tag-held ViewHolder, and the
 * inherited dataSet, mInflater and mContext supply the data, the inflater and the resources. A tap
 * on the state label is forwarded with the row position and entry status to the listener set
 * through setOnItemButtonClick.
 */
package com.dorraria.yuyi.im.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorraria.yuyi.im.App;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.server.response.UserRelationshipResponse;
import com.dorraria.yuyi.im.server.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imlib.model.UserInfo;

public class NewFriendListAdapter extends BaseAdapters<UserRelationshipResponse.ResultEntity> {


    /**
     * Optional; while it is null, taps on the state label do nothing.
     */
    OnItemButtonClick mOnItemButtonClick;

    public NewFriendListAdapter(Context context) {
        super(context);
    }

    class ViewHolder {
        TextView mName, mMessage;
        SelectableRoundedImageView mHead;
        TextView mState;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated only when no view is offered for reuse; otherwise its holder is taken
        // from the tag stored here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.rs_ada_user_ship, parent, false);
            holder.mName = (TextView) convertView.findViewById(R.id.ship_name);
            holder.mMessage = (TextView) convertView.findViewById(R.id.ship_message);
            holder.mHead = (SelectableRoundedImageView) convertView.findViewById(R.id.new_header);
            holder.mState = (TextView) convertView.findViewById(R.id.ship_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final UserRelationshipResponse.ResultEntity bean = dataSet.get(position);
        holder.mName.setText(bean.getUser() != null ? bean.getUser().getNickname() : null);

        // The portrait URI is resolved through SealUserInfoManager from the entry's user id,
        // nickname and portrait; with no user it stays null and is passed to ImageLoader as null.
        String imgUri = null;
        if (bean != null && bean.getUser() != null) {
            UserRelationshipResponse.ResultEntity.UserEntity result = bean.getUser();
            imgUri = SealUserInfoManager.getInstance().getPortraitUri(new UserInfo(result.getId(),
                    result.getNickname(), Uri.parse(result.getPortraitUri())));
        }
        ImageLoader.getInstance().displayImage(imgUri, holder.mHead, App.getOptions());


        holder.mMessage.setText(bean.getMessage());

        // A new listener is set on every bind, so a recycled view reports the position and status
        // captured for the row it now shows.
        holder.mState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {

                    mOnItemButtonClick.onButtonClick(position, v, bean.getStatus());
                }
            }
        });


        // Status picks the label: 10 request, 11 agree, 20 added, 21 ignore, 30 deleted; only 11
        // gets the button background, the others clear it, and an unlisted status leaves the label
        // as it was.
        final int status = bean.getStatus();
        switch (status) {
            case 10:
                holder.mState.setText(R.string.request);
                holder.mState.setBackgroundDrawable(null);
                break;
                case 11:
                holder.mState.setText(R.string.agree);
                holder.mState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.de_add_friend_selector));
                break;
            case 20:
                holder.mState.setText(R.string.added);
                holder.mState.setBackgroundDrawable(null);
                break;
            case 21:
                holder.mState.setText(R.string.ignore);
                holder.mState.setBackgroundDrawable(null);
                break;
            case 30:
                holder.mState.setText(R.string.deleted);
                holder.mState.setBackgroundDrawable(null);
                break;
        }


        return convertView;
    }

    public void setOnItemButtonClick(OnItemButtonClick listener) {
        this.mOnItemButtonClick = listener;
    }

    /**
     * The boolean returned by the listener is not read by this adapter.
     */
    public interface OnItemButtonClick {
        boolean onButtonClick(int position, View view, int status);
    }

}
