package com.aspose.drawing.internal.errors;
/**
 * Thrown where a value is invalid.
 */
public class InvalidValueException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public InvalidValueException(String message) {
        super(message);
    }
}
