package com.aspose.drawing.internal.fonterrors;
/**
 * Thrown where a font parser fails; a kind of FontParseException.
 */
public class FontParserException extends FontParseException {
    /**
     * @param message the text that describes the error
     */
    public FontParserException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public FontParserException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
