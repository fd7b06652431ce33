package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.arrays4.TypeMarker;

import java.util.TimeZone;

@TypeMarker
public final class TimeZoneOffsets {
    /**
     * A null zone is rejected explicitly. For any other kind, the zone's offset at that instant is
     * used; TimeZone.getOffset(long) includes daylight saving.
     */
    public static TimeSpan fromTimeZone(TimeZone timeZone, DateTimeValue timestamp) {
        if (timeZone == null) {
            throw new NullReferenceException();
        }

        int offsetMilliseconds;
        // Kind 1 takes a zero offset without consulting the zone.
        if (timestamp.getKind() == 1) {
            offsetMilliseconds = 0;
        } else {
            offsetMilliseconds = timeZone.getOffset(timestamp.toJavaMillis());
        }

        return TimeSpan.fromMilliseconds(offsetMilliseconds);
    }

    /** The offset of the zone from UTC at the instant, as {@link #fromTimeZone(TimeZone, DateTimeValue)}. */
    public static TimeSpan getUtcOffset(TimeZone timeZone, DateTimeValue timestamp) {
        return fromTimeZone(timeZone, timestamp);
    }

    private TimeZoneOffsets() {
        /* private constructor of utility class */
    }
}
