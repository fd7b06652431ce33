package com.aspose.drawing.internal.imageexceptions;
/**
 * The same error as internal.errors.ImageException.
 */
public class ImageException extends com.aspose.drawing.internal.errors.ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImageException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
