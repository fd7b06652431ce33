package com.aspose.drawing.internal.errors;
/**
 * Thrown where an argument of an image operation is invalid.
 */
public class ImageArgumentException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public ImageArgumentException(String message) {
        super(message);
    }
}
