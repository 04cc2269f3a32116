/*
 * Stand-in for the Flutter embedding's FlutterActivityLaunchConfigs: the background mode a
 * Flutter container is launched with. Only the value the app uses.
 */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque
    }
}
