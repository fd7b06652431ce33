package com.aspose.drawing.internal.formaterrors;
/**
 * The same error as internal.errors.ImageFormatException.
 */
public class ImageFormatException extends com.aspose.drawing.internal.errors.ImageFormatException {
    /**
     * @param message the text that describes the error
     */
    public ImageFormatException(String message) {
        super(message);
    }

    /**
     * @param message the text that describes the error
     * @param cause the inner exception
     */
    public ImageFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
