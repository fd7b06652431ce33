package com.aspose.drawing.internal.errors;
/**
 * Thrown where an argument is invalid.
 */
public class InvalidArgumentException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public InvalidArgumentException(String message) {
        super(message);
    }
}
