package com.aspose.drawing.internal.primitives;

import com.aspose.drawing.internal.formatting.NumberParsing;
import com.aspose.drawing.internal.uri.FormatProvider;

import java.math.BigInteger;

/**
 * Reads unsigned bytes (0 to 255), in a culture's number format or in a base.
 */
public final class ByteParser {
    private static final BigInteger MAX = BigInteger.valueOf(255);

    private ByteParser() {
    }

    public static byte parse(String s) {
        return parse(s, (FormatProvider)null);
    }

    /**
     * @throws com.aspose.drawing.internal.Exceptions.OverflowException out of 0 to 255
     */
    public static byte parse(String s, FormatProvider provider) {
        return (byte)NumberParsing.parseInteger(s, NumberParsing.INTEGER, provider, 0, MAX);
    }

    /**
     * The byte written in the base: 2, 8, 10 or 16.
     */
    public static byte parse(String s, int fromBase) {
        return (byte)NumberParsing.parseInBase(s, fromBase, MAX);
    }

    /**
     * Same as {@link #parse(String, int)}; a base has no culture.
     */
    public static byte parse(String s, int fromBase, FormatProvider provider) {
        return parse(s, fromBase);
    }
}
