/*
 * Stand-in for Alibaba UT analytics' hit builders (not served): a hit is a map of fields, built
 * from the properties given. Only the members the app calls.
 */
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {
    public static class UTHitBuilder {
        protected final Map<String, String> hit = new HashMap<>();

        public UTHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                hit.putAll(properties);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
