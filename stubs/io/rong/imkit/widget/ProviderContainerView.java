/*
 * Stand-in for RongCloud IMKit's ProviderContainerView: the part of a list row that shows a
 * template's view. Each template's view is made once per container and reused.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ProviderContainerView extends FrameLayout {
    private final Map<Class<?>, View> views = new HashMap<>();

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the provider's view (made by its newView the first time) and returns it. */
    public View inflate(IContainerItemProvider provider) {
        View view = views.get(provider.getClass());
        if (view == null) {
            view = provider.newView(getContext(), this);
            views.put(provider.getClass(), view);
        }
        if (getChildCount() != 1 || getChildAt(0) != view) {
            removeAllViews();
            addView(view);
        }
        return view;
    }
}
