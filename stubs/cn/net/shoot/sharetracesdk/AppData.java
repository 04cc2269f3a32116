/*
 * Stand-in for ShareTrace's AppData (ShareTrace is not served): the install parameters the SDK
 * hands back. Only the member the app reads.
 */
package cn.net.shoot.sharetracesdk;

public class AppData {
    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    public String getParamsData() {
        return paramsData;
    }
}
