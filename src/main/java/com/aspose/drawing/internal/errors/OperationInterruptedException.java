package com.aspose.drawing.internal.errors;
/**
 * Thrown where an operation has been interrupted.
 */
public class OperationInterruptedException extends ImageException {
    /**
     * @param message the text that describes the error
     */
    public OperationInterruptedException(String message) {
        super(message);
    }
}
