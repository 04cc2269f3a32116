/*
 * Stand-in for the Flutter embedding's FlutterEngine. No Dart runs here; the engine holds what
 * the app registers on it: its platform views controller.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    public FlutterEngine(Context context) {
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
