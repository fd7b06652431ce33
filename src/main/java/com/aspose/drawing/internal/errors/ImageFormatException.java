package com.aspose.drawing.internal.errors;
/**
 * Thrown where image data is not in the format that the reader expects.
 */
public class ImageFormatException extends ImageException {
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
