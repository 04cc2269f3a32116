/*
 * Stand-in for FlutterBoost's EventListener: gets an event a Flutter page sends to native.
 */
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
