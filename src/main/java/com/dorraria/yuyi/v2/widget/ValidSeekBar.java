/*
 * A 0–100 slide-to-verify seek bar: progress may only move forward in small steps, and releasing
 * anywhere short of the maximum resets it to 0. It registers itself as its own change listener,
 * keeps the last accepted progress in oldsign, and forwards accepted changes and touch start/stop
 * to an optional callback. Status strings are kept in text, and refreshText restores the prompt.
 */
package com.dorraria.yuyi.v2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 拖拽滑块控件
 */
public class ValidSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    private String textStr = "拖动滑块验证";
    private String text = "拖动滑块验证";
    private int textSize = 20;
    private String textColor = "#607B8B";
    private Paint mPaint;
    private Context context;
    /**
     * Last accepted progress; starts at 0 and is the value the thumb snaps back to.
     */
    private int oldsign;
    private ValidateSeekBarCallBack callback;
    private boolean touch = false;

    public ValidSeekBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ValidSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ValidSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * When used as a touch listener, returning true consumes the event so the bar cannot be
     * dragged; setTouchUnEnable controls this.
     */
    @Override
    public boolean onTouch(View view, MotionEvent arg1) {
        return touch;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor(textColor));
        mPaint.setTextSize(textSize);
        // With max 100 the largest allowed step is 100 / 9 + 1 = 12 (integer division).
        setMax(100);
        // A SeekBar holds one change listener, so replacing it from outside would turn off the
        // step checks below.
        setOnSeekBarChangeListener(this);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Clears the prompt once the thumb has left 0 but is still below 12.
        if (progress < seekBar.getMax() / 9 + 1 && progress != 0) {
            text = "";
        }
        // Example: oldsign 30, so the limit is 42; progress 45 is reset to 30 while 40 is
        // accepted. The reset calls back into this method with the restored value, which the else
        // branch then reports to the callback.
        if (progress > oldsign + (seekBar.getMax() / 9 + 1)) {
            seekBar.setProgress(oldsign);
        } else {
            seekBar.setProgress(progress);
            oldsign = progress;
            if (callback != null) {
                callback.onProgressChangedCallBack(seekBar, progress, fromUser);
            }
        }
    }

    /**
     * Snaps to the last accepted progress when touch starts, so tapping far along the track does
     * not move the thumb.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.setProgress(oldsign);
        if (callback != null) {
            callback.onStartTrackingTouchCallBack(seekBar);
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        int proc = seekBar.getProgress();
        // Only exactly 100 counts as passed; anything less resets both oldsign and progress to 0,
        // so the next attempt starts from the left.
        if (proc != seekBar.getMax()) {
            oldsign = 0;
            seekBar.setProgress(0);
            text = "拖动滑块验证";
        } else {
            text = "验证通过";
        }
        if (callback != null) {
            callback.onStopTrackingTouchCallBack(seekBar);
        }
    }

    public void setValidateSeekBarCallBack(ValidateSeekBarCallBack callback) {
        this.callback = callback;
    }

    /**
     * 控制滑块不可用手动滑动
     */
    public void setTouchUnEnable(boolean touch) {
        this.touch = touch;
    }

    public void refreshText() {
        text = textStr;
    }

    public interface ValidateSeekBarCallBack {
        void onProgressChangedCallBack(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouchCallBack(SeekBar seekBar);

        void onStopTrackingTouchCallBack(SeekBar seekNBar);
    }

}
