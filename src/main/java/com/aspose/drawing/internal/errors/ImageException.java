package com.aspose.drawing.internal.errors;
/**
 * Base of the errors raised while an image is loaded, processed or saved.
 */
public class ImageException extends DrawingException {
    /**
     * Creates the exception with no message.
     */
    public ImageException() {
        super();
    }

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
