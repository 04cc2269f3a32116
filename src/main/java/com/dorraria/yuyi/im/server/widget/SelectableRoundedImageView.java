/*
 * Clips the normal image drawing to a rounded rectangle that covers the whole view, recomputed on
 * each draw from the current size.
 */
package com.dorraria.yuyi.im.server.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image with rounded corners (a fifth of the shorter side, e.g. a
 * portrait in a list).
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a fifth of the shorter side: a 100 by 60 view gets corners of radius 12,
        // and a 100 by 100 view gets 20.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Save and restore limit the clip to this view's own drawing. The path and rectangle
        // fields are reused instead of being allocated on every frame.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
