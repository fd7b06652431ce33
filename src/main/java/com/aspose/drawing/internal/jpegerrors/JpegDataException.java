package com.aspose.drawing.internal.jpegerrors;
/**
 * The same error as internal.errors.JpegDataException.
 */
public class JpegDataException extends com.aspose.drawing.internal.errors.JpegDataException {
    /**
     * @param message the text that describes the error
     */
    public JpegDataException(String message) {
        super(message);
    }
}
