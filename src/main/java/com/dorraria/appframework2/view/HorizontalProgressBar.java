/*
 * Draws a rounded track across the whole view and a rounded bar over it whose width is
 * currentProgress's share of maxProgress. Each progress setter clamps the value and redraws.
 */
package com.dorraria.appframework2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal bar filled to the current progress of its maximum (100 unless given).
 */
public class HorizontalProgressBar extends View {

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private float currentProgress;
  private float maxProgress = 100f;

  public HorizontalProgressBar(Context context) {
    this(context, null);
  }

  public HorizontalProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    trackPaint.setColor(Color.parseColor("#E5E5E5"));
    progressPaint.setColor(Color.parseColor("#1AB3F0"));
  }

  public void setCurrentProgress(float progress, float maxProgress) {
    // The maximum is set first so the clamp below uses the new one.
    this.maxProgress = maxProgress;
    setCurrentProgress(progress);
  }

  public void setCurrentProgress(float progress) {
    // Keeps progress between 0 and maxProgress: with a maximum of 100, 150 becomes 100 and -5
    // becomes 0.
    currentProgress = Math.max(0f, Math.min(progress, maxProgress));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A radius of half the height rounds the ends into semicircles.
    float radius = getHeight() / 2f;
    rect.set(0, 0, getWidth(), getHeight());
    canvas.drawRoundRect(rect, radius, radius, trackPaint);
    if (maxProgress > 0) {
      // A 200 px wide view at 30 of 100 fills up to x = 60. The guard above stops a zero maximum
      // from being divided by.
      rect.right = getWidth() * currentProgress / maxProgress;
      canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
  }
}
