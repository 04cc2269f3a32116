/*
 * Stand-in for Alibaba Mobile Analytics' (MAN) hit builders (not served): a custom hit carries its
 * event label and the properties given. Only the members the app calls.
 */
package com.alibaba.sdk.android.man;

import com.ut.mini.UTHitBuilders;

public class MANHitBuilders {
    public static final String FIELD_EVENT_LABEL = "_event_label";

    public static class MANCustomHitBuilder extends UTHitBuilders.UTHitBuilder {
        public MANCustomHitBuilder(String eventLabel) {
            hit.put(FIELD_EVENT_LABEL, eventLabel);
        }
    }
}
