/*
 * Stand-in for RongCloud IMKit's RongSwipeRefreshLayout: the pull-to-refresh frame of the
 * conversation list.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RongSwipeRefreshLayout extends SwipeRefreshLayout {

    public RongSwipeRefreshLayout(Context context) {
        super(context);
    }

    public RongSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
