package com.aspose.drawing.internal.parsererrors;
/**
 * Thrown where a font program can't be parsed.
 */
public class ParserException extends com.aspose.drawing.internal.fonterrors.FontParseException {
    /**
     * @param message the text that describes the error
     */
    public ParserException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ParserException(String message, RuntimeException cause) {
        super(message, cause);
    }
}
