/*
 * Stand-in for FlutterBoost's FlutterBoostPlugin, the native end of the channel the Dart pages
 * talk through. It keeps the native event listeners and records the events sent to Flutter; its
 * pushNativeRoute, pushFlutterRoute, popRoute and sendEventToNative are what a Flutter page's
 * BoostNavigator and BoostChannel call, so the host's side can act as a Flutter page would.
 */
package com.idlefish.flutterboost;

import android.app.Activity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FlutterBoostPlugin {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> eventsToFlutter = new ArrayList<>();
    private FlutterBoostDelegate delegate;

    void setDelegate(FlutterBoostDelegate delegate) {
        this.delegate = delegate;
    }

    ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        List<EventListener> added = list;
        return () -> added.remove(listener);
    }

    void sendEventToFlutter(String key, Map<String, Object> args) {
        eventsToFlutter.add(new AbstractMap.SimpleEntry<>(key, args));
    }

    /** The events the native side sent to Flutter, in order, as key and arguments. */
    public List<Map.Entry<String, Map<String, Object>>> eventsToFlutter() {
        return eventsToFlutter;
    }

    /** A Flutter page's event to native: every listener added for the key gets it. */
    public void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            return;
        }
        for (EventListener listener : new ArrayList<>(list)) {
            listener.onEvent(key, args);
        }
    }

    /** A Flutter page pushing a page that is not a Flutter route. */
    public void pushNativeRoute(String pageName, Map<String, Object> arguments) {
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName).arguments(arguments).build());
    }

    /** A Flutter page pushing another Flutter route; the new page gets its own unique id. */
    public void pushFlutterRoute(String pageName, Map<String, Object> arguments) {
        delegate.pushFlutterRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName).uniqueId(UUID.randomUUID().toString()).arguments(arguments).build());
    }

    /**
     * A Flutter page closing itself with a result. Unless the delegate handles it, the container
     * activity with that unique id finishes and hands the result back to whoever started it.
     */
    public void popRoute(String uniqueId, Map<String, Object> result) {
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .uniqueId(uniqueId).arguments(result).build();
        if (delegate.popRoute(options)) {
            return;
        }
        for (Activity activity : new ArrayList<>(FlutterBoost.instance().activities())) {
            if (activity instanceof FlutterBoostActivity
                    && uniqueId.equals(((FlutterBoostActivity) activity).getUniqueId())) {
                ((FlutterBoostActivity) activity).finishContainer(result);
                return;
            }
        }
    }
}
