package com.aspose.drawing.internal.fonterrors;
/**
 * Thrown where a font can't be loaded.
 */
public class FontLoadException extends FontBaseException {
    /**
     * @param message the text that describes the error
     */
    public FontLoadException(String message) {
        super(message);
    }
}
