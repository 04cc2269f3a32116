/*
 * Stand-in for RongCloud IMLib's MessageContent: the base of every message content, carrying the
 * sender's user info when the sender attached it.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
