package com.aspose.drawing.internal.errors;
/**
 * Thrown where an imaging operation fails.
 */
public class ImagingException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImagingException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ImagingException(String message, Throwable cause) {
        super(message, cause);
    }
}
