/*
 * Draws a round red badge with centered white text that can be dragged by a finger. The down
 * position is kept in downX and downY. Each move offsets the view by the distance from that point,
 * and on release the offset goes back to zero. Only a lift, not a cancel, farther than three times
 * the badge's larger side calls the listener.
 */
package com.dorraria.yuyi.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The red unread badge. Dragged farther than a few times its own size and let go, it tells the
 * drag listener (which clears the unread messages); let go nearer, it springs back.
 */
public class DragPointView extends AppCompatTextView {

    public interface OnDragListencer {
        void onDragOut();
    }

    private OnDragListencer dragListencer;
    private float downX;
    private float downY;

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F43530"));
        // A radius this large, compared with a small badge, rounds it into a circle or a pill.
        background.setCornerRadius(100f);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setDragListencer(OnDragListencer dragListencer) {
        this.dragListencer = dragListencer;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, because translating the view would shift
                // coordinates taken relative to the view in the middle of the drag.
                downX = event.getRawX();
                downY = event.getRawY();
                // Keeps the parent, e.g. a scrolling list, from taking the gesture over, so moves
                // keep coming here; this is undone on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                setTranslationX(0);
                setTranslationY(0);
                getParent().requestDisallowInterceptTouchEvent(false);
                // Squared distances are compared, so no square root is needed: for a 20 px badge
                // the limit is 60, and a release 50 px right and 40 px down gives 2500 + 1600 =
                // 4100 > 3600, which counts as dragged out.
                float limit = 3 * Math.max(getWidth(), getHeight());
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx * dx + dy * dy > limit * limit
                        && dragListencer != null) {
                    dragListencer.onDragOut();
                }
                return true;
            default:
                // Other actions, such as a second pointer, get TextView's usual handling.
                return super.onTouchEvent(event);
        }
    }
}
