/*
 * Stand-in for FlutterBoost's ListenerRemover: removes the listener addEventListener added.
 */
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
