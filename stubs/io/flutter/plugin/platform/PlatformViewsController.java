/*
 * Stand-in for the Flutter embedding's PlatformViewsController: gives the registry platform view
 * factories are registered in.
 */
package io.flutter.plugin.platform;

public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
