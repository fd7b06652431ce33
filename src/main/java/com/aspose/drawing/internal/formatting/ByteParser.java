package com.aspose.drawing.internal.formatting;

import com.aspose.drawing.internal.uri.FormatProvider;

import java.math.BigInteger;

/**
 * Reads signed bytes (-128 to 127) written in a culture's number format (see
 * {@link NumberParsing}).
 */
public final class ByteParser {
    private static final BigInteger MAX = BigInteger.valueOf(127);

    private ByteParser() {
    }

    public static byte parse(String s) {
        return parse(s, NumberParsing.INTEGER, null);
    }

    public static byte parse(String s, FormatProvider provider) {
        return parse(s, NumberParsing.INTEGER, provider);
    }

    public static byte parse(String s, int style) {
        return parse(s, style, null);
    }

    /**
     * @throws com.aspose.drawing.internal.Exceptions.OverflowException out of -128 to 127
     */
    public static byte parse(String s, int style, FormatProvider provider) {
        return (byte)NumberParsing.parseInteger(s, style, provider, -128, MAX);
    }
}
