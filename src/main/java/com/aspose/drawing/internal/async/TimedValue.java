/*
 * Pairs an integer index with a timestamp. The public constructor turns a tick count into a
 * TimeSpan first, and both constructors end in the package one, which copies the timestamp into
 * the field's own TimeSpan with copyTo.
 */
package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.uri.TimeSpan;

/// Timed value
public class TimedValue {
    public TimedValue(int index, long timestamp) {
        this(index, TimeSpan.fromTicksValue(timestamp));
    }

    TimedValue(int index, TimeSpan timestamp) {
        timestamp.copyTo(this.timestamp);
        this.index = index;
    }

    /// Timestamp
    public final TimeSpan timestamp = new TimeSpan();
    /// Index
    public final int index;

    /// Create timed value
    public static TimedValue of(int index, TimeSpan timestamp) {
        return new TimedValue(index, timestamp);
    }
}
