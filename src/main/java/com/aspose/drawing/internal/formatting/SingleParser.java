/*
 * Reads floats by passing each overload's arguments to the matching DoubleParser.parse and
 * narrowing its double, so accepted text and thrown exceptions come from DoubleParser alone.
 */
package com.aspose.drawing.internal.formatting;

import com.aspose.drawing.internal.uri.FormatProvider;

/**
 * Reads floats written in a culture's number format (see {@link DoubleParser}).
 */
public final class SingleParser {
    private SingleParser() {
    }

    public static float parse(String s) {
        // The cast rounds to the nearest float; doubles beyond float range become infinity.
        return (float)DoubleParser.parse(s);
    }

    public static float parse(String s, FormatProvider provider) {
        return (float)DoubleParser.parse(s, provider);
    }

    public static float parse(String s, int style) {
        return (float)DoubleParser.parse(s, style);
    }

    public static float parse(String s, int style, FormatProvider provider) {
        return (float)DoubleParser.parse(s, style, provider);
    }
}
