/*
 * Stand-in for Alibaba Mobile Analytics' (MAN) analytics entry (not served): holds the default
 * tracker. Only the members the app calls.
 */
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

import com.ut.mini.UTTracker;

public class MANAnalytics {
    private final UTTracker defaultTracker = new UTTracker();
    private Application application;

    /** Starts analytics for the app (the SDK then follows its activities); nothing is sent here. */
    public void init(Application application, Context context) {
        this.application = application;
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }
}
