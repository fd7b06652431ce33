package com.aspose.drawing.internal.formats;

/**
 * The same error as errors.TiffReadException.
 */
public class TiffReadException extends com.aspose.drawing.internal.errors.TiffReadException {
    /**
     * @param message the text that describes the error
     */
    public TiffReadException(String message) {
        super(message);
    }
}
