package com.aspose.drawing.internal.errors;
/**
 * Thrown where an image can't be created.
 */
public class ImageCreateException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImageCreateException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ImageCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
