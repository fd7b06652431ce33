package com.aspose.drawing.internal.errors;
/**
 * Thrown where a value lies outside its allowed range.
 */
public class OutOfRangeException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public OutOfRangeException(String message) {
        super(message);
    }
}
