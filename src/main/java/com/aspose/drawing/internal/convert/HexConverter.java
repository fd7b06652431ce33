package com.aspose.drawing.internal.convert;

import com.aspose.drawing.internal.Exceptions.FormatException;

/**
 * Reads numbers written in hexadecimal.
 */
public final class HexConverter {
    private HexConverter() {
    }

    /**
     * The 32-bit value of up to eight hexadecimal digits, such as an ARGB color.
     *
     * @throws FormatException when the text has no hexadecimal digits, another character or more
     *         than eight digits
     */
    public static int parseHex(String text) {
        if (text == null || text.length() == 0 || text.length() > 8) {
            throw new FormatException("Could not find any recognizable digits.");
        }
        try {
            return (int) Long.parseLong(text, 16);
        } catch (NumberFormatException e) {
            throw new FormatException("Could not find any recognizable digits.");
        }
    }
}
