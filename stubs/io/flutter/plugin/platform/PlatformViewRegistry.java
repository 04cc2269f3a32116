/*
 * Stand-in for the Flutter embedding's PlatformViewRegistry: keeps each platform view factory
 * under its view type, where a Flutter page embedding that view type finds it.
 */
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /** False when the view type already has a factory. */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
