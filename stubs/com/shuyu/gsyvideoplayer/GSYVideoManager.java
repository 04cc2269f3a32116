/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): tells whether a player covers the
 * window and takes it off. Only the members the app calls.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    public static boolean isFullState(Activity activity) {
        return findFull(activity) != null;
    }

    /** Leaves the window fullscreen; false when no player covers the window. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        StandardGSYVideoPlayer full = findFull(activity);
        if (full == null) {
            return false;
        }
        full.clearFullscreen(activity);
        return true;
    }

    /** The stand-in players play nothing, so there is no playback to release. */
    public static void releaseAllVideos() {
    }

    public static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static StandardGSYVideoPlayer findFull(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewWithTag(StandardGSYVideoPlayer.FULL_TAG);
    }
}
