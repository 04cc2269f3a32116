/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the activity between portrait
 * and landscape when asked. It follows no rotation sensor. Only the members the app calls.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private boolean landscape;

    /** The player is not needed to turn the activity. */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Kept for the callers; with no sensor followed, it changes nothing here. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Turns to landscape, or back to portrait when already turned. */
    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Turns back to portrait if resolveByClick turned to landscape. */
    public void backToProtVideo() {
        if (landscape) {
            resolveByClick();
        }
    }

    /** No sensor listener is registered, so there is none to release. */
    public void releaseListener() {
    }
}
