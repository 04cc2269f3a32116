/*
 * Stand-in for willy's ScaleRatingBar (not served): the platform RatingBar in whole stars, with
 * the library's rating listener. Only the members the app calls.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStepSize(1f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) ->
                listener.onRatingChange(this, rating, fromUser));
    }
}
