/*
 * Stand-in for Huawei HMS push's RemoteMessage (HMS is not served). The app only passes it on.
 */
package com.huawei.hms.push;

public class RemoteMessage {
}
