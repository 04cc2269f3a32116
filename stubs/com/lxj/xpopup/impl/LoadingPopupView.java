/*
 * Stand-in for XPopup's LoadingPopupView (XPopup is not served): a spinner with a title, built in
 * code, or the caller's layout, whose title is the view with the id tv_title. Only the members the
 * app calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * When bindLayoutId is 0, the spinner box is built in code, where XPopup inflates a loading layout
 * of its own.
 */
public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private TextView tvTitle;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        int padding = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setPadding(0, dp(12), 0, 0);
        box.addView(tvTitle);
        box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            tvTitle = id != 0 ? contentView.findViewById(id) : null;
        }
        showTitle();
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    private void showTitle() {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
