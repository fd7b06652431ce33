package com.aspose.drawing.internal.parsing;

/**
 * The same error as errors.ParseException.
 */
public class ReadException extends com.aspose.drawing.internal.errors.ParseException {
    /**
     * @param message the text that describes the error
     */
    public ReadException(String message) {
        super(message);
    }
}
