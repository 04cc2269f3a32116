/*
 * ListView adapter that shows a list of UserInfo as rows with a name and a portrait loaded by
 * AsyncImageView, inflating item_reply and reusing rows through a tag-held ViewHolder. The list is
 * held by reference, so changes made to it appear on the next redraw.
 */
package com.dorraria.yuyi.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.utils.Resource;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class NewTextReplyAdapter extends BaseAdapter {
    // 填充数据的list
    private List<UserInfo> mNumberList;
    // 上下文
    private Context mContext;
    // 用来导入布局
    private LayoutInflater mLayoutInflater;


    public NewTextReplyAdapter(Context context, List<UserInfo> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mNumberList = list;
    }


    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        AsyncImageView mImageView;
        TextView mUserName;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must not be null.
        return mNumberList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNumberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Resource resource = new Resource(mNumberList.get(position).getPortraitUri());

        ViewHolder viewHolder = null;
        //如果传进来的convertView为空则重新设置，不为空则使用原来的ConvertView，这样可以避免重复创建view
        if (convertView == null || convertView.getTag() == null) {
            //通过LayoutInflater实例化布局
            convertView = mLayoutInflater.inflate(R.layout.item_reply, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mUserName = (TextView) convertView.findViewById(R.id.text1);
            viewHolder.mImageView = (AsyncImageView) convertView.findViewById(R.id.reply1);
            convertView.setTag(viewHolder);

        } else {
            //调用Viewholder
            viewHolder = (ViewHolder) convertView.getTag();

        }
        if (viewHolder != null) {

            viewHolder.mUserName.setText(mNumberList.get(position).getName());
            // The URI is passed as a string, so every UserInfo in the list needs a non-null
            // portrait URI; de_default_portrait goes along as the default image resource.
            viewHolder.mImageView.setResource(mNumberList.get(position).getPortraitUri().toString(), R.drawable.de_default_portrait);
        }
        return convertView;
    }
}
