/*
 * Stand-in for XBanner's BaseBannerInfo (XBanner is not served): what a banner item gives, which
 * the app's banner models implement.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
