package com.aspose.drawing.internal.errors;
/**
 * Thrown where TIFF data can't be parsed.
 */
public class TiffParseException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public TiffParseException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public TiffParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
