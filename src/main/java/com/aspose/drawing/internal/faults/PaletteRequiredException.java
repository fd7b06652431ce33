package com.aspose.drawing.internal.faults;
/**
 * Thrown where an operation needs a colour palette that is missing.
 */
public class PaletteRequiredException extends com.aspose.drawing.internal.errors.ImageException {
    /**
     * @param message the text that describes the error
     */
    public PaletteRequiredException(String message) {
        super(message);
    }
}
