package com.aspose.drawing.internal.lang;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;

/**
 * Reads "True" and "False", in any case and with white space around them.
 */
public final class BooleanParser {
    private BooleanParser() {
    }

    /**
     * @throws ArgumentNullException when the text is null
     * @throws FormatException for any other text
     */
    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        String text = value.trim();
        if (text.equalsIgnoreCase("True")) {
            return true;
        }
        if (text.equalsIgnoreCase("False")) {
            return false;
        }
        throw new FormatException("String was not recognized as a valid Boolean.");
    }
}
