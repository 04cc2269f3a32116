/*
 * Shows a bottom dialog whose grid holds one cell per tag of EmojiUtils.Create's emojiTagList,
 * each showing the tag as TagToString converts it. A tap passes the cell's position to the
 * listener given to setListener. That position is an index into emojiTagList, so the caller finds
 * the chosen tag in that same list order.
 */
package com.dorraria.yuyi.im.server.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.utils.EmojiUtils;

/**
 * A grid of the mood emoji (EmojiUtils' order) at the bottom of the screen; tapping one tells the
 * listener its position.
 */
public class EmojiGridDialog extends Dialog {

    public interface GridViewListener {
        void onItemClick(int position);
    }

    /**
     * Read when a cell is tapped, so it may be set before or after the dialog is shown; with none
     * set, a tap does nothing.
     */
    private GridViewListener listener;

    public EmojiGridDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emoji_grid);
        Window window = getWindow();
        // The full width and the bottom gravity make the grid a sheet along the screen's bottom
        // edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Created once in onCreate and captured by the adapter, so every cell reads the same list.
        final EmojiUtils emojis = EmojiUtils.Create();
        GridView grid = findViewById(R.id.gv_emoji);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.emojiTagList.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.emojiTagList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id, since the list has no other key.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as they are. The item layout's root must be a
                // TextView, or this cast fails.
                TextView item = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_emoji_grid, parent, false));
                item.setText(emojis.TagToString(emojis.emojiTagList.get(position)));
                return item;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    public void setListener(GridViewListener listener) {
        this.listener = listener;
    }
}
