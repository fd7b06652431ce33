package com.aspose.drawing.internal.util3;

import com.aspose.drawing.internal.uri.StringFormatter;

@Deprecated
public class NumericFormat {

    /**
     * Converts the double value to int; values above Integer.MAX_VALUE
     * yield Integer.MIN_VALUE.
     */
    public static int toIntClamped(double value) {
        // NaN falls through and casts to 0. Values below Integer.MIN_VALUE cast to
        // Integer.MIN_VALUE.
        if (value > Integer.MAX_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Converts the value to a hex string of exactly the given width.
     *
     * @param width number of hex digits; must be positive
     */
    public static String toHexPadded(int value, int width) {
        assert width > 0;
        // A negative value gives eight two's-complement digits. Examples: toHexPadded(-1, 4) is
        // "ffff" and toHexPadded(255, 4) is "00ff".
        return fitToWidth(Integer.toHexString(value), width);
    }

    /**
     * Left-pads the text with '0' up to the width, or keeps only its last
     * width characters when it is longer.
     */
    public static String fitToWidth(String text, int width) {
        int cur = text.length();
        if (cur == width) {
            return text;
        } else if (cur < width) {
            return StringFormatter.repeat('0', width - cur) + text;
        } else {
            // Keeps the low-order end. Example: "12345" at width 3 becomes "345".
            return text.substring(cur - width, cur);
        }
    }

}
