/*
 * Stand-in for XPopup's BottomListPopupView (XPopup is not served): a bottom sheet, built in code,
 * with an optional title and one row per item (with its icon when iconIds are given). Tapping a
 * row passes its position and text to the OnSelectListener and dismisses the sheet.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * The items appear as plain TextView rows built in code, where XPopup instead inflates its own
 * list layout holding a RecyclerView.
 */
public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, int[] iconIds,
                               OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title);
            titleView.setTextColor(Color.GRAY);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            TextView item = row(context, data[i]);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            int position = i;
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    private TextView row(Context context, CharSequence text) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.BLACK);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }
}
