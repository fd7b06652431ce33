package com.aspose.drawing.internal.errors;
/**
 * Thrown where an image can't be processed.
 */
public class ImageProcessingException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImageProcessingException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ImageProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
