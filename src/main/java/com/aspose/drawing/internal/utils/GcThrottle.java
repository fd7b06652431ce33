/*
 * The static requestGc forwards to a single instance that records when it last called System.gc.
 * Frequent requests therefore cost only a clock read, and the first request always collects
 * because lastGcTime starts at 0.
 */
package com.aspose.drawing.internal.utils;

// Runs a garbage collection at most once per interval.
public final class GcThrottle {
    private static final GcThrottle INSTANCE = new GcThrottle();
    private static final long GC_INTERVAL_MS = 10_000;
    private long lastGcTime = 0;

    private GcThrottle() {
    }

    public static void requestGc() {
        INSTANCE.collectIfDue();
    }

    private void collectIfDue() {
        long now = System.currentTimeMillis();
        if (now - lastGcTime >= GC_INTERVAL_MS) {
            System.gc();
            Thread.yield();
            // The time is taken after the collection, so the 10 second interval counts from when
            // it finished.
            lastGcTime = System.currentTimeMillis();
        }
    }
}
