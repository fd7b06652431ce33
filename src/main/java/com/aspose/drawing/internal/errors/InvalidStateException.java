package com.aspose.drawing.internal.errors;
/**
 * Thrown where an object is not in a state that allows the operation.
 */
public class InvalidStateException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public InvalidStateException(String message) {
        super(message);
    }
}
