package com.aspose.drawing.internal.numbers;

import com.aspose.drawing.internal.formatting.NumberParsing;
import com.aspose.drawing.internal.uri.FormatProvider;

import java.math.BigInteger;

/**
 * Reads unsigned 64-bit integers; the result holds the value's 64 bits.
 */
public final class NumberParser {
    private static final BigInteger MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    private NumberParser() {
    }

    public static long parse(String s) {
        return parse(s, (FormatProvider)null);
    }

    /**
     * The integer written in the culture's number format.
     *
     * @throws com.aspose.drawing.internal.Exceptions.OverflowException out of 0 to 2^64 - 1
     */
    public static long parse(String s, FormatProvider provider) {
        return NumberParsing.parseInteger(s, NumberParsing.INTEGER, provider, 0, MAX);
    }

    /**
     * The integer written in the base: 2, 8, 10 or 16.
     */
    public static long parse(String s, int radix) {
        return NumberParsing.parseInBase(s, radix, MAX);
    }

    /**
     * Same as {@link #parse(String, int)}; a base has no culture.
     */
    public static long parse(String s, int radix, FormatProvider provider) {
        return parse(s, radix);
    }
}
