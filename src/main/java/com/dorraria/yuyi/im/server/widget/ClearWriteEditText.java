package com.dorraria.yuyi.im.server.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * The input field of the account screens (phone, code, password). A field whose input is refused
 * shakes sideways to point the user at it.
 */
public class ClearWriteEditText extends EditText {

    public ClearWriteEditText(Context context) {
        super(context);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shakes the field: five swings of 10 pixels to each side within a second.
     */
    public void setShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
