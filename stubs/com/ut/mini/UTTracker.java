/*
 * Stand-in for Alibaba UT analytics' tracker (not served): nothing is sent anywhere; the hits it is
 * given are kept in memory, in the order sent.
 */
package com.ut.mini;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UTTracker {
    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    public void send(Map<String, String> hit) {
        sentHits.add(hit);
    }

    /** The hits sent so far. */
    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return new ArrayList<>(sentHits);
        }
    }
}
