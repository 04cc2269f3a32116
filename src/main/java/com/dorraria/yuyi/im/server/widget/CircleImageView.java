/*
 * Clips the normal image drawing to a circle centred in the view. The circle is rebuilt on every
 * draw, so it follows size changes.
 */
package com.dorraria.yuyi.im.server.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image inside the largest circle the view holds (e.g. a portrait).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused across draws, so it is reset first. The radius is half the shorter
        // side: a 100 by 60 view gets a circle of radius 30 centred at (50, 30).
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving before the clip and restoring after it keeps the clip from reaching anything
        // drawn on the canvas after this view's image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
