package com.aspose.drawing.internal.paletteerrors;
/**
 * The same error as internal.imageerrors.InvalidPaletteException.
 */
public class InvalidPaletteException extends com.aspose.drawing.internal.imageerrors.InvalidPaletteException {
    /**
     * @param message the text that describes the error
     */
    public InvalidPaletteException(String message) {
        super(message);
    }
}
