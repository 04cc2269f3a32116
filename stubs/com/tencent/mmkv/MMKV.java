/*
 * Stand-in for Tencent's MMKV key-value store, whose native library does not load on a JVM.
 * Only the members the app calls: an MMKV is opened over the SharedPreferences of its id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps the context the stores are opened with; returns the root directory. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }
}
