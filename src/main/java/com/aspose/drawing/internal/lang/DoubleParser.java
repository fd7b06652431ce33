package com.aspose.drawing.internal.lang;

import com.aspose.drawing.internal.uri.FormatProvider;

/**
 * Reads doubles; see {@link com.aspose.drawing.internal.formatting.DoubleParser}.
 */
public final class DoubleParser {
    private DoubleParser() {
    }

    /**
     * Reads the double into result[0] when the text is a number in the style.
     *
     * @return whether it was
     */
    public static boolean tryParse(String s, int style, FormatProvider provider, double[] result) {
        return com.aspose.drawing.internal.formatting.DoubleParser.tryParse(s, style, provider, result);
    }
}
