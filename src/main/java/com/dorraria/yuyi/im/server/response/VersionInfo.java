package com.dorraria.yuyi.im.server.response;

/**
 * The published app version (/app/version): the newest version code, the lowest one still
 * allowed, and where the package is downloaded.
 */
public class VersionInfo {

    private int maxVersion;
    private int minVersion;
    private String refUrl;

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }
}
