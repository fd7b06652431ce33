package com.aspose.drawing.internal.failures;
/**
 * The same error as internal.errors.ImageProcessingException.
 */
public class ImageProcessingException extends com.aspose.drawing.internal.errors.ImageProcessingException {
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
