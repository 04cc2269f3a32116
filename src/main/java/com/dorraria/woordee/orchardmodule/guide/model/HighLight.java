package com.dorraria.woordee.orchardmodule.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Describes one highlight: getRectF derives its area from a target View, while shape, radius,
 * round and options tell how it is drawn, and Shape lists the four outline kinds.
 */
public interface HighLight {

    RectF getRectF(View targetView);

    HighlightOptions getOptions();

    float getRadius();

    Shape getShape();

    int getRound();

    enum Shape {
        /**
         * 圆形
         */
        CIRCLE,

        /**
         * 矩形
         */
        RECTANGLE,

        /**
         * 椭圆
         */
        OVAL,
        /**
         * 圆角矩形
         */
        ROUND_RECTANGLE
    }
}
