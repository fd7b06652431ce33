package com.aspose.drawing.internal.errors;
/**
 * Thrown where XMP metadata is malformed.
 */
public class XmpFormatException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public XmpFormatException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public XmpFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
