package com.aspose.drawing.internal.exceptions;
/**
 * The same error as internal.errors.TiffInvalidStateException.
 */
public class TiffInvalidStateException extends com.aspose.drawing.internal.errors.TiffInvalidStateException {
    /**
     * @param message the text that describes the error
     */
    public TiffInvalidStateException(String message) {
        super(message);
    }
}
