/*
 * Stand-in for JPush's Huawei plugin service (JPush's vendor plugins are not served): JPush takes
 * the HMS token and the HMS messages forwarded to it. With no JPush server on this host it keeps
 * them in memory. Only the members the app calls.
 */
package cn.jpush.android.service;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PluginHuaweiPlatformsService extends HmsMessageService {
    private String token;
    private final List<RemoteMessage> messages = new ArrayList<>();

    @Override
    public void onNewToken(String token) {
        this.token = token;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        messages.add(message);
    }

    /** The last HMS token forwarded. */
    public String getToken() {
        return token;
    }

    /** The HMS messages forwarded so far. */
    public List<RemoteMessage> getMessages() {
        return messages;
    }
}
