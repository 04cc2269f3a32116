/*
 * Stand-in for lihang's ShadowLayout (not served): a FrameLayout whose background colour and
 * stroke the app sets in code. It draws no shadow. Only the members the app calls.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private int layoutBackground = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        updateBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(layoutBackground);
        drawable.setStroke(strokeWidth, strokeColor);
        setBackground(drawable);
    }
}
