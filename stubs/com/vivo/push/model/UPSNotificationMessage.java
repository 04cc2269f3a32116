/*
 * Stand-in for vivo push's UPSNotificationMessage (vivo push is not served). The app only passes
 * it on.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
}
