package com.aspose.drawing.internal.errors;
/**
 * Thrown where TIFF data can't be written.
 */
public class TiffWriteException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public TiffWriteException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TiffWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
