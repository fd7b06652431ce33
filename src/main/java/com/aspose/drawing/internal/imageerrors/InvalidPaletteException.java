package com.aspose.drawing.internal.imageerrors;
/**
 * Thrown where a colour palette is invalid.
 */
public class InvalidPaletteException extends com.aspose.drawing.internal.errors.ImageException {
    /**
     * @param message the text that describes the error
     */
    public InvalidPaletteException(String message) {
        super(message);
    }
}
