/*
 * Stand-in for FlutterBoost's FlutterBoostDelegate: the app's routing of the pages Flutter pages
 * push. Only the members the app overrides.
 */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    boolean popRoute(FlutterBoostRouteOptions options);
}
