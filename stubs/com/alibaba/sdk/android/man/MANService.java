/*
 * Stand-in for Alibaba Mobile Analytics' (MAN) service (not served). Only the members the app calls.
 */
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics manAnalytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return manAnalytics;
    }
}
