package com.aspose.drawing.internal.errors;
/**
 * Thrown where an operation is not valid in the current state; a kind of the platform's InvalidOperationException.
 */
public class InvalidOperationException extends com.aspose.drawing.internal.Exceptions.InvalidOperationException {
    /**
     * @param message the text that describes the error
     */
    public InvalidOperationException(String message) {
        super(message);
    }
}
