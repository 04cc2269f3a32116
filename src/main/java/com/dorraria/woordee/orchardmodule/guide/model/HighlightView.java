/*
 * Computes its rect and radius from the live view on each call, so a highlight tracks where that
 * view is now and how big it is.
 */
package com.dorraria.woordee.orchardmodule.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * 以一个 view 为高亮区域：位置取它在窗口中相对目标 view 的位置，向外扩 padding
 */
public class HighlightView implements HighLight {
    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    public HighlightView(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    @Override
    public RectF getRectF(View targetView) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int[] target = new int[2];
        targetView.getLocationInWindow(target);
        // Example: a view at window (100, 400), a target at (0, 80), a size of 200x60 and padding
        // 8 give the rect (92, 312, 308, 388).
        float left = location[0] - target[0];
        float top = location[1] - target[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }

    @Override
    public float getRadius() {
        // Half the longer side plus padding: the same 200x60 view with padding 8 gives 108.
        return Math.max(view.getWidth() / 2f, view.getHeight() / 2f) + padding;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return round;
    }
}
