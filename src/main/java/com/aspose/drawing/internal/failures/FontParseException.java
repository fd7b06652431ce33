package com.aspose.drawing.internal.failures;
/**
 * The same error as internal.fonterrors.FontParseException.
 */
public class FontParseException extends com.aspose.drawing.internal.fonterrors.FontParseException {
    /**
     * @param message the text that describes the error
     */
    public FontParseException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public FontParseException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
