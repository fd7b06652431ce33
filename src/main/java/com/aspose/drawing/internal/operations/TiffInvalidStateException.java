package com.aspose.drawing.internal.operations;

/**
 * The same error as errors.TiffInvalidStateException.
 */
public class TiffInvalidStateException extends com.aspose.drawing.internal.errors.TiffInvalidStateException {
    /**
     * @param message the text that describes the error
     */
    public TiffInvalidStateException(String message) {
        super(message);
    }
}
