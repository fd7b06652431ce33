package com.aspose.drawing.internal.errors;
/**
 * Thrown where JPEG data is invalid.
 */
public class JpegDataException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public JpegDataException(String message) {
        super(message);
    }
}
