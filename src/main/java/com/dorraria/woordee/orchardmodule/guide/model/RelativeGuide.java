/*
 * Inflates a side view for one highlight and, after each layout of the parent, moves it beside
 * that highlight's current rect.
 */
package com.dorraria.woordee.orchardmodule.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;


/**
 * 放在高亮区域旁边（gravity：LEFT、TOP、RIGHT、BOTTOM）的说明布局，与区域相隔 padding（px）
 */
public class RelativeGuide {
    @LayoutRes
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public View getGuideLayout(ViewGroup parent, HighLight highLight) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Placement waits for a parent layout, when the side view's size and the rect are both
        // known. Each call registers one more listener on parent.
        parent.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place(view, highLight.getRectF(parent)));
        return view;
    }

    private void place(View view, RectF rect) {
        // Only exact LEFT, TOP or RIGHT values match a case. BOTTOM and combined flags such as
        // TOP|LEFT place the view below.
        switch (gravity) {
            case Gravity.LEFT:
                // Example: rect.left 300, width 150 and padding 10 give x 140, leaving a 10 px gap
                // before the rect.
                view.setX(rect.left - view.getWidth() - padding);
                view.setY(rect.top);
                break;
            case Gravity.TOP:
                view.setX(rect.left);
                view.setY(rect.top - view.getHeight() - padding);
                break;
            case Gravity.RIGHT:
                view.setX(rect.right + padding);
                view.setY(rect.top);
                break;
            default:
                view.setX(rect.left);
                view.setY(rect.bottom + padding);
        }
    }
}
