package com.aspose.drawing.internal.errors;
/**
 * Thrown where an image size is invalid or too large.
 */
public class ImageSizeException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImageSizeException(String message) {
        super(message);
    }
}
