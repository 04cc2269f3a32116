/*
 * Stand-in for FlutterBoost's FlutterBoost (not served; the Flutter pages are Dart code outside
 * this project). Only the members the app calls: setup keeps the delegate, makes the engine and
 * hands it to the callback, and follows the activities to answer currentActivity(); events go
 * through the plugin, the native end of the Flutter side.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    private final List<Activity> activities = new ArrayList<>();
    private FlutterEngine engine;
    private Activity topActivity;

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        plugin.setDelegate(delegate);
        engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (topActivity == activity) {
                    topActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                }
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public FlutterBoostPlugin getPlugin() {
        return plugin;
    }

    public Activity currentActivity() {
        return topActivity;
    }

    /** The activities created and not yet destroyed, oldest first. */
    List<Activity> activities() {
        return activities;
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        return plugin.addEventListener(key, listener);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        plugin.sendEventToFlutter(key, args);
    }
}
