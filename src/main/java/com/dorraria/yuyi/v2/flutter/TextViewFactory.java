/*
 * Creates Flutter platform views: it decodes the creation arguments with StandardMessageCodec,
 * casts them to a string-keyed map and passes them, with the context and view id, to a new
 * SimpleTextView.
 */
package com.dorraria.yuyi.v2.flutter;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class TextViewFactory extends PlatformViewFactory {

    public TextViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        Map<String, Object> params = (Map<String, Object>) args;
        return new SimpleTextView(context, viewId, params);
    }
}
