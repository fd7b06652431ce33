package com.aspose.drawing.internal.exceptions;
/**
 * Thrown where a colour can't be converted.
 */
public class ColorConversionException extends DrawingException {
    /**
     * @param message the text that describes the error
     */
    public ColorConversionException(String message) {
        super(message);
    }
}
