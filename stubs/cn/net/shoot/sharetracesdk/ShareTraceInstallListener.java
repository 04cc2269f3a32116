/*
 * Stand-in for ShareTrace's install listener (ShareTrace is not served), as the app implements it.
 */
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String message);
}
