package com.aspose.drawing.internal.numbers;

import com.aspose.drawing.internal.formatting.NumberParsing;
import com.aspose.drawing.internal.uri.FormatProvider;

import java.math.BigInteger;

/**
 * Reads unsigned integers (0 to 0xFFFF) written in a culture's number format (see
 * {@link NumberParsing}).
 */
public final class UInt16Parser {
    private static final BigInteger MAX = BigInteger.valueOf(65535);

    private UInt16Parser() {
    }

    public static int parse(String s) {
        return parse(s, NumberParsing.INTEGER, null);
    }

    public static int parse(String s, FormatProvider provider) {
        return parse(s, NumberParsing.INTEGER, provider);
    }

    public static int parse(String s, int style) {
        return parse(s, style, null);
    }

    /**
     * @throws com.aspose.drawing.internal.Exceptions.OverflowException out of range
     */
    public static int parse(String s, int style, FormatProvider provider) {
        return (int) NumberParsing.parseInteger(s, style, provider, 0, MAX);
    }
}
