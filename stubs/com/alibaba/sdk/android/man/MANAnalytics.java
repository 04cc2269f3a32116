/*
 * Stand-in for Alibaba Mobile Analytics' (MAN) analytics entry (not served): holds the default
 * tracker. Only the members the app calls.
 */
package com.alibaba.sdk.android.man;

import com.ut.mini.UTTracker;

public class MANAnalytics {
    private final UTTracker defaultTracker = new UTTracker();

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }
}
