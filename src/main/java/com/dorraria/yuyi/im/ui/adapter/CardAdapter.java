/*
 * Shows a list of MineInfo entries as cards in a RecyclerView, inflating item_card_layout2 for
 * each row and filling it through CardHolder. The list is held by reference; setmEntityList swaps
 * it and rebinds every row, and a null list shows no rows. Each card's icon and number colour are
 * picked from the entry's status.
 */
package com.dorraria.yuyi.im.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.response.MineInfo;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<MineInfo> mEntityList;


    public CardAdapter(Context context, ArrayList<MineInfo> entityList) {
        mContext = context;
        mEntityList = entityList;
    }


    /**
     * Replaces the backing list and calls notifyDataSetChanged, so every visible row rebinds; null
     * is allowed and makes getItemCount report zero.
     */
    public void setmEntityList(ArrayList<MineInfo> mEntityList) {
        this.mEntityList = mEntityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_layout2, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is bounded by getItemCount, so it always indexes the current list.
        MineInfo mineInfo = mEntityList.get(position);
        ((CardHolder) holder).showView(mineInfo);
    }

    @Override
    public int getItemCount() {
        return mEntityList != null ? mEntityList.size() : 0;
    }

    /**
     * Finds the four child views once per inflated card so each later bind skips the lookups.
     */
    private class CardHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView numberTv;
        TextView msgTv;
        ImageView statusIV;

        public CardHolder(View itemView) {
            super(itemView);
            // The title id comes from the io.rong.imkit R class, so the card layout must declare a
            // view with that id or titleTv is null.
            titleTv = itemView.findViewById(io.rong.imkit.R.id.tv_title);
            numberTv = itemView.findViewById(R.id.tv_number);
            msgTv = itemView.findViewById(R.id.tv_msg);
            statusIV = itemView.findViewById(R.id.iv_status);
        }

        public void showView(MineInfo info) {
            titleTv.setText(info.getDec());
            // Concatenating an empty string passes text, so a numeric value is never taken as a
            // string resource id.
            numberTv.setText(info.getNum() + "");
            // The message is parsed as HTML, so markup in it shows as styled text.
            msgTv.setText(Html.fromHtml(info.getMsg()));
            // Status 0, 1 and 2 each get their own icon and number colour; any other status leaves
            // both as they were set on this view's earlier use.
            if (info.getStatus() == 0) {
                statusIV.setImageResource(R.drawable.icon_card_sw);
                numberTv.setTextColor(Color.parseColor("#F5A623"));
            } else if (info.getStatus() == 1) {
                statusIV.setImageResource(R.drawable.icon_card_ordered);
                numberTv.setTextColor(Color.parseColor("#309F80"));
            } else if (info.getStatus() == 2) {
                statusIV.setImageResource(R.drawable.icon_card_order);
                numberTv.setTextColor(Color.parseColor("#ED7266"));
            }


        }

    }

}
