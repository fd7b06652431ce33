package com.aspose.drawing.internal.imagingexceptions;
/**
 * The same error as internal.errors.ImagingException.
 */
public class ImagingException extends com.aspose.drawing.internal.errors.ImagingException {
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
