/*
 * Stand-in for UT analytics' app status monitor (not served): counts the activity starts it is told
 * of. Only the members the app calls.
 */
package com.ut.mini.core.appstatus;

import android.app.Activity;

public class UTMCAppStatusMonitor {
    private static final UTMCAppStatusMonitor INSTANCE = new UTMCAppStatusMonitor();

    private int startedCount;

    public static UTMCAppStatusMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }
}
