package com.aspose.drawing.internal.errors;
/**
 * Thrown where data can't be parsed.
 */
public class ParseException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ParseException(String message) {
        super(message);
    }
}
