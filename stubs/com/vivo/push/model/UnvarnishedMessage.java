/*
 * Stand-in for vivo push's UnvarnishedMessage (pass-through message; vivo push is not served). The
 * app only passes it on.
 */
package com.vivo.push.model;

public class UnvarnishedMessage {
}
