/*
 * Stand-in for the Flutter embedding's PlatformViewFactory: makes a platform view from the
 * creation arguments a Flutter page passes.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    /** The arguments reach create() as the values themselves (see StandardMessageCodec). */
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
