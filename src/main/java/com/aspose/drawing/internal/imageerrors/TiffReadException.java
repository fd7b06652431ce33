package com.aspose.drawing.internal.imageerrors;
/**
 * The same error as internal.errors.TiffReadException.
 */
public class TiffReadException extends com.aspose.drawing.internal.errors.TiffReadException {
    /**
     * @param message the text that describes the error
     */
    public TiffReadException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TiffReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
