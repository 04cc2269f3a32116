/*
 * Stand-in for Alibaba Mobile Analytics' (MAN) service provider (not served): one service per
 * process.
 */
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
