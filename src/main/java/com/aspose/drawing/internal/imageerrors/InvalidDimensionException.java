package com.aspose.drawing.internal.imageerrors;
/**
 * Thrown where an image dimension is invalid.
 */
public class InvalidDimensionException extends com.aspose.drawing.internal.errors.ImageException {
    /**
     * @param message the text that describes the error
     */
    public InvalidDimensionException(String message) {
        super(message);
    }
}
