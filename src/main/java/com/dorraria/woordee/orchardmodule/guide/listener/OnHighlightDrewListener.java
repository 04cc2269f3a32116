/*
 * Receives a Canvas and the RectF of a highlight area, letting an implementer draw extra content
 * there.
 */
package com.dorraria.woordee.orchardmodule.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 该接口用于监听目标绘制事件
 */
public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF highlightArea);
}
