/*
 * Shows messages as Android toasts on the application context App.sInstance. String messages get a
 * white TextView on a gray rounded background, while resource IDs use the standard Toast.makeText
 * view. String overloads that take a duration pass the toast to showMyToast, which re-shows it on
 * a Timer for that many milliseconds. The other overloads show the toast once.
 */
package com.dorraria.yuyi.im.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dorraria.yuyi.im.App;
import com.dorraria.yuyi.im.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    /**
     * Static flag, false until set, that gates showLog.
     */
    public static boolean isShow;

    /**
     * 显示消息
     *
     * @param mess：要显示的消息内容
     */
    public static void showMessage(String mess) {
        // Null or empty text returns without showing anything.
        if (TextUtils.isEmpty(mess))
            return;
        showMess(mess);
    }

    /**
     * 显示消息
     *
     * @param mess：要显示的消息内容
     */
    public static void showMessage(String mess, int dx, int dy,
                                   int duration) {
        if (TextUtils.isEmpty(mess))
            return;
        // showMess takes the duration before the offsets, which reverses this method's argument
        // order.
        showMess(mess, duration, dx, dy);
    }

    /**
     * 显示消息
     *
     * @param res：要显示的消息资源
     */
    public static void showMessage(int res) {
        // Resource messages use the platform toast view, not the custom TextView.
        showMess(res, Toast.LENGTH_SHORT);
    }

    /**
     * 显示消息
     *
     * @param msg：要显示的消息内容
     * @param duration：显示的时长(毫秒)
     */
    public static void showMessage(String msg, int duration) {
        // duration is in milliseconds here. It serves as both the Timer period and the cancel
        // delay, so it must be positive.
        showMess(msg, duration);
    }

    /**
     * 显示消息
     *
     * @param res：要显示的消息资源
     * @param duration：显示的时长 Toast.LENGTH_SHORT或者Toast.LENGTH_LONG
     */
    public static void showMessage(int res, int duration) {
        // duration goes straight to Toast.makeText, so it is a Toast length constant, not
        // milliseconds.
        showMess(res, duration);
    }


    /**
     * log调试模式消息
     *
     * @param mess：要显示的消息内容
     */
    public static void showLog(String mess) {

        if (isShow) {
            showMess(mess);
        }
    }

    private static void showMess(String mess) {

        Toast toast = new Toast(App.sInstance);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textview = new TextView(App.sInstance);
        // Each side's padding comes from DeviceUtils.INSTANCE.dip2px, using 15 horizontally and 10
        // vertically.
        textview.setPadding(DeviceUtils.INSTANCE.dip2px(15f), DeviceUtils.INSTANCE.dip2px(10f), DeviceUtils.INSTANCE.dip2px(15f),
                DeviceUtils.INSTANCE.dip2px(10f));
        textview.setText(mess);
        textview.setTextColor(Color.WHITE);
        textview.setBackgroundResource(R.drawable.dorraria_iol_shape_corn_bg_gray_e_10);
        toast.setView(textview);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void showMess(String mess, int duration) {
        Toast toast = new Toast(App.sInstance);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textview = new TextView(App.sInstance);
        textview.setPadding(DeviceUtils.INSTANCE.dip2px(15f), DeviceUtils.INSTANCE.dip2px(10f), DeviceUtils.INSTANCE.dip2px(15f),
                DeviceUtils.INSTANCE.dip2px(10f));
        textview.setText(mess);
        textview.setTextColor(Color.WHITE);
        textview.setBackgroundResource(R.drawable.dorraria_iol_shape_corn_bg_gray_e_10);
        toast.setView(textview);
        showMyToast(toast, duration);
    }

    private static void showMess(String mess, int duration, int dx, int dy) {
        Toast toast = new Toast(App.sInstance);
        // Anchors the toast bottom-right, with dx and dy passed through
        // DeviceUtils.INSTANCE.dip2px to become the offsets from that corner.
        toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT,
                DeviceUtils.INSTANCE.dip2px(dx), DeviceUtils.INSTANCE.dip2px(dy));
        TextView textview = new TextView(App.sInstance);
        int paddingLR = DeviceUtils.INSTANCE.dip2px(10f);
        int paddingTB = DeviceUtils.INSTANCE.dip2px(5f);
        textview.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
        textview.setText(mess);
        textview.setTextColor(Color.WHITE);
        textview.setBackgroundResource(R.drawable.dorraria_iol_shape_corn_bg_gray_e_10);
        toast.setView(textview);
        // This setting governs each single show, while showMyToast decides the total time on
        // screen.
        toast.setDuration(Toast.LENGTH_LONG);
        showMyToast(toast, duration);
    }

    // 将toast显示指定的时间
    public static void showMyToast(final Toast toast, final int cnt) {
        // One Timer thread runs both tasks. The first shows the toast at once and then every cnt
        // ms. The second cancels the toast and the timer after cnt ms, which ends the repeats.
        // Timer rejects a period of zero or less with IllegalArgumentException.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, cnt);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }

    private static void showMess(int res, int duration) {
        Toast.makeText(App.sInstance, res, duration).show();
    }
}
