/*
 * Holds a date as an XMP value together with the pattern it was read with, so it can be written
 * back in the same shape. The string constructor first tries a whole-string match through
 * parseDate. If that fails, it tries a date part followed by a time part. The other constructors
 * fix the pattern to DATE_PATTERN. toXmpString picks the output form from format, and getDate and
 * setDate convert to and from java.util.Date.
 */
package com.aspose.drawing.internal.basictypes;

import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public final class DateValue extends XmpValueBase {
    public static final String EMPTY = "";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final char DATE_TIME_SEPARATOR = 84;
    private static final char DATE_SEPARATOR = 45;
    /**
     * parseDate tries these in array order and keeps the first one that parses exactly, so a
     * shorter pattern is always tested before the longer ones after it.
     */
    private final String[] formatPatterns = new String[]{"yyyy", "yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd HH:mm",
                                                         "yyyy-MM-dd HH:mm:ss", "", "", "", ""};
    /**
     * This is the pattern toXmpString renders with. Null makes it fall back to
     * DateTimeValue.toString, and EMPTY is what parseDate sets when only the general parse
     * succeeded.
     */
    private String format;
    private com.aspose.drawing.internal.uri.DateTimeValue dateTime;

    public DateValue(java.util.Date date) {
        this(com.aspose.drawing.internal.uri.DateTimeValue.fromDate(date));
    }

    /**
     * Stores the given DateTimeValue reference through setDateTime, replacing the fresh instance,
     * and fixes the output pattern to DATE_PATTERN.
     */
    private DateValue(com.aspose.drawing.internal.uri.DateTimeValue dateTime) {
        this.dateTime = new com.aspose.drawing.internal.uri.DateTimeValue();
        setDateTime(dateTime);
        this.format = DATE_PATTERN;
    }

    /**
     * Every path that does not set valid ends in the ArgumentException at the bottom, so a
     * constructed instance always holds a parsed date.
     */
    public DateValue(String dateString) {
        this.dateTime = new com.aspose.drawing.internal.uri.DateTimeValue();
        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(dateString)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("dateString");
        }

        boolean valid = false;
        com.aspose.drawing.internal.uri.DateTimeValue d = new com.aspose.drawing.internal.uri.DateTimeValue();
        // The one-element arrays serve as out-parameters for parseDate; results are read back from
        // index 0 only on success.
        com.aspose.drawing.internal.uri.DateTimeValue[] dHolder = new com.aspose.drawing.internal.uri.DateTimeValue[]{d};
        // format is still null at this point, and parseDate overwrites the holder on both success
        // and failure.
        String[] fmtHolder = new String[]{this.format};
        if (parseDate(dateString, dHolder, fmtHolder)) {
            d = dHolder[0];
            this.format = fmtHolder[0];
            setDateTime(d);
            valid = true;
        } else if (com.aspose.drawing.internal.uri.StringFormatter.contains(dateString,
                                                                            com.aspose.drawing.internal.uri.StringFormatter.repeatChar(
                                                                                    (char) 84, 1))) {
            String[] parts = com.aspose.drawing.internal.uri.StringFormatter.split(dateString,
                                                                                   new char[]

                                                                                           {});
            // Only a split into exactly two parts takes the date-plus-time path; any other count
            // leads to the exception.
            if (parts.length == 2) {
                com.aspose.drawing.internal.uri.DateTimeValue dPart = new com.aspose.drawing.internal.uri.DateTimeValue();
                com.aspose.drawing.internal.uri.DateTimeValue[] dPartHolder = new com.aspose.drawing.internal.uri.DateTimeValue[]{dPart};
                String[] fmtPartHolder = new String[]{null};
                if (parseDate(parts[0], dPartHolder, fmtPartHolder)) {
                    dPart = dPartHolder[0];
                    // A second part containing the character code 45 is handled as a time with an
                    // offset; only the else branch below can set valid.
                    if (com.aspose.drawing.internal.uri.StringFormatter.contains(parts[1],
                                                                                 com.aspose.drawing.internal.uri.StringFormatter.repeatChar(
                                                                                         (char) 45, 1))) {
                        this.format = EMPTY;

                        String[] parts1 = com.aspose.drawing.internal.uri.StringFormatter.split(parts[1],
                                                                                               new char[]

                                                                                                       {});
                        if (parts1.length == 2) {
                            com.aspose.drawing.internal.uri.TimeSpan timeZoneOffset = new com.aspose.drawing.internal.uri.TimeSpan();
                            try {
                                // the offset is only parsed; such a value is still rejected below
                                timeZoneOffset = com.aspose.drawing.internal.uri.TimeSpan.parse(parts1[1]);
                            } catch (RuntimeException ignored) {
                            }
                        }
                    } else {
                        try {
                            // The time part is parsed as a TimeSpan and added to the parsed date;
                            // a parse failure leaves valid false. this.format was never assigned
                            // on this path, so it stays null and toXmpString uses
                            // DateTimeValue.toString.
                            dPart = dPart.addTimeSpan(com.aspose.drawing.internal.uri.TimeSpan.parse(parts[1]));

                            setDateTime(dPart);
                            valid = true;
                        } catch (RuntimeException ignored) {
                        }
                    }
                }
            }
        }
        if (!valid) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException(
                    com.aspose.drawing.internal.uri.StringFormatter.format("Invalid date format: {0}",
                                                                           new Object[]{dateString}),
                    "dateString");
        }
    }

    /**
     * This is the public route to the private constructor, so the result renders with
     * DATE_PATTERN.
     */
    public static DateValue fromDateTime(com.aspose.drawing.internal.uri.DateTimeValue date) {
        return new DateValue(date);
    }

    /**
     * Converts from the held DateTimeValue on every call rather than caching a Date.
     */
    public java.util.Date getDate() {
        return DateTimeValue.toDate(getDateTime());
    }

    public void setDate(java.util.Date date) {
        setDateTime(DateTimeValue.fromDate(date));
    }

    public com.aspose.drawing.internal.uri.DateTimeValue getDateTime() {
        return dateTime;
    }

    /**
     * Stores the reference as given, without copying it.
     */
    void setDateTime(com.aspose.drawing.internal.uri.DateTimeValue dateTime) {
        this.dateTime = dateTime;
    }

    public String getFormat() {
        return format;
    }

    @Override
    public String toXmpString() {
        // For example, a value built from a java.util.Date has format DATE_PATTERN and is written
        // as year-month-day only, dropping any time of day.
        return format == null ? (getDateTime()).toString() :
               (getDateTime()).toFormattedString(format);
    }

    /**
     * Resets result to DEFAULT_VALUE and fmt to null first, so a false return leaves exactly those
     * values. It tries each pattern with an exact invariant-culture parse, then one general
     * invariant parse, whose success sets fmt to EMPTY.
     */
    private boolean parseDate(String value, com.aspose.drawing.internal.uri.DateTimeValue[] result, String[] fmt) {
        com.aspose.drawing.internal.uri.DateTimeValue.DEFAULT_VALUE.copyTo(result[0]);
        fmt[0] = null;
        com.aspose.drawing.internal.uri.DateTimeValue d = new com.aspose.drawing.internal.uri.DateTimeValue();
        for (String fmt0 : formatPatterns) {
            com.aspose.drawing.internal.uri.DateTimeValue[] dh = new com.aspose.drawing.internal.uri.DateTimeValue[]{d};
            boolean failed = !com.aspose.drawing.internal.uri.DateTimeValue.tryParseExact(value, fmt0,
                                                                                          com.aspose.drawing.internal.globalization.Culture.getInvariant(),
                                                                                          0, dh);
            // d is taken back from the out-parameter whether or not this pattern matched, and is
            // copied into result only on a match.
            d = dh[0];
            if (!failed) {
                fmt[0] = fmt0;
                d.copyTo(result[0]);
                return true;
            }
        }

        com.aspose.drawing.internal.uri.DateTimeValue d1;
        try {
            d1 = com.aspose.drawing.internal.uri.DateTimeValue.parse(
                    value,
                    com.aspose.drawing.internal.globalization.Culture.getInvariant(),
                    128);
        } catch (RuntimeException ignored) {
            // Any runtime exception from the general parse counts as failure instead of
            // propagating.
            return false;
        }
        fmt[0] = EMPTY;
        d1.copyTo(result[0]);
        return true;
    }
}
