/*
 * Stand-in for RongCloud push's HMS service (RongCloud is not served): the base the app's Huawei
 * push service extends. It keeps the HMS token it is handed, which RongCloud would register for
 * offline pushes; there is no push server on this host.
 */
package io.rong.push.platform.hms;

import com.huawei.hms.push.HmsMessageService;

public class HMSPushService extends HmsMessageService {
    static String token;

    @Override
    public void onNewToken(String token) {
        HMSPushService.token = token;
    }
}
